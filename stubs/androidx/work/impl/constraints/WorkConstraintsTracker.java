// Stand-in for androidx.work.impl.constraints.WorkConstraintsTracker (androidx.work, internal): keeps the work specs whose constraints are watched.
package androidx.work.impl.constraints;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

public class WorkConstraintsTracker {
    private final List<WorkSpec> mTracked = new ArrayList<>();

    public void replace(Iterable<WorkSpec> workSpecs) {
        mTracked.clear();
        for (WorkSpec workSpec : workSpecs) {
            mTracked.add(workSpec);
        }
    }
}
