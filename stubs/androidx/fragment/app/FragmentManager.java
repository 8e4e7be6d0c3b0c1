// Stand-in for androidx.fragment.app.FragmentManager (androidx.fragment): runs transactions and moves its fragments through their lifecycle with its host.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;

public class FragmentManager {
    final FragmentActivity mHost;
    final Fragment mParent;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    private final ArrayList<BackStackRecord> mPending = new ArrayList<>();
    private final ArrayList<BackStackRecord> mBackStack = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecCommit = this::execPendingActions;
    private int mCurState = Fragment.INITIALIZING;
    private boolean mExecuting;
    private boolean mDestroyed;

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (mAdded.get(i).mContainerId == id) {
                return mAdded.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(mAdded.get(i).mTag)) {
                return mAdded.get(i);
            }
        }
        return null;
    }

    void enqueue(BackStackRecord record) {
        if (mDestroyed) {
            throw new IllegalStateException("FragmentManager has been destroyed");
        }
        // No saved-state check is made here, so a commit that the library would reject after the
        // host saved its instance state is queued anyway.
        mPending.add(record);
        mHandler.removeCallbacks(mExecCommit);
        mHandler.post(mExecCommit);
    }

    void executeNow(BackStackRecord record) {
        execPendingActions();
        run(record);
    }

    boolean execPendingActions() {
        // A reentrant call returns false here, where the library throws an IllegalStateException
        // because the manager is already executing transactions.
        if (mExecuting) {
            return false;
        }
        boolean didSomething = false;
        while (!mPending.isEmpty()) {
            BackStackRecord record = mPending.remove(0);
            run(record);
            didSomething = true;
        }
        return didSomething;
    }

    private void run(BackStackRecord record) {
        mExecuting = true;
        try {
            record.executeOps();
        } finally {
            mExecuting = false;
        }
        if (record.mAddToBackStack) {
            mBackStack.add(record);
        }
    }

    void addFragment(Fragment fragment) {
        if (mAdded.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        fragment.mDetached = false;
        mAdded.add(fragment);
        moveToState(fragment, targetState(fragment));
    }

    // A detached fragment keeps its instance but not its view.
    void setDetached(Fragment fragment, boolean detached) {
        fragment.mDetached = detached;
        if (mAdded.contains(fragment)) {
            moveToState(fragment, targetState(fragment));
        }
    }

    private int targetState(Fragment fragment) {
        return fragment.mDetached ? Math.min(mCurState, Fragment.CREATED) : mCurState;
    }

    void removeFragment(Fragment fragment) {
        moveToState(fragment, Fragment.INITIALIZING);
        mAdded.remove(fragment);
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.mHidden == hidden) {
            return;
        }
        fragment.mHidden = hidden;
        if (fragment.mView != null) {
            fragment.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    // Called by the host activity, or by the parent fragment for a child manager.
    void dispatchStateChange(int state) {
        mCurState = state;
        if (state == Fragment.INITIALIZING) {
            mDestroyed = true;
        }
        execPendingActions();
        ArrayList<Fragment> fragments = new ArrayList<>(mAdded);
        if (state < Fragment.RESUMED) {
            Collections.reverse(fragments);
        }
        for (Fragment fragment : fragments) {
            moveToState(fragment, targetState(fragment));
        }
        if (state == Fragment.INITIALIZING) {
            mAdded.clear();
        }
    }

    private ViewGroup findContainer(Fragment fragment) {
        int id = fragment.mContainerId;
        if (id == 0) {
            return null;
        }
        View found = null;
        if (mParent != null) {
            if (mParent.mView != null) {
                found = mParent.mView.findViewById(id);
            }
        } else {
            found = mHost.findViewById(id);
            // If the activity's view tree lacks the id, this stub also searches the views of
            // fragments it has added, which the library's lookup through its host does not.
            for (int i = 0; found == null && i < mAdded.size(); i++) {
                if (mAdded.get(i).mView != null) {
                    found = mAdded.get(i).mView.findViewById(id);
                }
            }
        }
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id)
                    + " for fragment " + fragment);
        }
        return (ViewGroup) found;
    }

    void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mHost;
                    f.mState = Fragment.ATTACHED;
                    f.onAttach(mHost);
                    break;
                case Fragment.ATTACHED:
                    f.mState = Fragment.CREATED;
                    // Saved state is always null here because this stub neither saves nor restores
                    // fragment state; the library passes the restored Bundle after the activity is
                    // recreated.
                    f.onCreate(null);
                    f.setLifecycleState(Lifecycle.Event.ON_CREATE);
                    break;
                case Fragment.CREATED: {
                    ViewGroup container = findContainer(f);
                    View view = f.onCreateView(LayoutInflater.from(mHost), container, null);
                    f.mView = view;
                    f.mState = Fragment.VIEW_CREATED;
                    if (view != null) {
                        if (container != null && view.getParent() == null) {
                            container.addView(view);
                        }
                        if (f.mHidden) {
                            view.setVisibility(View.GONE);
                        }
                        f.onViewCreated(view, null);
                    }
                    f.onActivityCreated(null);
                    break;
                }
                case Fragment.VIEW_CREATED:
                    f.mState = Fragment.STARTED;
                    f.onStart();
                    f.setLifecycleState(Lifecycle.Event.ON_START);
                    break;
                case Fragment.STARTED:
                    f.mState = Fragment.RESUMED;
                    f.onResume();
                    f.setLifecycleState(Lifecycle.Event.ON_RESUME);
                    break;
                default:
                    return;
            }
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchStateChange(f.mState);
            }
        }
        while (f.mState > target) {
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchStateChange(f.mState - 1);
            }
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.setLifecycleState(Lifecycle.Event.ON_PAUSE);
                    f.onPause();
                    f.mState = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    f.setLifecycleState(Lifecycle.Event.ON_STOP);
                    f.onStop();
                    f.mState = Fragment.VIEW_CREATED;
                    break;
                case Fragment.VIEW_CREATED:
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    f.mState = Fragment.CREATED;
                    break;
                case Fragment.CREATED:
                    f.setLifecycleState(Lifecycle.Event.ON_DESTROY);
                    f.onDestroy();
                    f.mState = Fragment.ATTACHED;
                    break;
                case Fragment.ATTACHED:
                    f.onDetach();
                    f.mState = Fragment.INITIALIZING;
                    f.mHost = null;
                    f.mChildFragmentManager = null;
                    break;
                default:
                    return;
            }
        }
    }
}
