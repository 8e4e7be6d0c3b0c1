/*
 * Dispatches clicks for four targets by type. Type 0 closes the fake incoming call dialog and
 * screen, type 1 reports a ringtone row click to the adapter's listener, and type 2 shows an
 * interstitial ad from settings. Any other type walks the fake call settings fragment through its
 * permissions one step per click: storage first, then the draw-over-apps setting.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import app.adapter.RingtoneAdapter;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.fragment.FakeCallSettingFragment;

public final class PermissionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PermissionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                FakeInComingCallActivity fakeInComingCallActivity = (FakeInComingCallActivity) this.target;
                fakeInComingCallActivity.dialog.dismiss();
                fakeInComingCallActivity.finish();
                break;
            case 1:
                RingtoneAdapter.RingtoneViewHolder ringtoneViewHolder = (RingtoneAdapter.RingtoneViewHolder) this.target;
                // getAdapterPosition gives the holder's current adapter position, which is -1
                // (NO_POSITION) while a layout update is pending.
                ringtoneViewHolder.adapter.listener.onRingtoneClick(ringtoneViewHolder.getAdapterPosition());
                break;
            case 2:
                SettingsMainFragment settingsMainFragment = (SettingsMainFragment) this.target;
                // AdCompletionListener with type 2 receives the fragment for the step after the
                // ad.
                AdsManager.showInterstitial((AppCompatActivity) settingsMainFragment.requireActivity(), new AdCompletionListener(settingsMainFragment, 2));
                break;
            default:
                FakeCallSettingFragment fakeCallSettingFragment = (FakeCallSettingFragment) this.target;
                // Ask for storage access first, then for the overlay permission
                int permissionSum = ContextCompat.checkSelfPermission(fakeCallSettingFragment.getContext(), "android.permission.READ_EXTERNAL_STORAGE") + ContextCompat.checkSelfPermission(fakeCallSettingFragment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
                if (permissionSum != 0) {
                    // The result comes back to the fragment with code 100; the overlay check waits
                    // for a later click.
                    fakeCallSettingFragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                } else if (!Settings.canDrawOverlays(fakeCallSettingFragment.getContext())) {
                    // Opens the system overlay settings page for this package; the result returns
                    // with code 101.
                    fakeCallSettingFragment.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + fakeCallSettingFragment.getContext().getPackageName())), 101);
                    break;
                }
                // With storage and overlay both granted, a click does nothing.
                break;
        }
    }
}
