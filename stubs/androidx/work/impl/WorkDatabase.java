// Stand-in for androidx.work.impl.WorkDatabase (androidx.work, internal): the store of work specs.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao;

public abstract class WorkDatabase {
    public abstract WorkSpecDao workSpecDao();
}
