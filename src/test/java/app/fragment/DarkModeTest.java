/*
 * Checks the theme page of the settings detail screen: tapping dark, light or system default
 * stores a value in appname_prefs and moves the tick. After an idle, the tap finishes the host and
 * starts MainActivity with CLEAR_TOP, while a MainActivity already running changes night mode with
 * no action from the test. Calling app.onCreate() again plays the next app start, at which point
 * the stored choice becomes AppCompatDelegate's default night mode.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J30: light / dark / system theme (settings detail, fragmentFlag 2), applied at once and at the next start. */
@RunWith(RobolectricTestRunner.class)
public class DarkModeTest {

    /**
     * The cast holds only because the test application is the app's own ICallApplication, whose
     * onCreate the tests call again.
     */
    private final ICallApplication app = (ICallApplication) RuntimeEnvironment.getApplication();

    private SettingDetailsActivity open() {
        SettingDetailsActivity host = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(app, SettingDetailsActivity.class).putExtra("fragmentFlag", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * Reads the night bits of the activity's current configuration. With UI_MODE_NIGHT_MASK
     * applied, only UI_MODE_NIGHT_YES counts as night.
     */
    private static boolean night(ActivityController<MainActivity> main) {
        int uiMode = main.get().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void choosingDarkStoresItRelaunchesMainAndNextStartIsNight() {
        // Built first and kept running, so the test can see it change mode in place.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(night(main));
        SettingDetailsActivity host = open();
        // With nothing stored yet, the light row carries the tick.
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_light).getVisibility());

        host.findViewById(R.id.ll_dark).performClick();
        // Dark is stored as 1 under dark_light_mode; the -1 default would show that nothing was
        // written.
        assertEquals(1, app.getSharedPreferences("appname_prefs", 0).getInt("dark_light_mode", -1));
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_dark).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.iv_light).getVisibility());
        // The relaunch and the finish are posted, so they appear only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(host.isFinishing());
        assertTrue(night(main)); // the running main screen, without a restart

        // Runs the application start again, which reads the stored mode.
        app.onCreate(); // the next start of the app
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        host = open();
        host.findViewById(R.id.ll_light).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing light switches the same running MainActivity back to day.
        assertFalse(night(main));
        // Tears MainActivity down before the test ends.
        main.pause().stop().destroy();
    }

    @Test
    public void lightThenSystemTickAndApplyAtNextStart() {
        SettingDetailsActivity host = open();
        host.findViewById(R.id.ll_light).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_light).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
        app.onCreate();
        // Light is applied as MODE_NIGHT_NO at the next start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        host = open();
        host.findViewById(R.id.ll_system_default).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_system_default).getVisibility());
        // Only the chosen row keeps its tick.
        assertEquals(View.GONE, host.findViewById(R.id.iv_light).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        app.onCreate();
        // System default is applied as MODE_NIGHT_FOLLOW_SYSTEM.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }
}
