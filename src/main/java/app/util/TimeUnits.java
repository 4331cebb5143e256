package app.util;

/**
 * Convenience functions for converting between various units of time.
 *
 */
public abstract class TimeUnits {

    /**
     * Converts milliseconds to seconds, rounding down; -1 is returned unchanged.
     */
    public static int toSeconds(int milliseconds) {
        // -1 is passed through as a sentinel. Other values truncate toward zero, so 1999 gives 1
        // and -1500 gives -1.
        if (milliseconds == -1) {
            return -1;
        }
        return (milliseconds / 1000);
    }

}
