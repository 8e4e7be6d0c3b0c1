package core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A result that arrives later, as a value or a failure. Listeners added before or after it
 * arrives run once, on their executor.
 */
public class PendingTask {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    public Object value;
    public Throwable failure;

    public void complete(Object value) {
        finish(value, null);
    }

    public void fail(Throwable failure) {
        finish(null, failure);
    }

    /**
     * The first call to complete or fail wins, and later calls change nothing. Listeners are
     * copied and cleared under the lock but run outside it, so a listener that adds another runs
     * it at once.
     */
    private void finish(Object value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            this.failure = failure;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    public void addListener(Runnable listener, Executor executor) {
        // Each listener is wrapped to hand off to its executor. If the task is already done, the
        // wrapper runs at once on the caller's thread.
        Runnable posted = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(posted);
                return;
            }
        }
        posted.run();
    }
}
