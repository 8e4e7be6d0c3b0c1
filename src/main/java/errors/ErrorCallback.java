package errors;

/**
 * Receives an exception.
 */
public interface ErrorCallback {
    void onError(Exception exception);
}
