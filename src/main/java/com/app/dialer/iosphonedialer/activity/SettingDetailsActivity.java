/*
 * Chooses a settings fragment from the launching intent, shows it in the container and sets which
 * toolbar buttons show for that page. The page number comes from fragmentFlag unless the "from"
 * extra is FakeCallerInfo (page 10) or speedDial (page 8), and settingType keeps it after
 * onCreate. Back, add and save listeners are always attached, but add is visible only on pages 4
 * and 6 and save only on page 1. Leaving by the system back key first shows an interstitial ad.
 */
package com.app.dialer.iosphonedialer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import app.dialer.listeners.AdCallbackAdapter;
import app.dialer.listeners.CallAnnouncerSaveListener;
import app.dialer.listeners.SettingDetailsClickListener;
import app.dialer.listeners.SettingsDialogClickListener;
import app.fragment.BlockedUsersFragment;
import app.fragment.CallAnnouncerFragment;
import app.fragment.CallButtonFragment;
import app.fragment.DarkModeFragment;
import app.fragment.FakeCallSettingFragment;
import app.fragment.FlashOnCallFragment;
import app.fragment.GeneralSettingsFragment;
import app.fragment.HelpFragment;
import app.fragment.QuickResponseFragment;
import app.fragment.RingtoneListFragment;
import app.fragment.SpeedDialFragment;
import app.fragment.WallpaperPermissionFragment;

/**
 * Shows one settings page, picked by the extra fragmentFlag (or by "from" when coming back from
 * the success screen), with a back button, an add button (blocked numbers, quick responses) and
 * a save button (call announcer).
 */
public class SettingDetailsActivity extends AppCompatActivity {
    /**
     * Page number chosen in onCreate: 0 to 10 map to a fragment, and any other value falls back to
     * the help page.
     */
    public int settingType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_details);
        String from = getIntent().getStringExtra("from");
        // The "from" extra wins over fragmentFlag: from=speedDial with fragmentFlag=3 still opens
        // page 8. Without either extra the default 0 opens the general settings.
        settingType = "FakeCallerInfo".equals(from) ? 10 : "speedDial".equals(from) ? 8 : getIntent().getIntExtra("fragmentFlag", 0);
        Fragment fragment;
        switch (settingType) {
            case 0: fragment = new GeneralSettingsFragment(); break;
            case 1: fragment = new CallAnnouncerFragment(); break;
            case 2: fragment = new DarkModeFragment(); break;
            case 3: fragment = new RingtoneListFragment(); break;
            case 4: fragment = new BlockedUsersFragment(); break;
            case 5: fragment = new WallpaperPermissionFragment(); break;
            case 6: fragment = new QuickResponseFragment(); break;
            case 7: fragment = new CallButtonFragment(); break;
            case 8: fragment = new SpeedDialFragment(); break;
            case 9: fragment = new FlashOnCallFragment(); break;
            case 10: fragment = new FakeCallSettingFragment(); break;
            // Negative or out-of-range numbers land here, e.g. fragmentFlag 11 shows help.
            default: fragment = new HelpFragment(); break;
        }
        findViewById(R.id.iv_back).setOnClickListener(new SettingDetailsClickListener(this, 1));
        View add = findViewById(R.id.iv_add);
        // Visible only for the blocked-users (4) and quick-response (6) pages; the listener is
        // still set on the hidden view, but a GONE view receives no clicks.
        add.setVisibility(settingType == 4 || settingType == 6 ? View.VISIBLE : View.GONE);
        add.setOnClickListener(new SettingsDialogClickListener(this, 1));
        View save = findViewById(R.id.tv_save);
        // Shown only on the call-announcer page (1); its listener is a shared singleton instance
        // rather than one built with this activity.
        save.setVisibility(settingType == 1 ? View.VISIBLE : View.GONE);
        save.setOnClickListener(CallAnnouncerSaveListener.INSTANCE);
        // replace leaves exactly one settings fragment in fl_container, even if one was restored
        // after a configuration change.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    /**
     * super.onBackPressed is not called here, so leaving the screen depends on the ad callback.
     */
    @Override
    public void onBackPressed() {
        // Leaves through the ad: AdCallbackAdapter stops the flashlight test and goes back.
        AdsManager.showInterstitial(this, new AdCallbackAdapter(this, 0));
    }
}
