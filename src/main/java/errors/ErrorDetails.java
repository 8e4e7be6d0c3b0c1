package errors;

import android.os.Bundle;

/**
 * Why a request failed: a code and a message, sendable to another process as a Bundle.
 */
public class ErrorDetails {
    public final int code;
    public final String message;

    public ErrorDetails(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Bundle toRemote() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", message);
        return bundle;
    }
}
