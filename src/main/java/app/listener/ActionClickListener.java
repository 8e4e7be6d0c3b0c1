/*
 * Turns a click into an ad-gated step on one of two settings screens, choosing the screen by mode.
 * The chosen fragment's activity and a follow-up listener built from that fragment are handed to
 * AdsManager.showAdOrContinue.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.fragment.FakeCallSettingFragment;
import app.fragment.RingtoneAdListener;

import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(Fragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 expects target to be a SettingsMainFragment, and every other mode expects a
        // FakeCallSettingFragment. A target that doesn't match its mode is not caught by the
        // constructor and fails here with a ClassCastException on click.
        switch (mode) {
            case 0:
                SettingsMainFragment settingsMainFragment = (SettingsMainFragment) this.target;
                AdsManager.showAdOrContinue((AppCompatActivity) settingsMainFragment.requireActivity(), new SettingsStepListener(settingsMainFragment));
                return;
            default:
                FakeCallSettingFragment fakeCallSettingFragment = (FakeCallSettingFragment) this.target;
                AdsManager.showAdOrContinue((AppCompatActivity) fakeCallSettingFragment.requireActivity(), new RingtoneAdListener(fakeCallSettingFragment));
                return;
        }
    }
}
