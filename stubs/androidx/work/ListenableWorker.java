// Stand-in for androidx.work.ListenableWorker (androidx.work): base of workers, with the Result a run ends in.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context mAppContext;
    private final WorkerParameters mWorkerParams;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        if (appContext == null) {
            throw new IllegalArgumentException("Application Context is null");
        }
        if (workerParams == null) {
            throw new IllegalArgumentException("WorkerParameters is null");
        }
        mAppContext = appContext;
        mWorkerParams = workerParams;
    }

    /**
     * Only success and retry exist here; the library's Result also offers failure.
     */
    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success();
        }

        public static Result retry() {
            return new Retry();
        }

        public static final class Success extends Result {
            public Success() {
            }
        }

        public static final class Retry extends Result {
            public Retry() {
            }
        }
    }
}
