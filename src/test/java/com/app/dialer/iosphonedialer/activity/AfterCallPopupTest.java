/*
 * Drives an outgoing call through TelecomHost from dialing to active to removed. It checks that
 * the removal starts ActivityCallInfoDialog, then builds that activity from the started intent. In
 * one test, the block button must add one row to the blocked-numbers provider and toast "Blocked".
 * In the other, the call button must first request a permission with code 102; once CALL_PHONE is
 * granted, it must start ACTION_CALL to tel:<number> and finish.
 */
package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.telecom.Call;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.HostDataProvider;
import com.app.dialer.iosphonedialer.service.TelecomHost;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J52: when a call ends the call service opens the after-call popup for its number. */
@RunWith(RobolectricTestRunner.class)
public class AfterCallPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The popup the service opens once the call to number has ended. */
    private ActivityCallInfoDialog popup(String number) {
        TelecomHost telecom = new TelecomHost();
        Call call = telecom.add(number, Call.STATE_DIALING, Call.Details.DIRECTION_OUTGOING);
        telecom.setState(call, Call.STATE_ACTIVE);
        // Clears the activities started during call setup, so the next one read is the one the
        // removal started.
        shadowOf(app).clearNextStartedActivities();
        telecom.remove(call);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCallInfoDialog.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityCallInfoDialog.class, intent).setup().get();
    }

    @Test
    public void blockAddsTheNumberToTheBlockedList() {
        // Registered before the popup is built, so the block click writes into this provider's
        // blocked table.
        HostDataProvider blocked = HostDataProvider.blockedNumbers();
        ActivityCallInfoDialog popup = popup("5551234");
        assertEquals("5551234", ((TextView) popup.findViewById(R.id.tv_number)).getText().toString());
        popup.findViewById(R.id.iv_block).performClick();
        assertEquals(1, blocked.count("blocked"));
        assertEquals("Blocked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callAgainAsksForThePhonePermissionThenCalls() {
        ActivityCallInfoDialog popup = popup("5551234");
        popup.findViewById(R.id.iv_call).performClick();
        assertEquals(102, shadowOf(popup).getLastRequestedPermission().requestCode);
        // Without the permission, the popup stays open and starts no call.
        assertFalse(popup.isFinishing());

        // With CALL_PHONE granted, the same click goes straight to the call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        popup.findViewById(R.id.iv_call).performClick();
        Intent call = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234", call.getDataString());
        // The popup finishes once the call intent is sent.
        assertTrue(popup.isFinishing());
    }
}
