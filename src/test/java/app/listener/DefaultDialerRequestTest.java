/*
 * Drives MainActivity under Robolectric to the Recents tab while another package holds the default
 * dialer, and checks that the left panel of RecentsMainFragment is visible. It then clicks the
 * panel's image to open the make-default dialog and presses its set-default button. The dialog
 * must close and a role request must start with request code 100. Finally the app becomes the
 * default dialer and an OK result is delivered, after which the panel must be gone.
 */
package app.listener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.telecom.TelecomManager;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J05 from the Recents panel: the make-default dialog asks for the dialer role; the answer hides the panel. */
@RunWith(RobolectricTestRunner.class)
public class DefaultDialerRequestTest {

    @Test
    public void recentsPanelRequestsTheRoleAndTheGrantedAnswerHidesIt() {
        Context context = RuntimeEnvironment.getApplication();
        TelecomManager telecom = context.getSystemService(TelecomManager.class);
        // A different package is the default dialer at first, so the app is not the default when
        // the tab opens and the panel is expected to show.
        shadowOf(telecom).setDefaultDialerPackage("com.android.dialer");
        // Makes the dialer role available in the shadow RoleManager, the role the request below is
        // checked against.
        shadowOf(context.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_DIALER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.BLUETOOTH_CONNECT);
        // These statics keep their values across tests in one run, so they are cleared before the
        // activity is built.
        AdsManager.appPreference = null;
        AdsManager.myAdsManager = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_tab_recents).performClick();
        // Runs the work posted by the tab click so the fragment exists before its static instance
        // is read.
        shadowOf(getMainLooper()).idle();
        RecentsMainFragment recents = RecentsMainFragment.instance;
        View panel = (View) recents.viewBinding.leftPanel;
        assertEquals(View.VISIBLE, panel.getVisibility());

        ((View) recents.viewBinding.imgThird).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_set_default).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        // Only the low 16 bits are compared, so a request code that carries extra bits above them
        // still matches 100.
        assertEquals(100, request.requestCode & 0xffff);

        // The default package changes before the result arrives, so whatever handles the result
        // already sees the app as the default dialer.
        shadowOf(telecom).setDefaultDialerPackage(context.getPackageName());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, panel.getVisibility());
    }
}
