/*
 * Tests MainActivity's Contacts tab against ContactsProviderFixture, which serves contact rows
 * under the contacts authority. openTab optionally grants contact permissions, builds
 * MainActivity, clicks the Contacts tab and idles the looper. The list fills from a load the app
 * runs off the main thread, so tests call ContactsProviderFixture.await until rv_contacts has an
 * adapter before they read rows. The tests cover sort order and index letters, one row per
 * contact, the sidebar's vibration, ContactBean.equals, the permission prompt and the toast after
 * adding a contact.
 */
package com.app.dialer.iosphonedialer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.model.ContactBean;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/** J16: the Contacts tab lists the phone's contacts under their index letters and opens one. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {

    /**
     * With granted false no permission is given, which is how withoutPermissionAsksForIt reaches
     * the tab's permission prompt.
     */
    private MainActivity openTab(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_tab_contacts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsContactsInOrderAndOpensOne() throws Exception {
        // Contacts are added out of order and with mixed case, plus Dave, who has only an email.
        // The list must hold exactly the three phone contacts, sorted ignoring case, so lower-case
        // carol comes last under C.
        ContactsProviderFixture.register().phone("3", "carol", "555 0003").phone("1", "Bob", "5550001")
                .phone("2", "Alice", "5550002").add("4", "Dave", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "d@x.org");
        MainActivity activity = openTab(true);
        ListView list = activity.findViewById(R.id.rv_contacts);
        // await polls at most 300 times, idling the looper and sleeping 10 ms each time, which
        // caps the wait at about three seconds before a final idle.
        ContactsProviderFixture.await(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        String[] names = {"Alice", "Bob", "carol"};
        String[] headers = {"A", "B", "C"};
        for (int i = 0; i < 3; i++) {
            // A null convertView makes the adapter inflate a fresh row, so each row's name and
            // header letter are read straight from what getView returns.
            View row = adapter.getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.listview_item__friendNameTextView)).getText().toString());
            assertEquals(headers[i], ((TextView) row.findViewById(R.id.header_text)).getText().toString());
        }
        // Row 1 is Bob, contact 1 with number 5550001. Clicking his root_click view must open
        // CallHistoryDetailActivity with those ids and with show_logs false.
        adapter.getView(1, null, list).findViewById(R.id.root_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallHistoryDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("contact_id"));
        assertEquals("5550001", started.getStringExtra("phone_number"));
        assertFalse(started.getBooleanExtra("show_logs", true));
    }

    @Test
    public void oneRowPerContactWithItsFirstNumber() throws Exception {
        // Contact 1 has two numbers, and its row must keep 5550002, the one added first. Bob is
        // added after the account type changes, so his row carries the other account and is left
        // out, leaving Alice and Zed.
        ContactsProviderFixture contacts = ContactsProviderFixture.register().phone("1", "Alice", "5550002")
                .phone("1", "Alice", "5550009").phone("2", "Zed", "5550003");
        contacts.account = "com.whatsapp";
        contacts.phone("4", "Bob", "5550001");
        MainActivity activity = openTab(true);
        ListView list = activity.findViewById(R.id.rv_contacts);
        ContactsProviderFixture.await(() -> list.getAdapter() != null);
        // One row per contact, with its first number; WhatsApp rows are left out.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("5550002", ((ContactBean) list.getAdapter().getItem(0)).number);
        assertEquals("Zed", ((ContactBean) list.getAdapter().getItem(1)).name);
    }

    @Test
    public void sidebarJumpVibratesOncePerSection() throws Exception {
        ContactsProviderFixture.register().phone("1", "Alice", "1").phone("2", "Bob", "2").phone("3", "Carol", "3");
        MainActivity activity = openTab(true);
        ListView list = activity.findViewById(R.id.rv_contacts);
        ContactsProviderFixture.await(() -> list.getAdapter() != null);
        View sidebar = activity.findViewById(R.id.section_sidebar);
        // The touch lands five sixths of the way down the sidebar. ACTION_DOWN there must vibrate
        // for 50 ms.
        float y = sidebar.getHeight() * 5 / 6f;
        sidebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 4, y, 0));
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        // Resets the shadow vibrator, so the next check sees only what the move causes.
        ShadowVibrator.reset();
        // A move one pixel further stays in the same section, so no new vibration starts.
        sidebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 4, y + 1, 0));
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void contactComparedWithNothingAnotherTypeOrAContactWithoutKeyIsNotEqual() {
        // equals must return false, without throwing, for null, for an object of another type, and
        // for a bean whose key was never set.
        ContactBean alice = new ContactBean();
        alice.key = "key1";
        assertFalse(alice.equals(null));
        assertFalse(alice.equals("key1"));
        assertFalse(alice.equals(new ContactBean()));
    }

    @Test
    public void withoutPermissionAsksForIt() {
        ContactsProviderFixture.register();
        MainActivity activity = openTab(false);
        // The tab's views are reached through the fragment's static instance field, because the
        // prompt and main layouts belong to the fragment.
        View tab = ContactsMainFragment.instance.requireView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_permission_lay).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_main_lay).getVisibility());
        tab.findViewById(R.id.btn_grant_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The grant button must request READ_CONTACTS and WRITE_CONTACTS, in that order, under
        // request code 144.
        assertEquals(144, request.requestCode);
        assertEquals("[android.permission.READ_CONTACTS, android.permission.WRITE_CONTACTS]",
                java.util.Arrays.toString(request.requestedPermissions));
    }

    @Test
    public void addContactOpensEditorAndToastsItsResult() {
        ContactsProviderFixture.register();
        MainActivity activity = openTab(true);
        activity.findViewById(R.id.iv_add_contact).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, add.getAction());
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, add.getType());
        // receiveResult sends RESULT_OK back to the activity for the editor intent it started. The
        // activity must answer that result with the Added Contact toast.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        assertEquals("Added Contact", ShadowToast.getTextOfLatestToast());
    }
}
