/*
 * immediate returns a task already completed. catching and transform return a new PendingTask at
 * once and settle it later from listeners run on the given executor.
 */
package core;

import java.util.concurrent.Executor;

/**
 * Builds PendingTasks from others: an already finished one, one that turns a failure into a
 * value, and one that starts the next step after a success.
 */
public final class FutureChains {
    private FutureChains() {
    }

    public static PendingTask immediate(Object value) {
        PendingTask task = new PendingTask();
        task.complete(value);
        return task;
    }

    public static PendingTask catching(PendingTask input, Class<? extends Throwable> type,
            ErrorFallback fallback, Executor executor) {
        PendingTask result = new PendingTask();
        input.addListener(() -> {
            // Only failures of the given type reach the fallback, whose return value becomes a
            // success. Other failures pass through unchanged, and a success copies its value.
            if (input.failure != null && type.isInstance(input.failure)) {
                result.complete(fallback.apply(input.failure));
            } else if (input.failure != null) {
                result.fail(input.failure);
            } else {
                result.complete(input.value);
            }
        }, executor);
        return result;
    }

    public static PendingTask transform(PendingTask input, ChainStep step, Executor executor) {
        PendingTask result = new PendingTask();
        input.addListener(() -> {
            if (input.failure != null) {
                result.fail(input.failure);
                return;
            }
            // step.apply runs only after input succeeds. The result then waits on the task it
            // returns, so a failure at either stage fails the result.
            PendingTask next = step.apply(input.value);
            next.addListener(() -> {
                if (next.failure != null) {
                    result.fail(next.failure);
                } else {
                    result.complete(next.value);
                }
            }, executor);
        }, executor);
        return result;
    }
}
