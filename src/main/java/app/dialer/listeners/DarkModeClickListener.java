/*
 * Dispatches clicks for four targets by type. Type 0 ends the fake incoming call screen, type 1
 * passes the settings fragment's context to AdsManager.Utils.open, type 2 selects the
 * follow-system display mode, and any other type closes an incoming call bottom sheet. Type 2
 * stores the choice and updates the check marks at once, but the relaunch that applies the mode
 * waits for an interstitial ad.
 */
package app.dialer.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.IncomingCallController;
import com.app.dialer.iosphonedialer.utils.SharedPref;

import app.fragment.DarkModeFragment;

public final class DarkModeClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DarkModeClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                FakeInComingCallActivity fakeInComingCallActivity = (FakeInComingCallActivity) this.target;
                // Ringtone and media are stopped before finish so playback does not continue after
                // the screen closes.
                fakeInComingCallActivity.stopRingtoneAndMedia();
                fakeInComingCallActivity.finish();
                break;
            case 1:
                SettingsMainFragment settingsMainFragment = (SettingsMainFragment) this.target;
                AdsManager.Utils.open(settingsMainFragment.getContext());
                break;
            case 2:
                final DarkModeFragment darkModeFragment = (DarkModeFragment) this.target;
                // Value 2 is stored for the system option, matching the check mark made visible
                // below.
                new SharedPref(darkModeFragment.getContext()).putInt("dark_light_mode", 2);
                darkModeFragment.binding.darkCheck.setVisibility(View.GONE);
                darkModeFragment.binding.lightCheck.setVisibility(View.GONE);
                darkModeFragment.binding.systemCheck.setVisibility(View.VISIBLE);
                // AdCloseListener with type 1 takes its non-zero branch after the ad, relaunching
                // MainActivity and applying night mode.
                AdsManager.showInterstitial((AppCompatActivity) darkModeFragment.requireActivity(), new AdCloseListener(darkModeFragment, 1));
                break;
            default:
                ((IncomingCallController) this.target).bottomSheet.dismiss();
                break;
        }
    }
}
