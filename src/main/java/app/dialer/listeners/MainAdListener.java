/*
 * After an ad finishes, performs a back press on the main activity.
 */
package app.dialer.listeners;


import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

public final class MainAdListener implements AdsManager.InternalAdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    public MainAdListener(MainActivity activity, int kind) {
        this(activity);
    }
    @Override
    public final void onAdDone() {
        // Going through the dispatcher runs any registered OnBackPressedCallback before the
        // default back handling.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
