// Stand-in for androidx.activity.ComponentActivity (androidx.activity): an Activity with a Lifecycle and an OnBackPressedDispatcher.
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * This stub gives only a Lifecycle and an OnBackPressedDispatcher, unlike the androidx class,
 * which also provides a ViewModelStore, a SavedStateRegistry and an ActivityResultRegistry.
 */
public class ComponentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    // The fallback is the platform's own back handling (finish), not an override of onBackPressed.
    private final OnBackPressedDispatcher mOnBackPressedDispatcher =
            new OnBackPressedDispatcher(super::onBackPressed);

    public ComponentActivity() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPostStarted(Activity activity) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPostResumed(Activity activity) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }

            public void onActivityPrePaused(Activity activity) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityPreStopped(Activity activity) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityPreDestroyed(Activity activity) {
                mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }
}
