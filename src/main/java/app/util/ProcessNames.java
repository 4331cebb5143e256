/*
 * Returns the current process's name and caches it in a static field after the first successful
 * lookup. On API 28 and later it asks Application; on earlier versions it reads the process's
 * /proc command line using the process id, also cached.
 */
package app.util;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import checks.Preconditions;

/**
 * Utilities for retrieving or working with Android process names.
 *
 */
public abstract class ProcessNames {

    private static String processName;

    private static int processId;

    /**
     * Returns the name of the calling process.
     */
    public static String getProcessName() {
        // A null result is not cached, so a failed lookup is tried again on the next call.
        if (processName == null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                if (processId == 0) {
                    processId = android.os.Process.myPid();
                }

                if (processId > 0) {
                    String currentLine = null;
                    BufferedReader bufferedReader = null;
                    try {
                        // On Linux this file holds the process's command line, whose first entry
                        // is the process name.
                        String path = "/proc/" + processId + "/cmdline";

                        // Relaxes the StrictMode thread policy only while the file is opened; the
                        // finally block restores the previous policy even if opening throws.
                        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(threadPolicy);
                        }
                        currentLine = bufferedReader.readLine();
                        Preconditions.checkNotNull(currentLine);
                        // The command line is NUL-separated, and trim strips NUL and other
                        // characters up to U+0020, leaving just the name.
                        currentLine = currentLine.trim();
                    } catch (IOException ignore) {
                        // continue
                    } finally {
                        // Closes the reader on every path, including when opening or reading
                        // failed.
                        CloseUtils.closeQuietly(bufferedReader);
                    }
                    // Stays null if an IOException occurred, so the method returns null for that
                    // call.
                    processName = currentLine;
                }
            }
        }
        return processName;
    }
}
