// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process): the app's lifecycle, moved by its activities' starts and stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int startedCount;
    private int resumedCount;
    private boolean attached;

    private ProcessLifecycleOwner() {
    }

    public static LifecycleOwner get() {
        sInstance.attach();
        return sInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    // The library does this from a start-up provider; here the first get() does it.
    private void attach() {
        if (attached) {
            return;
        }
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            app = null;
        }
        if (app == null) {
            return;
        }
        attached = true;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
                if (++startedCount == 1) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            public void onActivityResumed(Activity activity) {
                if (++resumedCount == 1) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                }
            }

            public void onActivityPaused(Activity activity) {
                // Pause and stop are sent at once here; the library waits a short delay after the
                // last activity pauses, so a configuration change does not send ON_PAUSE and
                // ON_RESUME.
                if (resumedCount > 0 && --resumedCount == 0) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
            }

            public void onActivityStopped(Activity activity) {
                if (startedCount > 0 && --startedCount == 0) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
