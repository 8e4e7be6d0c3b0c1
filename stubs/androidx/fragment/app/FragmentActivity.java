// Stand-in for androidx.fragment.app.FragmentActivity (androidx.fragment): an activity that hosts fragments and routes activity and permission results to them.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager mFragments = new FragmentManager(this, null);
    // Fragment requests are sent with (index + 1) in the upper 16 bits of the request code.
    private final SparseArray<Fragment> mPendingRequests = new SparseArray<>();
    private int mNextRequestIndex;

    /**
     * Fragment states here follow the activity's pre and post lifecycle callbacks, which Android
     * delivers only from API 29; the library moves its fragments from the activity's own onCreate,
     * onStart and later methods.
     */
    public FragmentActivity() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                mFragments.dispatchStateChange(Fragment.VIEW_CREATED);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPostStarted(Activity activity) {
                mFragments.dispatchStateChange(Fragment.STARTED);
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPostResumed(Activity activity) {
                mFragments.dispatchStateChange(Fragment.RESUMED);
            }

            public void onActivityPrePaused(Activity activity) {
                mFragments.dispatchStateChange(Fragment.STARTED);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityPreStopped(Activity activity) {
                mFragments.dispatchStateChange(Fragment.VIEW_CREATED);
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityPreDestroyed(Activity activity) {
                mFragments.dispatchStateChange(Fragment.INITIALIZING);
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    private int allocateRequest(Fragment fragment, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = mNextRequestIndex;
        mNextRequestIndex = (mNextRequestIndex + 1) % 0x7ffe;
        mPendingRequests.put(index, fragment);
        return ((index + 1) << 16) + (requestCode & 0xffff);
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1, options);
            return;
        }
        startActivityForResult(intent, allocateRequest(fragment, requestCode), options);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        if (requestCode == -1) {
            requestPermissions(permissions, requestCode);
            return;
        }
        requestPermissions(permissions, allocateRequest(fragment, requestCode));
    }

    private Fragment takeRequest(int requestCode) {
        int index = (requestCode >> 16) - 1;
        Fragment fragment = mPendingRequests.get(index);
        mPendingRequests.remove(index);
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode >> 16) != 0) {
            Fragment fragment = takeRequest(requestCode);
            if (fragment != null) {
                fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((requestCode >> 16) != 0) {
            Fragment fragment = takeRequest(requestCode);
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
