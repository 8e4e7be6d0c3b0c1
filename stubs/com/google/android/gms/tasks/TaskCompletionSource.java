// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks): makes a Task and finishes it with a result, an exception or a cancel.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult result) {
        return task.finish(result, null, false);
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetException(Exception e) {
        return task.finish(null, e, false);
    }

    public boolean trySetCanceled() {
        return task.finish(null, null, true);
    }

    private static final class TaskImpl<TResult> extends Task<TResult> {
        private final Object lock = new Object();
        private final List<Runnable> pending = new ArrayList<>();
        private boolean complete;
        private boolean canceled;
        private TResult result;
        private Exception exception;

        boolean finish(TResult result, Exception exception, boolean canceled) {
            List<Runnable> toRun;
            synchronized (lock) {
                if (complete) {
                    return false;
                }
                complete = true;
                this.result = result;
                this.exception = exception;
                this.canceled = canceled;
                toRun = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable r : toRun) {
                r.run();
            }
            return true;
        }

        private void whenDone(Runnable r) {
            synchronized (lock) {
                if (!complete) {
                    pending.add(r);
                    return;
                }
            }
            r.run();
        }

        @Override
        public boolean isComplete() {
            synchronized (lock) {
                return complete;
            }
        }

        @Override
        public boolean isSuccessful() {
            synchronized (lock) {
                return complete && !canceled && exception == null;
            }
        }

        @Override
        public boolean isCanceled() {
            synchronized (lock) {
                return canceled;
            }
        }

        @Override
        public TResult getResult() {
            synchronized (lock) {
                if (!complete) {
                    throw new IllegalStateException("Task is not yet complete");
                }
                if (canceled) {
                    throw new IllegalStateException("Task is already canceled.");
                }
                if (exception != null) {
                    throw new RuntimeExecutionException(exception);
                }
                return result;
            }
        }

        @Override
        public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
            synchronized (lock) {
                if (complete && exceptionType.isInstance(exception)) {
                    throw exceptionType.cast(exception);
                }
            }
            return getResult();
        }

        @Override
        public Exception getException() {
            synchronized (lock) {
                return exception;
            }
        }

        @Override
        public Task<TResult> addOnCompleteListener(final Executor executor, final OnCompleteListener<TResult> listener) {
            whenDone(() -> executor.execute(() -> listener.onComplete(this)));
            return this;
        }

        @Override
        public Task<TResult> addOnSuccessListener(final Executor executor, final OnSuccessListener<? super TResult> listener) {
            whenDone(() -> {
                if (isSuccessful()) {
                    executor.execute(() -> listener.onSuccess(result));
                }
            });
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(final Executor executor, final OnFailureListener listener) {
            whenDone(() -> {
                if (exception != null) {
                    executor.execute(() -> listener.onFailure(exception));
                }
            });
            return this;
        }

        @Override
        public Task<TResult> addOnCanceledListener(final Executor executor, final OnCanceledListener listener) {
            whenDone(() -> {
                if (canceled) {
                    executor.execute(listener::onCanceled);
                }
            });
            return this;
        }

        @Override
        public <TContinuationResult> Task<TContinuationResult> continueWith(final Executor executor,
                final Continuation<TResult, TContinuationResult> continuation) {
            final TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
            whenDone(() -> executor.execute(() -> {
                try {
                    next.trySetResult(continuation.then(this));
                } catch (Exception e) {
                    next.trySetException(e);
                }
            }));
            return next.getTask();
        }
    }
}
