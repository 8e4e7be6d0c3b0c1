// Stand-in for androidx.fragment.app.FragmentTransaction (androidx.fragment): a list of add/replace/remove steps committed to a FragmentManager.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_HIDE = 4;
    static final int OP_SHOW = 5;
    static final int OP_DETACH = 6;
    static final int OP_ATTACH = 7;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment, int containerId) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
        }
    }

    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    boolean mCommitted;

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return doAddOp(OP_ADD, containerViewId, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        return doAddOp(OP_REPLACE, containerViewId, fragment, tag);
    }

    public FragmentTransaction detach(Fragment fragment) {
        mOps.add(new Op(OP_DETACH, fragment, 0));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mOps.add(new Op(OP_ATTACH, fragment, 0));
        return this;
    }

    private FragmentTransaction doAddOp(int cmd, int containerViewId, Fragment fragment, String tag) {
        // No check is made that the fragment's class is public, static if nested, and not
        // anonymous, which the library enforces before adding or replacing.
        if (fragment.mTag != null && tag != null && !tag.equals(fragment.mTag)) {
            throw new IllegalStateException("Can't change tag of fragment " + fragment);
        }
        if (tag != null) {
            fragment.mTag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.mContainerId != 0 && fragment.mContainerId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment);
            }
            fragment.mContainerId = containerViewId;
        }
        mOps.add(new Op(cmd, fragment, containerViewId));
        return this;
    }

    public abstract int commit();

    public abstract void commitNow();

    public abstract void commitNowAllowingStateLoss();
}
