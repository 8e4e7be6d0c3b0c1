/*
 * Checks the fake-call settings page (fragmentFlag 10). A permission panel covers its three
 * entries until storage is granted and the app may draw overlays, and each of these is requested
 * by a tap on the same grant button. Once both hold, the caller info, ringtone and schedule rows
 * each open their own activity. A denied storage request shows a dialog that leads to the app's
 * system settings page. The controller is built once per test instance but set up only by open(),
 * and answer() feeds a result for the latest permission request back to the activity.
 */
package app.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.FakeCallerInfoActivity;
import com.app.dialer.iosphonedialer.activity.FakeScheduleCallActivity;
import com.app.dialer.iosphonedialer.activity.FakeSetRingtoneActivity;
import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** J38: the fake-call settings page: storage and overlay gate, then its three entries. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallSettingTest {
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Only built here; no lifecycle step runs until open() calls setup.
     */
    private final ActivityController<SettingDetailsActivity> controller = Robolectric.buildActivity(SettingDetailsActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), SettingDetailsActivity.class).putExtra("fragmentFlag", 10));

    private SettingDetailsActivity open() {
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void answer(Activity activity, int result) {
        // Answers the latest request with the same result for each permission; the result array
        // has two entries, one for each STORAGE permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
    }

    private static void assertOpens(Activity activity, int row, Class<?> screen) {
        // Taps the row, idles so the click's posted work runs, then checks which activity was
        // started next.
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gateThenEntries() {
        SettingDetailsActivity activity = open();
        // With neither permission held, the panel shows and the entries are hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_permission).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_lay).getVisibility());

        activity.findViewById(R.id.btn_grant_permission).performClick();
        // Grants in the shadow as well as the callback, so later permission checks agree with the
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        // Resuming makes the page check both permissions again.
        controller.pause().resume();
        // Storage granted, overlay not yet: the prompt stays and the next tap asks for the overlay.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_permission).getVisibility());
        // With storage already granted, the same button now opens the system overlay settings for
        // this package.
        activity.findViewById(R.id.btn_grant_permission).performClick();
        Intent overlay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + activity.getPackageName(), overlay.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // Once drawing overlays is allowed, a resume shows the entries and hides the panel.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_permission).getVisibility());
        // Each entry opens its own activity.
        assertOpens(activity, R.id.tv_caller_info, FakeCallerInfoActivity.class);
        assertOpens(activity, R.id.tv_set_ringtone, FakeSetRingtoneActivity.class);
        assertOpens(activity, R.id.tv_schedule_call, FakeScheduleCallActivity.class);
    }

    @Test
    public void storageDeniedOffersAppSettings() {
        SettingDetailsActivity activity = open();
        activity.findViewById(R.id.btn_grant_permission).performClick();
        // A denied answer shows a dialog rather than asking again.
        answer(activity, PackageManager.PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's button opens this app's details page in system settings.
        dialog.findViewById(R.id.tv_go_to_settings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // The panel stays while storage is still missing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_permission).getVisibility());
    }
}
