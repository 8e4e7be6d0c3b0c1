package core;

/**
 * Runs a ChainCompletion once its task is done.
 */
public class CallbackDispatch implements Runnable {
    public final PendingTask task;
    public final ChainCompletion completion;

    public CallbackDispatch(PendingTask task, ChainCompletion completion) {
        this.task = task;
        this.completion = completion;
    }

    @Override
    public void run() {
        completion.onComplete(task);
    }
}
