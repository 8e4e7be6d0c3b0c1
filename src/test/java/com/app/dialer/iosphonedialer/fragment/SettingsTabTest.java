/*
 * Opens the settings tab of the main screen and checks where each row leads. Feature rows start
 * SettingDetailsActivity with a fragmentFlag index that picks the fragment it hosts. The rate and
 * about rows start view intents, and the policy rows show a toast instead. Setup gives the media
 * player and ringtone manager a default ringtone for the ringtone page. click idles the looper
 * before reading the started intent, so work a row posts has run.
 */
package com.app.dialer.iosphonedialer.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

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

/** J21: each row of the settings tab opens its feature (after its ad, which the stand-in never has). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private MainActivity main;

    @Before
    public void openSettingsTab() {
        // The phone's own default ringtone, which the ringtone page names.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        RingtoneManager.setActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), RingtoneManager.TYPE_RINGTONE,
                Uri.parse("content://media/internal/audio/media/1"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_settings).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns the next started activity intent, or null when the row started none, as the policy
     * rows do.
     */
    private Intent click(int row) {
        main.findViewById(row).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachFeatureRowOpensItsSettingsPage() {
        // Each entry holds the row id, the expected fragmentFlag and the fragment class expected
        // in fl_container. The flags run from 0 to 11 in row order.
        Object[][] rows = {
                {R.id.general_setting, 0, GeneralSettingsFragment.class},
                {R.id.call_announcer, 1, CallAnnouncerFragment.class},
                {R.id.dark_mode, 2, DarkModeFragment.class},
                {R.id.change_ringtone, 3, RingtoneListFragment.class},
                {R.id.call_blocker, 4, BlockedUsersFragment.class},
                {R.id.change_wallpaper, 5, WallpaperPermissionFragment.class},
                {R.id.quick_response, 6, QuickResponseFragment.class},
                {R.id.change_call_btn_style, 7, CallButtonFragment.class},
                {R.id.manage_speed, 8, SpeedDialFragment.class},
                {R.id.flash_on_call, 9, FlashOnCallFragment.class},
                {R.id.fake_call, 10, FakeCallSettingFragment.class},
                {R.id.help_setting, 11, HelpFragment.class}};
        for (Object[] row : rows) {
            // getNextStartedActivity consumes the intent, so each pass reads only its own row's
            // launch.
            Intent intent = click((Integer) row[0]);
            assertEquals(SettingDetailsActivity.class.getName(), intent.getComponent().getClassName());
            // The default -1 makes a missing extra fail against every expected flag.
            assertEquals(row[1], intent.getIntExtra("fragmentFlag", -1));
            // Building the page from the same intent checks that the flag selects the right
            // fragment.
            SettingDetailsActivity page = Robolectric.buildActivity(SettingDetailsActivity.class, intent).setup().get();
            shadowOf(getMainLooper()).idle();
            assertEquals(row[2], page.getSupportFragmentManager().findFragmentById(R.id.fl_container).getClass());
        }
    }

    /**
     * With no mobile network info and only Wi-Fi connected, the ringtone row still opens page 3.
     */
    @Test
    public void aWifiOnlyDeviceOpensTheRingtonePage() {
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(3, click(R.id.change_ringtone).getIntExtra("fragmentFlag", -1));
    }

    @Test
    public void rateAboutPrivacyAndTermsOpenWhatTheCodeOpens() {
        // Rate opens a market URI whose app id is written into the code, while About opens the
        // store page for this package's own name.
        assertEquals("market://details?id=YOUR_APP_ID", click(R.id.rate_on_play).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                click(R.id.about_us).getDataString());
        // With no policy address in the remote config, both policy rows only say so.
        for (int row : new int[]{R.id.privacy_policy, R.id.terms_conditions}) {
            // Reset so the toast read below comes from this row's click.
            ShadowToast.reset();
            assertEquals(null, click(row));
            assertEquals("No policy URL found.", ShadowToast.getTextOfLatestToast());
        }
    }
}
