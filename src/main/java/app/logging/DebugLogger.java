package app.logging;

import android.util.Log;

/**
 * Writes debug lines under one tag.
 */
public final class DebugLogger {
    private static final String TAG = "JsBridge";

    private DebugLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
