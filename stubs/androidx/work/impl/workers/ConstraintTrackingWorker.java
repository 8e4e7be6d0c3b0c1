// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker (androidx.work, internal): runs a delegate worker while its constraints hold.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> mFuture = SettableFuture.create();

    /**
     * No delegate worker is created or run here; in the library, startWork creates and runs one.
     */
    public ConstraintTrackingWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public void setFutureRetry() {
        mFuture.set(ListenableWorker.Result.retry());
    }
}
