/*
 * Drives the contact detail screen through intents shaped like those the Contacts and Recents tabs
 * send, then checks what it shows and what each button starts. setUp fills a contacts provider
 * double with two phones and an email for contact 7 and one phone for contact 8. It also routes
 * RxJava io work onto the calling thread, so the screen's loads finish before the first assertion.
 * The helpers open the screen and idle the main looper, read a text from one row of a list layout,
 * click a view and return the next started activity, and read the last outgoing call.
 */
package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.HostDataProvider;
import com.app.dialer.iosphonedialer.model.call.ContactHistoryBean;
import com.app.dialer.iosphonedialer.model.call.HistoryDetailBean;
import com.icall.callscreen.icalldialer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** J14 the contact / number detail screen, J15 managing the contact from it. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HostDataProvider contacts;
    private CallHistoryDetailActivity screen;

    @Before
    public void setUp() {
        // The trampoline scheduler runs io work on the thread that subscribes, so the screen's
        // loads complete inside setup(). tearDown resets the plugins so later test classes get the
        // normal schedulers back.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        contacts = HostDataProvider.contacts();
        // Alice (id 7) gets three data rows: mobile 5550101, work 5550199 and a home email. Bob
        // (id 8) gets one, so the data table starts with four rows.
        contacts.contactRow(7, "Alice", HostDataProvider.PHONE, "5550101", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        contacts.contactRow(7, "Alice", HostDataProvider.PHONE, "5550199", ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        contacts.contactRow(7, "Alice", HostDataProvider.EMAIL, "alice@example.com", ContactsContract.CommonDataKinds.Email.TYPE_HOME);
        contacts.contactRow(8, "Bob", HostDataProvider.PHONE, "5550200", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** As the Contacts tab opens it. */
    private void openContact() {
        // contact_id is passed as a string and show_logs is false, so this opening expects no call
        // history list.
        open(new Intent(app, CallHistoryDetailActivity.class).putExtra("contact_id", "7")
                .putExtra("show_logs", false).putExtra("title", "Contacts").putExtra("phone_number", "5550101"));
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(CallHistoryDetailActivity.class, intent).setup().get();
        // Idling the main looper runs UI work posted during setup, such as list rows added after
        // the load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int list, int row, int id) {
        View item = ((ViewGroup) screen.findViewById(list)).getChildAt(row);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the click starts no activity; callers that only check the screen's state
     * ignore the result.
     */
    private Intent click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private String lastCall() {
        // The shadow records calls placed through TelecomManager, so the dialled address can be
        // read without a real call.
        return shadowOf(app.getSystemService(TelecomManager.class)).getLastOutgoingCall().address.toString();
    }

    @Test
    public void contactShowsItsNumbersAndEmailAndReachesThem() {
        openContact();
        assertEquals("Alice", ((TextView) screen.findViewById(R.id.txt_contact_details_contact_name)).getText().toString());
        // Each phone number gets its own row, so Alice's two numbers give two children: mobile
        // first, then work.
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.layout_contacts)).getChildCount());
        assertEquals("5550101", text(R.id.layout_contacts, 0, R.id.txt_contact_details_contact_number));
        assertEquals("5550199", text(R.id.layout_contacts, 1, R.id.txt_contact_details_contact_number));
        assertEquals("alice@example.com", text(R.id.layout_email, 0, R.id.txt_contact_details_contact_number));

        // With two numbers the call button shows a chooser dialog instead of dialling. Option
        // index 1 is the second number, so the call goes to tel:5550199.
        click(R.id.loutCall);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals("Dial call in", ((TextView) chooser.findViewById(R.id.label_header)).getText().toString());
        ((ViewGroup) chooser.findViewById(R.id.layout_option)).getChildAt(1).performClick();
        assertEquals("tel:5550199", lastCall());

        // The message button is expected to use 5550101, which is both the number passed in the
        // intent and Alice's first number.
        Intent sms = click(R.id.loutMessage);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:5550101", sms.getDataString());
    }

    @Test
    public void whatsappEmailAndBackDoWhatTheySay() {
        openContact();
        click(R.id.loutWhatsapp);
        // No WhatsApp package is installed in the test environment, so the screen only shows this
        // toast text.
        assertEquals("WhatsApp in not installed", ShadowToast.getTextOfLatestToast());

        // The email button starts a chooser. The wrapped intent is a bare mailto: whose recipients
        // travel in EXTRA_EMAIL.
        Intent chooser = click(R.id.loutEmail);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"alice@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(R.id.back_layout);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unsavedNumberListsItsCallsAndOffersToSaveIt() {
        ArrayList<HistoryDetailBean> history = new ArrayList<>();
        history.add(new HistoryDetailBean(System.currentTimeMillis(), "00:00", CallLog.Calls.MISSED_TYPE, "3"));
        history.add(new HistoryDetailBean(System.currentTimeMillis() - 60000, "00:45", CallLog.Calls.INCOMING_TYPE, "2"));
        // The bean has contact id "0" and no name, and the test expects the number in the name
        // field. Its history lists the missed call first, then the incoming call from a minute
        // earlier.
        ContactHistoryBean bean = new ContactHistoryBean("0", null, "", null, "5550300", history, "", "", "", "", 1, "");
        // As a Recents row's view button opens it.
        open(new Intent(app, CallHistoryDetailActivity.class).putExtra("contact", bean)
                .putExtra("phone_number", "5550300").putExtra("show_logs", true).putExtra("title", "Recents"));
        assertEquals("5550300", ((TextView) screen.findViewById(R.id.txt_contact_details_contact_name)).getText().toString());
        // Log rows follow the bean's history order: the missed call first, then the incoming call
        // with its 00:45 duration.
        assertEquals("Missed Call", text(R.id.layout_logs, 0, R.id.call_type));
        assertEquals("Incoming Call", text(R.id.layout_logs, 1, R.id.call_type));
        assertEquals("00:45", text(R.id.layout_logs, 1, R.id.call_duration));

        // A single number needs no chooser, so the call button dials 5550300 directly.
        click(R.id.loutCall);
        assertEquals("tel:5550300", lastCall());
        // The two add buttons hand the number to the contacts app. One makes a new contact with
        // ACTION_INSERT; the other picks an existing contact with ACTION_INSERT_OR_EDIT on the
        // contact item type.
        Intent add = click(R.id.txt_contact_details_add_contact);
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals("5550300", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        Intent existing = click(R.id.txt_contact_details_add_contact_to_existing);
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, existing.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_ITEM_TYPE, existing.getType());
    }

    @Test
    public void blockOnANumberRowNamesAndBlocksThatNumber() {
        // A second provider double holds blocked numbers. The platform lets only the default
        // dialer write that provider, which is why the next line makes this app the default
        // dialer.
        HostDataProvider blocked = HostDataProvider.blockedNumbers();
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        openContact();
        ((ViewGroup) screen.findViewById(R.id.layout_contacts)).getChildAt(1).findViewById(R.id.text_block).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Block 5550199 ?", ((TextView) dialog.findViewById(R.id.tv_block_title)).getText().toString());
        dialog.findViewById(R.id.tv_block).performClick();
        // Confirming writes exactly one row, which the query below finds again by its
        // original_number.
        assertEquals(1, blocked.count("blocked"));
        try (Cursor row = app.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null,
                "original_number = ?", new String[]{"5550199"}, null)) {
            assertTrue(row.moveToFirst());
        }
    }

    @Test
    public void deleteAfterItsDialogRemovesTheContactAndCloses() {
        openContact();
        click(R.id.txt_option_delete_contact);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete Alice ?",
                ((TextView) dialog.findViewById(R.id.tv_delete_title)).getText().toString());
        // The confirm view uses the tv_block id here too. Deleting Alice removes her three data
        // rows, leaving only Bob's one of the original four, and the screen closes.
        dialog.findViewById(R.id.tv_block).performClick();
        assertEquals(1, contacts.count("data"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editAndShareHandTheContactToTheContactsApp() {
        openContact();
        Intent edit = click(R.id.text_edit_contact);
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        // Edit targets the contact's URI built from id 7.
        assertEquals("content://com.android.contacts/contacts/7", edit.getDataString());
        Intent share = click(R.id.txt_contact_details_share_number);
        // Share sends the contact as a vCard stream from the contacts provider's as_vcard path,
        // keyed by the contact's lookup key.
        assertEquals("text/x-vcard", share.getType());
        assertEquals("content://com.android.contacts/contacts/as_vcard/key7",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
