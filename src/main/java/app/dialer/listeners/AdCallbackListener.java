package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.activity.FakeScheduleCallActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import g5.a_2;
import g5.n_2;
import g5.b0_2;

/**
 * Handles ad close for three hosts chosen by action. b instead needs host to be an n_2.a_2.
 */
public final class AdCallbackListener implements AdsManager.InternalAdListener, a_2.b_2 {

    // 0 = CallHistoryDetailActivity, 1 = FakeScheduleCallActivity, 2 = SettingsMainFragment
    private final int action;
    private final Object host;

    public AdCallbackListener(Object host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        switch (action) {
            case 0: {
                CallHistoryDetailActivity activity = (CallHistoryDetailActivity) host;
                activity.B.b();
                break;
            }
            case 1: {
                FakeScheduleCallActivity activity = (FakeScheduleCallActivity) host;
                activity.B.b();
                break;
            }
            default: {
                SettingsMainFragment fragment = (SettingsMainFragment) host;
                int flag = SettingsMainFragment.DEFAULT_FLAG;
                // Passes 7; AdCallbackAdapter passes 0 and SplashNavigationListener passes 5.
                fragment.openSettingDetails(7);
                break;
            }
        }
    }

    @Override
    public void b(b0_2.a_2 listener) {
        n_2.a_2 host = (n_2.a_2) this.host;
        // Passes true only when host.u.f equals 3.
        listener.Q(host.u.f == 3);
    }
}
