/*
 * Routes a click to one of four actions chosen by kind, casting target to the class that action
 * needs. Kind 0 stops the fake incoming call's ringtone and closes it. Kind 1 shows the splash
 * interstitial on MainActivity. Kind 2 opens app rating from the settings fragment. Any other kind
 * saves dark mode and shows an interstitial from DarkModeFragment.
 */
package app.dialer.listeners;

import android.view.View;

import app.fragment.DarkModeFragment;
import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.SharedPref;

import java.util.Objects;

public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2 takes the dark-mode branch. If target is not an instance of
     * the matching class, the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FakeInComingCallActivity activity = (FakeInComingCallActivity) target;
                // The ringtone and media are stopped before finish(), so playback is ended before
                // the activity closes.
                activity.stopRingtoneAndMedia();
                activity.finish();
                return;
            case 1:
                MainActivity activity2 = (MainActivity) target;
                // A null target fails here with NullPointerException, before any ad request is
                // made.
                Objects.requireNonNull(activity2);
                AdsManager.splashInterstitialAd(activity2, new AdFinishListener(activity2, 0));
                return;
            case 2:
                androidx.fragment.app.Fragment fragment = (SettingsMainFragment) target;
                AdsManager.Utils.rateApp(fragment.getContext());
                return;
            default:
                DarkModeFragment fragment2 = (DarkModeFragment) target;
                // Mode 1 is saved before the ad is requested, so the choice does not depend on the
                // ad flow. Only the dark check stays visible.
                new SharedPref(fragment2.getContext()).putInt("dark_light_mode", 1);
                fragment2.binding.darkCheck.setVisibility(View.VISIBLE);
                fragment2.binding.lightCheck.setVisibility(View.GONE);
                fragment2.binding.systemCheck.setVisibility(View.GONE);
                AdsManager.showInterstitialAd((androidx.appcompat.app.AppCompatActivity) fragment2.requireActivity(), new AdCloseListener(fragment2, 1));
                return;
        }
    }
}
