package core;

/**
 * Told the outcome of a PendingTask.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable th);
}
