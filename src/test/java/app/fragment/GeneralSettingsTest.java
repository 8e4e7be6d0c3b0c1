/*
 * Robolectric tests of the SIM preference row on the settings detail screen opened with
 * fragmentFlag 0. A click on the row must start the telecom CHANGE_PHONE_ACCOUNTS action with no
 * toast. When no activity can take that intent, it must start nothing and show the toast "Error:
 * SIM Preference".
 */
package app.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J36: the SIM preference row of the general settings page. */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsTest {

    private SettingDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingDetailsActivity.class).putExtra("fragmentFlag", 0);
        SettingDetailsActivity activity = Robolectric.buildActivity(SettingDetailsActivity.class, intent).setup().get();
        // Idling runs posted setup work so the row is in place before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void simPreferenceOpensCallingAccounts() {
        SettingDetailsActivity activity = open();
        activity.findViewById(R.id.sim_preference).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.telecom.action.CHANGE_PHONE_ACCOUNTS", started.getAction());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The native view container must also stay empty after a successful click.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.container_native_view)).getChildCount());
    }

    @Test
    public void simPreferenceWithoutHandlerShowsToast() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, so the phone-accounts intent has no handler here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SettingDetailsActivity activity = open();
        activity.findViewById(R.id.sim_preference).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Error: SIM Preference", ShadowToast.getTextOfLatestToast());
    }
}
