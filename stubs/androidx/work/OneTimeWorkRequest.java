// Stand-in for androidx.work.OneTimeWorkRequest (androidx.work): a request to run a worker once.
package androidx.work;

public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass) {
        super(workerClass);
    }

    public static OneTimeWorkRequest from(Class<? extends ListenableWorker> workerClass) {
        return new Builder(workerClass).build();
    }

    /**
     * This builder takes only the worker class, with no input data, constraints or initial delay
     * as in the library.
     */
    public static final class Builder {
        private final Class<? extends ListenableWorker> mWorkerClass;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            mWorkerClass = workerClass;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(mWorkerClass);
        }
    }
}
