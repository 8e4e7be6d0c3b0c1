package core;

/**
 * One step of a chain: once the step before it is done, its task is the chain's next result.
 */
public class ChainStep {
    public final TaskRunner runner;
    public final ResultCallback callback;
    public final PendingTask task;

    public ChainStep(TaskRunner runner, ResultCallback callback, PendingTask task) {
        this.runner = runner;
        this.callback = callback;
        this.task = task;
    }

    public PendingTask apply(Object previous) {
        return task;
    }
}
