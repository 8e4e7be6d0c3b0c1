// Stand-in for androidx.work.impl.foreground.SystemForegroundDispatcher (androidx.work, internal): the foreground work specs it tracks, under one lock.
package androidx.work.impl.foreground;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SystemForegroundDispatcher {
    public final Object mLock = new Object();
    public final Map<String, WorkSpec> mWorkSpecById = new LinkedHashMap<>();
    public final Set<WorkSpec> mTrackedWorkSpecs = new HashSet<>();
    public final WorkConstraintsTracker mConstraintsTracker = new WorkConstraintsTracker();
}
