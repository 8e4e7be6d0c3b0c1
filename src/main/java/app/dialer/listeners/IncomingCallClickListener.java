/*
 * Dispatches clicks by type: type 0 stops the fake incoming call's ringtone and media and closes
 * that screen, and any other type shows an interstitial ad from the settings fragment's host.
 */
package app.dialer.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

public final class IncomingCallClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public IncomingCallClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                FakeInComingCallActivity fakeInComingCallActivity = (FakeInComingCallActivity) this.target;
                // Playback is stopped before finish so it does not continue after the screen
                // closes.
                fakeInComingCallActivity.stopRingtoneAndMedia();
                fakeInComingCallActivity.finish();
                break;
            default:
                SettingsMainFragment settingsMainFragment = (SettingsMainFragment) this.target;
                // The host must be an AppCompatActivity; AdCloseHandler with type 1 receives the
                // fragment for the step after the ad.
                AdsManager.showInterstitial((AppCompatActivity) settingsMainFragment.requireActivity(), new AdCloseHandler(settingsMainFragment, 1));
                break;
        }
    }
}
