// Stand-in for androidx.work.WorkRequest (androidx.work): a request to run one worker class, with its id.
package androidx.work;

import java.util.UUID;

public abstract class WorkRequest {
    private final UUID mId = UUID.randomUUID();
    final Class<? extends ListenableWorker> mWorkerClass;

    WorkRequest(Class<? extends ListenableWorker> workerClass) {
        mWorkerClass = workerClass;
    }

    public UUID getId() {
        return mId;
    }
}
