// Stand-in for androidx.work.impl.model.WorkSpecDao (androidx.work, internal): reads stored work specs.
package androidx.work.impl.model;

public interface WorkSpecDao {
    WorkSpec getWorkSpec(String id);
}
