package runner;

/**
 * Holds the callback type of a task run with an error path.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public interface TaskCallback {
        Object runTask();

        void onTaskError(Object callback);
    }
}
