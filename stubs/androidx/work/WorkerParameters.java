// Stand-in for androidx.work.WorkerParameters (androidx.work): what a worker is started with (its request id).
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    private final UUID mId;

    WorkerParameters(UUID id) {
        mId = id;
    }
}
