/*
 * After an interstitial closes, either routes a success screen onward by its fromSuccess extra
 * (kind 0) or opens settings detail 1 on a settings fragment (any other kind). Kind 0 compares the
 * extra with three fixed names, starts the matching screen with a from extra, and finishes the
 * success screen.
 */
package app.dialer.listeners;

import android.app.Activity;
import android.content.Intent;

import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.activity.SuccessFunctionActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

public final class AdCloseHandler implements AdsManager.InternalAdListener {
    private final int kind;
    private final Object target;

    public AdCloseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0: {
                Activity activity = (SuccessFunctionActivity) target;
                // The fromSuccess extra must be present, because getStringExtra returns null when
                // it is missing and calling equals on null throws NullPointerException.
                if (activity.getIntent().getStringExtra("fromSuccess").equals("FakeCallerInfo")) {
                    Intent intent = new Intent(activity, SettingDetailsActivity.class);
                    intent.putExtra("from", "FakeCallerInfo");
                    activity.startActivity(intent);
                    activity.finish();
                }
                // The forwarded value changes case, SpeedDial becomes speedDial; the checks are
                // separate ifs, but the three names differ, so at most one branch runs.
                if (activity.getIntent().getStringExtra("fromSuccess").equals("SpeedDial")) {
                    Intent intent = new Intent(activity, SettingDetailsActivity.class);
                    intent.putExtra("from", "speedDial");
                    activity.startActivity(intent);
                    activity.finish();
                }
                // CallAnnouncer goes to the main screen rather than to the settings details
                // screen.
                if (activity.getIntent().getStringExtra("fromSuccess").equals("CallAnnouncer")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("from", "callAnnouncer");
                    activity.startActivity(intent);
                    activity.finish();
                }
                // When no name matches, nothing is started and the success screen stays open.
                return;
            }
            default:
                ((SettingsMainFragment) target).openSettingDetails(1);
                return;
        }
    }
}
