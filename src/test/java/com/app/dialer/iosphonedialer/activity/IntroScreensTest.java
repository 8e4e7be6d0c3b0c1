/*
 * Walks the four-page intro of IntroScreensActivity. The default dialer package is faked through
 * the TelecomManager shadow. The intro leaves for StartActivity by starting it, saving
 * "is_intro_done" and finishing. It does this from the last page when the app is the default
 * dialer, or through skip; otherwise next on the last page shows a toast and stays. Another test
 * follows the dialer-role request from the last page through a confirm dialog and a RoleManager
 * result.
 */
package com.app.dialer.iosphonedialer.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.view.View;

import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.intro.IntroPageFourFragment;

/** J04 intro pages and their default-dialer gate, J05 the default-dialer request from page 4. */
@RunWith(RobolectricTestRunner.class)
public class IntroScreensTest {
    private Context context;
    private ActivityController<IntroScreensActivity> controller;
    private IntroScreensActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A device mostly has a default dialer: the system's own until the user picks this app.
        setDefaultDialer("com.android.dialer");
        controller = Robolectric.buildActivity(IntroScreensActivity.class).setup();
        activity = controller.get();
        // Idling lets the pager attach its page fragments, so tests can find them by tag.
        shadowOf(getMainLooper()).idle();
    }

    private void setDefaultDialer(String pkg) {
        // A null package models a device with no default dialer.
        shadowOf(context.getSystemService(TelecomManager.class)).setDefaultDialerPackage(pkg);
    }

    private void clickNext(int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.tv_next).performClick();
            shadowOf(getMainLooper()).idle();
        }
    }

    private IntroPageFourFragment lastPage() {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 3 is the fourth and last page.
        return (IntroPageFourFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":3");
    }

    private void assertIntroLeftForStart() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new SharedPref(context).getBoolean("is_intro_done"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextWalksThePagesAndLeavesForStartOnceTheAppIsDefault() {
        // Three clicks move from page 0 to page 3. The skip button appears on that last page.
        clickNext(3);
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, lastPage().binding.tvSkip.getVisibility());

        setDefaultDialer(context.getPackageName());
        clickNext(1);
        assertIntroLeftForStart();
    }

    @Test
    public void nextOnTheLastPageWithoutTheRoleToastsAndStays() {
        // The fourth click is a next on the last page while the system dialer is still the
        // default, so the intro must refuse to leave.
        clickNext(4);
        assertEquals("Please make app to default dialer to continue", ShadowToast.getTextOfLatestToast());
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        assertFalse(new SharedPref(context).getBoolean("is_intro_done"));
    }

    @Test
    public void withNoDefaultDialerAtAllTheLastPageStillAsksForTheRole() {
        // Covers the case where no default dialer is set, which must still be treated as not
        // default.
        setDefaultDialer(null);
        clickNext(4);
        assertEquals("Please make app to default dialer to continue", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void skipEndsTheIntroWithoutTheRole() {
        clickNext(3);
        lastPage().binding.tvSkip.performClick();
        assertIntroLeftForStart();
    }

    @Test
    public void allowAllAccessRequestsTheDialerRoleAndLeavesOnceGranted() {
        // The role must be marked available on the RoleManager shadow for this request flow to go
        // ahead.
        shadowOf(context.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_DIALER);
        clickNext(3);
        lastPage().binding.ivAllowAllAccess.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_set_default).performClick();
        assertFalse(dialog.isShowing());

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
        // Only the low 16 bits are compared, because a request started from a fragment carries the
        // fragment's index in the upper bits.
        assertEquals(100, request.requestCode & 0xffff);

        // The user accepts: the system makes the app the default dialer and the intro comes back.
        setDefaultDialer(context.getPackageName());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertIntroLeftForStart();
    }
}
