package app.util;

import android.os.Looper;

/**
 * Convenience method for checking at runtime if the current thread is the Android main/UI thread.
 *
 */
public abstract class ThreadUtils {

    /**
     * Determines if the current thread is the Android main/UI thread.
     *
     * @return A boolean on whether or not the current thread is the main thread.
     */
    public static boolean isMainThread() {
        // myLooper() is null on threads without a Looper, so those threads always report false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
