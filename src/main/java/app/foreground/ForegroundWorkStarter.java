package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.model.WorkSpec;

/**
 * Looks up one work spec by id and registers it with the tracker only when it exists and has
 * constraints.
 */
public class ForegroundWorkStarter implements Runnable {

    public final SystemForegroundDispatcher tracker;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundWorkStarter(SystemForegroundDispatcher tracker, WorkDatabase workDatabase, String workSpecId) {
        this.tracker = tracker;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(this.workSpecId);
        if (workSpec != null && workSpec.hasConstraints()) {
            // The put, the add and the replace() call all run under tracker.mLock, so other code holding
            // that lock sees them as one step.
            synchronized (this.tracker.mLock) {
                this.tracker.mWorkSpecById.put(this.workSpecId, workSpec);
                this.tracker.mTrackedWorkSpecs.add(workSpec);
                this.tracker.mConstraintsTracker.replace(this.tracker.mTrackedWorkSpecs);
            }
        }
    }
}
