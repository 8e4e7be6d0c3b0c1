/*
 * Tests the SIM chooser, ActivitySimSelectionDialogs, against two phone accounts. The @Before
 * grants calling permissions and registers two enabled call-provider accounts on the shadow
 * TelecomManager that KeypadTest.telecom() returns. choose builds the chooser from a given intent,
 * clicks one SIM row in the dialog it shows, and requires the activity to finish. Tests then read
 * the outgoing calls that the shadow recorded, checking the dialled address and the phone account
 * handle in the call's extras. The chooser is reached directly from an intent, from the keypad,
 * and from the notification service's callback action.
 */
package com.app.dialer.iosphonedialer.activity;

import static com.app.dialer.iosphonedialer.fragment.KeypadTest.telecom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.CallLog;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import com.app.dialer.iosphonedialer.HostDataProvider;
import com.app.dialer.iosphonedialer.fragment.KeypadTest;
import com.app.dialer.iosphonedialer.service.NotificationHandlerService;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;

/** J20: with two SIMs a call opens the SIM chooser, which calls through the chosen SIM's phone account, then finishes. */
@RunWith(RobolectricTestRunner.class)
public class SimSelectionTest {
    /**
     * Kept so outgoing calls can be compared with the handle registered for each SIM. As the
     * assertions pair them, index 0 goes with tv_sim_1 and index 1 with tv_sim_2.
     */
    private final PhoneAccountHandle[] sims = new PhoneAccountHandle[2];

    @Before
    public void twoSims() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
        for (int i = 0; i < 2; i++) {
            // Handle ids are sim0 and sim1 while the labels read SIM 1 and SIM 2, so each label's
            // number is the index plus one.
            sims[i] = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), "sim" + i);
            telecom().registerPhoneAccount(PhoneAccount.builder(sims[i], "SIM " + (i + 1))
                    .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build());
        }
    }

    private ActivitySimSelectionDialogs choose(Intent extras, int sim) {
        ActivitySimSelectionDialogs activity = Robolectric.buildActivity(ActivitySimSelectionDialogs.class, extras).setup().get();
        // getLatestDialog finds the dialog the chooser showed during setup. The sim argument is
        // the view id of the row to click, not an index.
        ShadowDialog.getLatestDialog().findViewById(sim).performClick();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void eachSimCallsThroughItsOwnAccount() {
        // The two intents take different routes, type miss in the first and checksim in the
        // second. Each must place its number through the SIM that was clicked.
        choose(new Intent().putExtra("type", "miss").putExtra("num", "555"), R.id.tv_sim_1);
        choose(new Intent().putExtra("checksim", true).putExtra("num", "777"), R.id.tv_sim_2);
        // The first recorded call is the 555 one placed through SIM 1. The last recorded call is
        // the 777 one placed through SIM 2.
        ShadowTelecomManager.OutgoingCallRecord first = shadowOf(telecom()).getAllOutgoingCalls().get(0);
        ShadowTelecomManager.OutgoingCallRecord second = shadowOf(telecom()).getLastOutgoingCall();
        assertEquals("tel:555", first.address.toString());
        assertEquals(sims[0], first.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        assertEquals("tel:777", second.address.toString());
        assertEquals(sims[1], second.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    }

    @Test
    public void keypadCallOpensTheChooserWithTwoSimsAndCallsAtOnceWithOne() throws Exception {
        MainActivity main = KeypadTest.openKeypad();
        // Enters the single digit 5, which later shows up as the address tel:5.
        main.findViewById(R.id.btn5).performClick();
        main.findViewById(R.id.btnCall).performClick();
        // With two accounts the call press places no call yet. It starts the chooser instead, and
        // the next line passes that started intent to choose.
        assertTrue(shadowOf(telecom()).getAllOutgoingCalls().isEmpty());
        choose(shadowOf(main).getNextStartedActivity(), R.id.tv_sim_2);
        assertEquals("tel:5", shadowOf(telecom()).getLastOutgoingCall().address.toString());
        assertEquals(sims[1], shadowOf(telecom()).getLastOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));

        // With one SIM left, a second call press must start no chooser and place the call at once,
        // which brings the total to two calls.
        telecom().unregisterPhoneAccount(sims[1]);
        main.findViewById(R.id.btnCall).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(2, shadowOf(telecom()).getAllOutgoingCalls().size());
    }

    @Test
    public void missedCallBackOpensTheChooser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        // Puts a missed call from 5551234 into the host call log. The CALLBACK action below must
        // then dial this number.
        HostDataProvider.callLog().call("5551234", CallLog.Calls.MISSED_TYPE, System.currentTimeMillis(), 0, null);
        Intent callBack = new Intent("com.sampleapps.CallerId.action.CALLBACK");
        // startCommand delivers the CALLBACK intent to the service. The chooser it starts is
        // recorded on the application's shadow, not on an activity's shadow, so the next line
        // reads it from there.
        Robolectric.buildService(NotificationHandlerService.class, callBack).create().startCommand(0, 1);
        choose(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), R.id.tv_sim_1);
        assertEquals("tel:5551234", shadowOf(telecom()).getLastOutgoingCall().address.toString());
        assertEquals(sims[0], shadowOf(telecom()).getLastOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    }

    @Test
    public void missedCallWithoutNumberOrNoChecksimCallsNothing() {
        // Two cases must finish the chooser without placing any call: type miss with an empty
        // number, and a number sent with neither type nor checksim.
        choose(new Intent().putExtra("type", "miss").putExtra("num", ""), R.id.tv_sim_1);
        choose(new Intent().putExtra("num", "555"), R.id.tv_sim_2);
        assertTrue(shadowOf(telecom()).getAllOutgoingCalls().isEmpty());
    }
}
