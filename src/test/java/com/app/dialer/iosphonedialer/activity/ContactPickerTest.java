/*
 * Checks the contact picker screen, which its "from" extra puts into one of several modes, each
 * storing the picked contact somewhere different before the picker finishes. Each test registers a
 * contacts provider fixture with Bob (id 1) and Alice (id 2), opens the picker in a mode, waits
 * for the list adapter and clicks a row's root view. The permission prompt and the add and back
 * buttons are covered too.
 */
package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;

import com.app.dialer.iosphonedialer.database.DBDatabase;
import com.app.dialer.iosphonedialer.fragment.ContactsProviderFixture;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** J17: the contact picker stores the picked contact as its "from" mode says, then finishes. */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void contacts() {
        ContactsProviderFixture.register().phone("1", "Bob", "5550001").phone("2", "Alice", "5550002");
        // Clears any favourite left on contact 1 in the shared database, so the favourite check
        // below can only pass through this pick.
        DBDatabase.getInstance(app).getDao().removeFavourite("1");
    }

    private ContactList1Activity open(String from) {
        Intent intent = new Intent(app, ContactList1Activity.class).putExtra("from", from);
        return Robolectric.buildActivity(ContactList1Activity.class, intent).setup().get();
    }

    private static ListView loaded(ContactList1Activity picker) throws Exception {
        ListView list = picker.findViewById(R.id.lv_contacts);
        // The list adapter is set only after the contacts load, so this polls until it appears.
        ContactsProviderFixture.await(() -> list.getAdapter() != null);
        return list;
    }

    /** Picks the second row (Bob, after Alice). */
    private static void pickBob(ContactList1Activity picker) throws Exception {
        ListView list = loaded(picker);
        // getView builds row 1 outside any layout pass. Clicking its root_click view is how a pick
        // is made.
        list.getAdapter().getView(1, null, list).findViewById(R.id.root_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void eachModeStoresThePick() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        pickBob(open("favourite"));
        // favourite mode marks contact id 1, which is Bob's, in the app's database.
        assertTrue(DBDatabase.getInstance(app).getDao().isFavourite("1"));

        pickBob(open("blockList"));
        // blockList mode inserts Bob's number into the platform blocked numbers provider. It is
        // the first insert recorded on the resolver.
        ShadowContentResolver.InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(BlockedNumberContract.BlockedNumbers.CONTENT_URI, insert.getUri());
        assertEquals("5550001", insert.getContentValues().getAsString("original_number"));

        pickBob(open("fakeCall"));
        // fakeCall mode records the pick in static fields of Constant: a flag, and the row
        // position 1.
        assertTrue(Constant.isFakeCallSelected);
        assertEquals(1, Constant.fakeCallPosition);

        ContactList1Activity picker = open("speedDialCall");
        pickBob(picker);
        // speedDialCall mode sets other Constant statics and starts the success screen tagged
        // SpeedDial.
        assertTrue(Constant.songEnabled);
        assertEquals(1, Constant.selectedLanguageIndex);
        Intent success = shadowOf(picker).getNextStartedActivity();
        assertEquals(SuccessFunctionActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("SpeedDial", success.getStringExtra("fromSuccess"));
        Constant.songEnabled = false; // no speed-dial screen takes this pick up here; later tests start clean
    }

    @Test
    public void withoutPermissionAsksThenListsAfterGrant() throws Exception {
        ContactList1Activity picker = open("favourite");
        // No contacts permission is granted in this test, so the permission layout shows first.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_permission_lay).getVisibility());
        picker.findViewById(R.id.btn_grant_permission).performClick();
        // The grant button requests permissions with request code 102, which the result call below
        // reuses.
        assertEquals(102, shadowOf(picker).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // The result is delivered by hand with two granted entries, since 0 is PERMISSION_GRANTED.
        // The picker then lists both contacts and hides the prompt.
        picker.onRequestPermissionsResult(102, new String[0], new int[]{0, 0});
        assertEquals(2, loaded(picker).getAdapter().getCount());
        assertEquals(View.GONE, picker.findViewById(R.id.ll_permission_lay).getVisibility());
    }

    @Test
    public void addOpensTheEditorAndBackFinishes() throws Exception {
        ContactList1Activity picker = open("favourite");
        // The add button opens the system contact editor with ACTION_INSERT on the contacts URI.
        picker.findViewById(R.id.iv_add).performClick();
        Intent add = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, add.getData());
        picker.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
    }
}
