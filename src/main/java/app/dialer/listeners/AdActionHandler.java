/*
 * Reacts to an ad closing with one follow-up step, chosen by kind, on a target whose type must
 * match that kind.
 */
package app.dialer.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.app.dialer.iosphonedialer.activity.FakeSetRingtoneActivity;
import com.app.dialer.iosphonedialer.activity.SelectRingtoneActivity;
import com.app.dialer.iosphonedialer.activity.WallpaperPreviewActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * After an ad closes: kind 0 opens ringtone selection, kind 1 presses back on the wallpaper
 * preview, and any other kind opens settings detail 8.
 */
public final class AdActionHandler implements AdsManager.InternalAdListener {
    private final int kind;
    /**
     * Cast in onAdClosed to FakeSetRingtoneActivity, WallpaperPreviewActivity or
     * SettingsMainFragment according to kind; any other type throws ClassCastException.
     */
    private final Object target;

    public AdActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0: {
                Activity activity = (FakeSetRingtoneActivity) target;
                activity.startActivity(new Intent(activity, SelectRingtoneActivity.class));
                return;
            }
            case 1: {
                ComponentActivity activity = (WallpaperPreviewActivity) target;
                // Going through the dispatcher means any registered back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default:
                ((SettingsMainFragment) target).openSettingDetails(8);
                return;
        }
    }
}
