/*
 * Drives the blocked-numbers page of the settings detail screen under Robolectric, backed by two
 * in-memory content providers registered in setUp: one answers on the blocked-number authority and
 * one on the contacts authority. The first test blocks a typed number and a contact picked from
 * the contact list, then unblocks the typed one and reads the store back through blocked(). The
 * second test starts with Bluetooth-connect denied and another package as default dialer, and
 * follows the permission panel and then the make-default panel until the list shows. setUp must
 * run first so that both providers answer the page's first queries.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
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

import java.util.ArrayList;
import java.util.List;

/** J24: the blocked-numbers screen over the host's blocked-number store. */
@RunWith(RobolectricTestRunner.class)
public class BlockedUsersTest {

    /** The host's blocked numbers: a number is stored once, blocking it again replaces its row. */
    public static class BlockedProvider extends ContentProvider {
        /**
         * Each setupContentProvider call in setUp builds a new instance, so every test starts with
         * a new, empty table.
         */
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            // A null path makes SQLite open a memory-only database, so nothing outlives this
            // provider instance.
            db = SQLiteDatabase.create(null);
            // UNIQUE ON CONFLICT REPLACE on original_number means blocking a number a second time
            // deletes the old row and inserts a new one with a new _id, rather than failing.
            db.execSQL("CREATE TABLE b (_id INTEGER PRIMARY KEY, original_number TEXT UNIQUE ON CONFLICT REPLACE, e164_number TEXT)");
            return true;
        }
        /**
         * The Uri is ignored; the caller's projection, selection and sort go straight to the
         * single table, with no grouping.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return db.query("b", p, s, a, null, null, o); }
        /**
         * The new row id is appended to the caller's URI, so the returned item URI ends in the id
         * that delete reads back.
         */
        @Override public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, db.insert("b", null, v)); }
        /**
         * The selection is ignored and only the URI's last path segment picks the row, so callers
         * must delete through an item URI; any other URI removes no row and returns 0.
         */
        @Override public int delete(Uri u, String s, String[] a) { return db.delete("b", "_id = ?", new String[]{u.getLastPathSegment()}); }
        /**
         * Reports no rows changed and leaves the table as it is.
         */
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri u) { return null; }
    }

    /** The host's contacts: Ann, 0123456789 (phone rows and the lookup by number). */
    public static class ContactsProvider extends BlockedProvider {
        /**
         * Only query is overridden, so this class also inherits the table setup and the other
         * methods. Each call builds a MatrixCursor from the requested projection and ignores the
         * selection and sort.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The cursor's columns are exactly the projection the caller asked for.
            MatrixCursor c = new MatrixCursor(p);
            // Phone-lookup URIs match only when the last segment is exactly 0123456789, and every
            // other path returns Ann's row. For example, a lookup ending in 555 gets an empty
            // cursor, so that number has no contact name.
            if (!u.getPath().startsWith("/phone_lookup/") || "0123456789".equals(u.getLastPathSegment())) {
                Object[] row = new Object[p.length];
                for (int i = 0; i < p.length; i++) {
                    // Each requested column is filled by name: display_name gives Ann, data1 gives
                    // the number, _id and contact_id give 7, and any other column is null.
                    row[i] = p[i].equals("display_name") ? "Ann" : p[i].equals("data1") ? "0123456789"
                            : p[i].equals("_id") || p[i].equals("contact_id") ? "7" : null;
                }
                // At most one row is added, so the contact picker lists a single contact at
                // position 0.
                c.addRow(row);
            }
            // An empty cursor here means the lookup missed.
            return c;
        }
    }

    /**
     * Set again in setUp before every test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Grants the permissions the page and the contact picker check; the second test denies
        // Bluetooth-connect again to reach the permission panel.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // Makes this app the default dialer so the first test sees the list itself; the second
        // test hands the role to another package.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        // Registers under BlockedNumberContract's authority, so the page's resolver calls reach
        // the SQLite table above.
        Robolectric.setupContentProvider(BlockedProvider.class, BlockedNumberContract.AUTHORITY);
        // Routes every query on the contacts authority to ContactsProvider, including phone rows
        // and lookups by number.
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
    }

    private static void idle() {
        // Runs everything queued on the main looper, so posted UI work has landed before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the store directly, not the page: the original_number of each row in _id order.
     * Because of REPLACE, a number blocked again moves to the end.
     */
    private List<String> blocked() {
        List<String> list = new ArrayList<>();
        // try-with-resources closes the cursor even when the loop throws.
        try (Cursor c = app.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                new String[]{"original_number"}, null, null, "_id")) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }

    @Test
    public void blockManuallyAndFromContacts_thenUnblockOne() throws Exception {
        // Creates, starts and resumes the host with fragmentFlag 4, the same extra both tests
        // pass.
        ActivityController<SettingDetailsActivity> controller = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(app, SettingDetailsActivity.class).putExtra("fragmentFlag", 4)).setup();
        SettingDetailsActivity host = controller.get();
        idle();

        // Add -> Manually: an empty number is refused, 555 is blocked.
        host.findViewById(R.id.iv_add).performClick();
        // The add button's choice sheet is the latest dialog; tapping Manually makes the
        // number-entry dialog the latest one, and it is captured next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_manually).performClick();
        Dialog manual = ShadowDialog.getLatestDialog();
        // Tapping Block with the field still empty should only show a toast.
        manual.findViewById(R.id.tv_block).performClick();
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        // The refused entry wrote nothing to the store.
        assertEquals(0, blocked().size());
        ((EditText) manual.findViewById(R.id.et_manual_number)).setText("555");
        manual.findViewById(R.id.tv_block).performClick();
        // Lets any work posted by the block tap finish before the next step.
        idle();

        // Add -> Import: the picker (blockList mode) blocks the tapped contact's number.
        host.findViewById(R.id.iv_add).performClick();
        // Import starts an activity rather than showing a dialog; the shadow records the intent
        // instead of launching it, so the test builds the picker from that intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_import).performClick();
        Intent pick = shadowOf(host).getNextStartedActivity();
        // The from extra set to blockList puts the picker in the mode where tapping a contact
        // blocks that contact's number.
        assertEquals("blockList", pick.getStringExtra("from"));
        // Setup takes the picker through resume, which starts it loading contacts.
        ContactList1Activity picker = Robolectric.buildActivity(ContactList1Activity.class, pick).setup().get();
        // Main-looper idling alone does not fill the adapter, so the loop polls up to 200 times,
        // 10 ms apart (about two seconds), idling on each pass until the adapter is set.
        for (int i = 0; i < 200 && picker.adapter == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // Inflates row 0, which is Ann, the only contact ContactsProvider returns, and taps its
        // clickable root.
        picker.adapter.getView(0, null, picker.binding.lvContacts).findViewById(R.id.root_click).performClick();
        // Lets the block write and the picker's finish run.
        idle();
        assertTrue(picker.isFinishing());
        // Pausing and resuming runs the page's resume path again, and the list then picks up the
        // row the picker wrote.
        controller.pause().resume();
        idle();

        ViewGroup rows = host.findViewById(R.id.rv_blocked_contact);
        // Two rows in insertion order: 555 first, shown by its number because its lookup finds no
        // contact, then Ann.
        assertEquals(2, rows.getChildCount());
        assertEquals("555", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Ann", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // The contact row shows the name and the stored number separately.
        assertEquals("0123456789", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_number)).getText().toString());

        // Unblock 555 after its dialog: the contact's number stays blocked.
        rows.getChildAt(0).findViewById(R.id.iv_unblock).performClick();
        // The unblock icon opens a confirmation dialog, which is the latest dialog.
        Dialog unblock = ShadowDialog.getLatestDialog();
        // The title is built from the row's number, so 555 gives "Unblock 555?".
        assertEquals("Unblock 555?", ((TextView) unblock.findViewById(R.id.tv_title)).getText().toString());
        unblock.findViewById(R.id.tv_unblock).performClick();
        idle();
        // The same RecyclerView loses the row without a resume, so the page removes the row itself
        // once the delete is done.
        assertEquals(1, rows.getChildCount());
        // Only the contact's number is left, so the delete removed 555's own row by its id.
        assertEquals(List.of("0123456789"), blocked());
    }

    @Test
    public void withoutPermissionOrDialerRole_promptsTakeTheListsPlace() {
        // Starts with neither condition met: Bluetooth-connect is denied and another package holds
        // the dialer role.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage("com.android.dialer");
        ContentValues values = new ContentValues();
        values.put("original_number", "555");
        // Seeds 555 before the page opens, so the list has a row to show once both conditions
        // hold.
        app.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
        ActivityController<SettingDetailsActivity> controller = Robolectric.buildActivity(SettingDetailsActivity.class,
                new Intent(app, SettingDetailsActivity.class).putExtra("fragmentFlag", 4)).setup();
        SettingDetailsActivity host = controller.get();
        idle();
        // While the permission is missing, the permission panel takes the list's place.
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_permission_lay).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rv_blocked_contact).getVisibility());

        host.findViewById(R.id.btn_grant_permission).performClick();
        // The grant button asks for the permission with request code 1111.
        assertEquals(1111, shadowOf(host).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Granting and then pausing and resuming plays the return from the system dialog; the page
        // checks again on resume and moves on to the default-dialer panel.
        controller.pause().resume();
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_default_lay).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rv_blocked_contact).getVisibility());

        // Add offers the make-default dialog instead of the block sheet; it asks for the dialer role.
        shadowOf(host.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_DIALER);
        // With the dialer role available and not held, Add opens the make-default dialog rather
        // than the block sheet.
        host.findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_set_default).performClick();
        // The set-default button starts the role request for a result, and the shadow records it
        // instead of running it.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        // The dialer package is switched before the result arrives, so the resume that follows
        // sees this app as default.
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        // Hands RESULT_OK back to the host, as the system would after the role is granted.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null);
        controller.pause().resume();
        // Lets the reload that the resume posted finish.
        idle();
        ViewGroup rows = host.findViewById(R.id.rv_blocked_contact);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // The seeded 555 has no matching contact, so its row shows the bare number.
        assertEquals("555", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
