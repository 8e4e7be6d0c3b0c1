// Stand-in for androidx.fragment.app.BackStackRecord (androidx.fragment): the FragmentTransaction a FragmentManager hands out and runs.
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord extends FragmentTransaction {
    final FragmentManager mManager;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    @Override
    public int commit() {
        checkNotCommitted();
        mManager.enqueue(this);
        // Returns -1 every time; the public class returns the back stack entry's index when the
        // transaction was added to the back stack.
        return -1;
    }

    @Override
    public void commitNow() {
        checkNotCommitted();
        mManager.executeNow(this);
    }

    @Override
    public void commitNowAllowingStateLoss() {
        commitNow();
    }

    private void checkNotCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    void executeOps() {
        for (Op op : mOps) {
            switch (op.cmd) {
                case OP_ADD:
                    mManager.addFragment(op.fragment);
                    break;
                case OP_REPLACE:
                    for (Fragment old : new ArrayList<>(mManager.mAdded)) {
                        if (old.mContainerId == op.containerId && old != op.fragment) {
                            op.removed.add(old);
                            mManager.removeFragment(old);
                        }
                    }
                    if (!mManager.mAdded.contains(op.fragment)) {
                        mManager.addFragment(op.fragment);
                    }
                    break;
                case OP_REMOVE:
                    mManager.removeFragment(op.fragment);
                    break;
                case OP_HIDE:
                    mManager.setHidden(op.fragment, true);
                    break;
                case OP_SHOW:
                    mManager.setHidden(op.fragment, false);
                    break;
                case OP_DETACH:
                    mManager.setDetached(op.fragment, true);
                    break;
                case OP_ATTACH:
                    mManager.setDetached(op.fragment, false);
                    break;
                default:
                    break;
            }
        }
    }
}
