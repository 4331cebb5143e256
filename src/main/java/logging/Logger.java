/*
 * Both d and debug log at debug level with optional formatting, log does the same without
 * formatting, and info and verbose use their own levels.
 */
package logging;

import android.util.Log;

/**
 * App-wide log calls under one tag. A message with arguments is formatted with String.format.
 */
public abstract class Logger {

    private static final String TAG = "RadioCapital";

    private static String format(String message, Object... args) {
        // Without arguments the message is used as it is, so a lone % cannot break it and null
        // becomes "null". With arguments, d("took %d ms", 42) logs "took 42 ms".
        return args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void verbose(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }
}
