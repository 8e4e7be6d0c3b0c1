/*
 * When the ad closes, calls openSettingDetails with the fixed value 0 on the fragment it was built
 * with.
 */
package settings;

import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * After the ad of the general-settings row, opens settings detail 0.
 */
public final class SettingsPageAdListener implements AdsManager.InternalAdListener {
    /**
     * A strong reference, so the fragment stays reachable as long as this listener is.
     */
    private final SettingsMainFragment fragment;

    public SettingsPageAdListener(SettingsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        fragment.openSettingDetails(0);
    }
}
