// Stand-in for androidx.work.WorkManager (androidx.work): runs enqueued Worker requests one after another on a background thread.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManager {
    private static WorkManager sInstance;

    private final Context mContext;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    WorkManager(Context context) {
        mContext = context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WorkManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    public final Operation enqueue(WorkRequest request) {
        return enqueue(java.util.Collections.singletonList(request));
    }

    public Operation enqueue(List<? extends WorkRequest> requests) {
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        for (WorkRequest request : requests) {
            mExecutor.execute(() -> run(request));
        }
        return new Operation() {
        };
    }

    private void run(WorkRequest request) {
        try {
            ListenableWorker worker = request.mWorkerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(mContext, new WorkerParameters(request.getId()));
            // Only Worker subclasses are run here, and the Result of doWork is dropped, so retry
            // is never rescheduled; the library starts any ListenableWorker through startWork and
            // acts on its result.
            if (worker instanceof Worker) {
                ((Worker) worker).doWork();
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e("WorkManager", "Work " + request.getId() + " failed", e);
        }
    }
}
