package core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The executor a chain of tasks runs on.
 */
public class TaskRunner {
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    /** Stops the runner's executor when it is a service. */
    public static void release(TaskRunner runner) {
        if (runner.executor instanceof ExecutorService) {
            ((ExecutorService) runner.executor).shutdown();
        }
    }
}
