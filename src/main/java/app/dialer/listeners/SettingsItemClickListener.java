/*
 * Three click actions keyed by kind. Kind 0 switches the incoming-call screen to its answered
 * state, stops the ringtone and starts the call timer. Kind 1 shows an interstitial from the
 * settings fragment with SettingsPageAdListener. Every other kind shows one from the fake-call
 * settings fragment with CallerInfoAdListener.
 */
package app.dialer.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import app.fragment.CallerInfoAdListener;
import app.fragment.FakeCallSettingFragment;
import settings.SettingsPageAdListener;

public final class SettingsItemClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public SettingsItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FakeInComingCallActivity activity = (FakeInComingCallActivity) target;
                // Same answered-state steps as SettingsClickListener kind 0, so either listener
                // can serve the answer button.
                activity.binding.incomingLayout.setVisibility(View.GONE);
                activity.binding.answeredLayout.setVisibility(View.VISIBLE);
                activity.stopRingtone();
                activity.startCallTimer();
                return;
            }
            case 1: {
                SettingsMainFragment fragment = (SettingsMainFragment) target;
                // requireActivity throws IllegalStateException if the fragment is detached, and
                // the cast needs an AppCompatActivity host.
                AdsManager.showFragmentInterstitial((AppCompatActivity) fragment.requireActivity(), new SettingsPageAdListener(fragment));
                return;
            }
            default: {
                FakeCallSettingFragment fragment = (FakeCallSettingFragment) target;
                // The cast requires requireActivity() to return an AppCompatActivity.
                AdsManager.showFragmentInterstitial((AppCompatActivity) fragment.requireActivity(), new CallerInfoAdListener(fragment));
                return;
            }
        }
    }
}
