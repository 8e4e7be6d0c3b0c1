// Stand-in for androidx.work.impl.model.WorkSpec (androidx.work, internal): the stored description of one work request.
package androidx.work.impl.model;

public final class WorkSpec {
    // No constraints are modelled by this stand-in.
    public boolean hasConstraints() {
        return false;
    }
}
