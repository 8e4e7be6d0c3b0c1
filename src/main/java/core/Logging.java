/*
 * Sends errors and their throwables to the log at error level under one fixed tag.
 */
package core;

import android.util.Log;

/**
 * Writes errors to the log.
 */
public final class Logging {
    private static final String TAG = "Ads";

    private Logging() {
    }

    public static void error(String message, Throwable th) {
        Log.e(TAG, message, th);
    }
}
