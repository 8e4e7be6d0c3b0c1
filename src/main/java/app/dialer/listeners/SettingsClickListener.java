/*
 * Kind 0 answers a simulated incoming call on the incoming-call screen. Any other kind shows an
 * interstitial from the settings fragment and passes it a FragmentAdListener.
 */
package app.dialer.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import ads.FragmentAdListener;

public final class SettingsClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public SettingsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FakeInComingCallActivity activity = (FakeInComingCallActivity) target;
                // The incoming layout is swapped for the answered layout, then the ringtone stops
                // and the call timer starts; SettingsItemClickListener kind 0 runs the same steps.
                activity.binding.incomingLayout.setVisibility(View.GONE);
                activity.binding.answeredLayout.setVisibility(View.VISIBLE);
                activity.stopRingtone();
                activity.startCallTimer();
                return;
            }
            default: {
                // requireActivity throws IllegalStateException if the fragment is not attached.
                SettingsMainFragment fragment = (SettingsMainFragment) target;
                // The cast throws ClassCastException unless requireActivity() returns an AppCompatActivity.
                AdsManager.showFragmentInterstitial((AppCompatActivity) fragment.requireActivity(), new FragmentAdListener(fragment));
                return;
            }
        }
    }
}
