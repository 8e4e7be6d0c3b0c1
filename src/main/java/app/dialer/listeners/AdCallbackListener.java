/*
 * Chooses a post-ad step from the action given at construction. Actions 0 and 1 trigger the
 * back-press dispatcher of a call-history-detail or fake-schedule-call activity. Any other value
 * opens settings details at index 7 from the main settings fragment. The host is held as Object
 * and cast per branch, so host and action must agree or onAdClosed throws ClassCastException.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.activity.FakeScheduleCallActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * Handles ad close for three hosts chosen by action.
 */
public final class AdCallbackListener implements AdsManager.InternalAdListener {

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
                // Going through the OnBackPressedDispatcher lets any registered back callbacks run
                // before the default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                FakeScheduleCallActivity activity = (FakeScheduleCallActivity) host;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                SettingsMainFragment fragment = (SettingsMainFragment) host;
                fragment.openSettingDetails(7);
                break;
            }
        }
    }
}
