/*
 * Runs a follow-up chosen by action when an interstitial ad closes. Action 0 stops the flash of
 * any live FlashOnCallFragment and then backs out of the settings-details activity. Any other
 * value opens settings details at index 0 from the main settings fragment. The host is cast only
 * when the callback fires.
 */
package app.dialer.listeners;

import androidx.activity.ComponentActivity;

import app.fragment.FlashOnCallFragment;
import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * Handles ad close for two hosts chosen by action.
 */
public final class AdCallbackAdapter implements AdsManager.InternalAdListener {

    // 0 = SettingDetailsActivity, 1 = SettingsMainFragment
    private final int action;
    private final Object host;

    public AdCallbackAdapter(Object host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        switch (action) {
            case 0: {
                // The cast to SettingDetailsActivity still checks the host's real type, even
                // though the variable only needs ComponentActivity for the back-press step.
                ComponentActivity activity = (SettingDetailsActivity) host;
                // currentInstance is a static field read at close time, so it reflects whichever
                // fragment is live then, not when the listener was built.
                FlashOnCallFragment instance = FlashOnCallFragment.currentInstance;
                // turnOffFlash runs only on a live FlashOnCallFragment; the activity step runs
                // either way.
                if (instance != null) {
                    instance.turnOffFlash();
                }
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            // Any action other than 0 lands here.
            default: {
                SettingsMainFragment fragment = (SettingsMainFragment) host;
                fragment.openSettingDetails(0);
                break;
            }
        }
    }
}
