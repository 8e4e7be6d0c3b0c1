/*
 * Completes a ConstraintTrackingWorker with a pending request, unless the worker's constraints
 * have become unmet, in which case it schedules a retry. Holding the worker's lock keeps the
 * constraint check and the chosen action together.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import pending.PendingRequest;

public class WorkerResultRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final PendingRequest request;

    public WorkerResultRunnable(ConstraintTrackingWorker worker, PendingRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public void run() {
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(request);
            }
        }
    }
}
