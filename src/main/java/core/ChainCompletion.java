/*
 * Turns the last task's outcome into one callback call.
 */
package core;

/**
 * Tells the chain's callback how the last step ended.
 */
public class ChainCompletion {
    public final TaskRunner runner;
    public final ResultCallback callback;
    public final Object result;

    public ChainCompletion(TaskRunner runner, ResultCallback callback, Object result) {
        this.runner = runner;
        this.callback = callback;
        this.result = result;
    }

    /**
     * A failure in the last step wins. Otherwise the callback gets the result fixed at
     * construction, not the task's value.
     */
    public void onComplete(PendingTask last) {
        if (last.failure != null) {
            callback.onFailure(last.failure);
        } else {
            callback.onSuccess(result);
        }
    }
}
