/*
 * Dispatches clicks by type: type 0 closes the fake incoming call dialog and screen, type 1 goes
 * back from the ringtone selection screen, and any other type shows an interstitial ad from the
 * settings fragment's host. The target is cast to the class the type expects, so a mismatched pair
 * throws on click.
 */
package app.dialer.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.activity.SelectRingtoneActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SettingsClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                FakeInComingCallActivity fakeInComingCallActivity = (FakeInComingCallActivity) this.target;
                // Dismiss the dialog before finishing so it does not outlive the activity's
                // window.
                fakeInComingCallActivity.dialog.dismiss();
                fakeInComingCallActivity.finish();
                break;
            case 1:
                SelectRingtoneActivity selectRingtoneActivity = (SelectRingtoneActivity) this.target;
                selectRingtoneActivity.onBackPressed();
                break;
            default:
                SettingsMainFragment settingsMainFragment = (SettingsMainFragment) this.target;
                // The host must be an AppCompatActivity; AdCallbackListener with type 2 receives
                // the fragment for the step after the ad.
                AdsManager.showInterstitial((AppCompatActivity) settingsMainFragment.requireActivity(), new AdCallbackListener(settingsMainFragment, 2));
                break;
        }
    }
}
