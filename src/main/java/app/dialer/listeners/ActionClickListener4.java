/*
 * Routes a view click to one of four targets, chosen by the integer passed in with the target
 * object. The target is cast to the class that the type selects, so a mismatched pair throws
 * ClassCastException only when the click happens. Type 2 and any other value show an interstitial
 * ad first and hand the next step to a listener built around the same fragment.
 */
package app.dialer.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.activity.RingtoneListActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import app.dialer.callbacks.FakeCallSettingAdListener;
import androidx.core.app.ActivityCompat;
import app.fragment.FakeCallSettingFragment;

import java.util.Objects;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 are matched explicitly, and every other value
     * takes the default branch.
     */
    public final int type;
    public final Object target;

    public ActionClickListener4(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                FakeInComingCallActivity fakeInComingCallActivity = (FakeInComingCallActivity) this.target;
                // Dismiss the dialog before finishing so it does not outlive its activity's
                // window.
                fakeInComingCallActivity.dialog.dismiss();
                fakeInComingCallActivity.finish();
                break;
            case 1:
                RingtoneListActivity ringtoneListActivity = (RingtoneListActivity) this.target;
                Objects.requireNonNull(ringtoneListActivity);
                // Both storage permissions are asked in one prompt; Android passes request code
                // 100 back to the activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(ringtoneListActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                break;
            case 2:
                SettingsMainFragment settingsMainFragment = (SettingsMainFragment) this.target;
                // The fragment's host must be an AppCompatActivity or this cast throws.
                AdsManager.showInterstitial((AppCompatActivity) settingsMainFragment.requireActivity(), new SplashNavigationListener(settingsMainFragment));
                break;
            default:
                FakeCallSettingFragment fakeCallSettingFragment = (FakeCallSettingFragment) this.target;
                AdsManager.showInterstitial((AppCompatActivity) fakeCallSettingFragment.requireActivity(), new FakeCallSettingAdListener(fakeCallSettingFragment));
                break;
        }
    }
}
