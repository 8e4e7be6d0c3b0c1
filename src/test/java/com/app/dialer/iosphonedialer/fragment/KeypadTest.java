/*
 * Exercises the keypad tab, which the main screen shows first. Typed digits filter two fake
 * contacts, the call button places a call or hands it to another dialer, and an unmatched number
 * offers to add a contact. openKeypad is public and static so other tests can reuse the same
 * setup. Each test presses keys through type, which waits for the background filter before the
 * first-name view is read.
 */
package com.app.dialer.iosphonedialer.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18: the keypad tab (the main screen opens on it). */
@RunWith(RobolectricTestRunner.class)
public class KeypadTest {
    private MainActivity main;

    /**
     * Accessor for the telecom service, whose shadow sets the default dialer and records outgoing
     * calls.
     */
    public static TelecomManager telecom() {
        return (TelecomManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELECOM_SERVICE);
    }

    /** Host contacts Alice 555 0101 and Bob 777; contacts and phone granted; the app is the default dialer. */
    public static MainActivity openKeypad() throws Exception {
        ContactsProviderFixture.register().phone("1", "Alice", "555 0101").phone("2", "Bob", "777");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        shadowOf(telecom()).setDefaultDialerPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_contact_list);
        // The keypad's contact list loads asynchronously. Waiting until both contacts are in the
        // adapter means later filtering runs against the full list.
        ContactsProviderFixture.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        return main;
    }

    @Before
    public void setUp() throws Exception {
        main = openKeypad();
    }

    /** Presses the keys, then lets the contact filter (a background thread) publish. */
    private TextView type(int... keys) throws Exception {
        // Each id is a keypad button. Passing no ids only waits, which lets text set directly on
        // the pad be filtered.
        for (int key : keys) main.findViewById(key).performClick();
        TextView first = main.findViewById(R.id.tv_first_name);
        // The condition never holds, so this returns only when await stops waiting, which gives
        // the filter thread that whole time to publish.
        ContactsProviderFixture.await(() -> false);
        return first;
    }

    /**
     * Typing 5, 5, 5 matches Alice's 555 0101, and Call places "tel:555" through telecom because
     * the app is the default dialer. Text set to "555 0101", space included, still matches Alice.
     */
    @Test
    public void typedDigitsShowTheMatchingContactAndCallPlacesTheCall() throws Exception {
        assertEquals("Alice", type(R.id.btn5, R.id.btn5, R.id.btn5).getText().toString());
        main.findViewById(R.id.btnCall).performClick();
        assertEquals("tel:555", shadowOf(telecom()).getLastOutgoingCall().address.toString());
        // A number pasted with its spaces finds its contact too.
        ((TextView) main.findViewById(R.id.edPad)).setText("555 0101");
        assertEquals("Alice", type().getText().toString());
    }

    @Test
    public void noMatchOffersAddNumberWithTheTypedNumberAfterClear() throws Exception {
        // Pressing 9, 8 and then clear leaves "9", which matches no contact. The first-name slot
        // turns into an "Add Number" action whose ACTION_INSERT intent carries that digit as its
        // phone extra.
        TextView first = type(R.id.btn9, R.id.btn8, R.id.btnclear);
        assertEquals("9", ((TextView) main.findViewById(R.id.edPad)).getText().toString());
        assertEquals("Add Number", first.getText().toString());
        first.performClick();
        // The insert is started for a result, so it is read from the for-result queue rather than
        // from getNextStartedActivity.
        Intent insert = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("9", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void callRoutesByDefaultDialerAndAsksForThePermissionFirst() throws Exception {
        // Star and hash stay in the number: pressing 7, * and # dials "tel:7*#".
        type(R.id.btn7, R.id.btnStar, R.id.btnHash);
        // With another package as the default dialer, the call leaves the app as an ACTION_CALL
        // intent instead of a telecom call.
        shadowOf(telecom()).setDefaultDialerPackage("com.android.dialer");
        main.findViewById(R.id.btnCall).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:7*#", call.getDataString());

        // Without CALL_PHONE, the button requests the permission with code 103, and no call
        // reaches telecom.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        main.findViewById(R.id.btnCall).performClick();
        assertEquals(103, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(shadowOf(telecom()).getAllOutgoingCalls().isEmpty());
    }
}
