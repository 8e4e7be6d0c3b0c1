/*
 * When the ad closes, calls openSettingDetails with the fixed value 9 on the fragment it was built
 * with.
 */
package settings;

import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * After the ad of the flash-on-call row, opens settings detail 9.
 */
public final class SettingsOptionAdListener implements AdsManager.InternalAdListener {
    /**
     * A strong reference, so the fragment stays reachable as long as this listener is.
     */
    private final SettingsMainFragment fragment;

    public SettingsOptionAdListener(SettingsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        fragment.openSettingDetails(9);
    }
}
