// Stand-in for androidx.work.impl.model.WorkSpec (androidx.work, internal): the stored description of one work request.
package androidx.work.impl.model;

public final class WorkSpec {
    public final String id;
    public final String workerClassName;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    // No constraints are modelled by this stand-in.
    public boolean hasConstraints() {
        return false;
    }
}
