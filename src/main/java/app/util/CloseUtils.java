package app.util;

import java.io.Closeable;
import java.io.IOException;

public abstract class CloseUtils {

    /**
     * Closes the resource if there is one, ignoring the IOException that closing may throw.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
                // nothing to do
            }
        }
    }
}
