package ads;

import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * After the ad of the dark-mode row, opens settings detail 2.
 */
public final class FragmentAdListener implements AdsManager.InternalAdListener {
    private final SettingsMainFragment fragment;

    public FragmentAdListener(SettingsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        fragment.openSettingDetails(2);
    }
}
