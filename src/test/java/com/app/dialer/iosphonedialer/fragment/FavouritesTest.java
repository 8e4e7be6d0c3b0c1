/*
 * Drives the favourites tab under Robolectric, starting each test from three fake contacts and an
 * emptied favourites table. Contacts are added through the contact picker activity, and the tab's
 * RecyclerView is read back as text. The helpers share state only through the app database and the
 * registered contacts fixture, so a fresh openTab call is needed after any change to see the
 * reloaded list. The tests then check the detail page toggle, duplicate and deleted contacts, how
 * a row tap places a call, and the permission panel.
 */
package com.app.dialer.iosphonedialer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.database.DBDatabase;
import com.app.dialer.iosphonedialer.model.ContactsList;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.FavouriteAdapter;
import dao.FavouriteDao;

/** J09, J10: favourites are picked from the contacts, listed on the tab, called and removed. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Application context used for the favourites database and for resolving expected string
     * resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Kept so a test can delete a registered contact after a favourite already refers to it.
     */
    private ContactsProviderFixture contacts;

    @Before
    public void contacts() {
        // Contact ids 1, 2 and 3 belong to Bob, Alice and Carol. The expected row strings below
        // are built from these names and numbers, so changing them means changing those strings.
        contacts = ContactsProviderFixture.register().phone("1", "Bob", "5550001").phone("2", "Alice", "5550002")
                .phone("3", "Carol", "5550003");
        // Removing every stored favourite first gives each test the empty list its first asserts
        // expect.
        FavouriteDao dao = DBDatabase.getInstance(app).getDao();
        for (ContactsList favourite : dao.getFavourites()) {
            dao.removeFavourite(favourite.contactId);
        }
        // Both contact permissions are granted by default. withoutContactsPermissionAsksForIt
        // revokes the write permission to reach the permission panel.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * Builds a new MainActivity on each call, so the favourites list is loaded again from the
     * database. Idling the main looper lets the tab switch and any posted list work finish before
     * views are read.
     */
    private MainActivity openTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_tab_favourites).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Launches the picker with the intent the main screen started and waits for its adapter. It
     * then binds each row itself and clicks every row whose name matches exactly; a name with no
     * match clicks nothing. Idling lets the pick complete, and the picker must be finishing
     * afterwards.
     */
    private void pick(Intent intent, String name) throws Exception {
        ContactList1Activity picker = Robolectric.buildActivity(ContactList1Activity.class, intent).setup().get();
        ListView list = picker.findViewById(R.id.lv_contacts);
        ContactsProviderFixture.await(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convert view inflates a detached row, so the click reaches the
            // row's listener without the ListView being laid out.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.listview_item__friendNameTextView)).getText().toString().equals(name)) {
                row.findViewById(R.id.root_click).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
    }

    /**
     * Renders the list as name, space, number and a semicolon per row, in adapter order, for
     * example "Carol 5550003;Alice 5550002;". An empty list gives the empty string. Every position
     * must already have a view holder, since findViewHolderForAdapterPosition returns null for a
     * position with no laid-out holder.
     */
    private static String rows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_favourite_list);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            FavouriteAdapter.FavouriteViewHolder row = (FavouriteAdapter.FavouriteViewHolder) list.findViewHolderForAdapterPosition(i);
            text.append(row.binding.tvName.getText()).append(' ').append(row.binding.tvNumber.getText()).append(';');
        }
        return text.toString();
    }

    /**
     * Adds Carol through the empty-state button and Alice through iv_add_favourite, expecting them
     * listed in that order. The first row's info icon opens the detail page for contact 3, whose
     * toggle switches from remove to add, and Carol is gone from the reopened tab.
     */
    @Test
    public void addTwoThroughPickerThenRemoveOneOnDetail() throws Exception {
        MainActivity main = openTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty_list).getVisibility());
        main.findViewById(R.id.btn_add_favourite).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The "from" extra tells the picker it was opened for favourites.
        assertEquals("favourite", intent.getStringExtra("from"));
        pick(intent, "Carol");
        main.findViewById(R.id.iv_add_favourite).performClick();
        pick(shadowOf(main).getNextStartedActivity(), "Alice");

        // A new activity is built so the list is reloaded with both picks.
        main = openTab();
        assertEquals("Carol 5550003;Alice 5550002;", rows(main));
        RecyclerView list = main.findViewById(R.id.rv_favourite_list);
        ((FavouriteAdapter.FavouriteViewHolder) list.findViewHolderForAdapterPosition(0)).binding.infoImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals("3", intent.getStringExtra("contact_id"));
        assertEquals("Favourite", intent.getStringExtra("title"));
        CallHistoryDetailActivity detail = Robolectric.buildActivity(CallHistoryDetailActivity.class, intent).setup().get();
        TextView toggle = detail.findViewById(R.id.txt_option_add_favourites);
        assertEquals(app.getString(R.string.remove_fav), toggle.getText().toString());
        // The click takes effect at once: the label flips to the add text and the next openTab
        // shows only Alice.
        toggle.performClick();
        assertEquals(app.getString(R.string.add_to_fav), toggle.getText().toString());

        assertEquals("Alice 5550002;", rows(openTab()));
    }

    /**
     * Picking Bob twice still yields a single row. Once contact 1 is removed from the contacts
     * provider, the tab lists nothing and shows its empty layout again.
     */
    @Test
    public void aContactIsKeptOnceAndLeftOutOnceDeleted() throws Exception {
        MainActivity main = openTab();
        for (int i = 0; i < 2; i++) {
            main.findViewById(R.id.btn_add_favourite).performClick();
            pick(shadowOf(main).getNextStartedActivity(), "Bob");
        }
        assertEquals("Bob 5550001;", rows(openTab()));
        contacts.remove("1");
        main = openTab();
        assertEquals("", rows(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty_list).getVisibility());
    }

    /**
     * Without CALL_PHONE, a row tap only requests the permission with code 102. With the
     * permission granted, the tap starts an ACTION_CALL intent while another package is the
     * default dialer, and places the call through the telecom service once this app is the
     * default.
     */
    @Test
    public void rowTapCallsTheNumber() throws Exception {
        MainActivity main = openTab();
        main.findViewById(R.id.btn_add_favourite).performClick();
        pick(shadowOf(main).getNextStartedActivity(), "Bob");
        main = openTab();
        RecyclerView list = main.findViewById(R.id.rv_favourite_list);
        View row = ((FavouriteAdapter.FavouriteViewHolder) list.findViewHolderForAdapterPosition(0)).binding.rootLayout;
        row.performClick();
        assertEquals(102, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main).getNextStartedActivity(); // the system's permission screen; no call
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        shadowOf(telecom).setDefaultDialerPackage("com.android.dialer");
        row.performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550001", call.getDataString());

        shadowOf(telecom).setDefaultDialerPackage(app.getPackageName());
        row.performClick();
        assertEquals("tel:5550001", shadowOf(telecom).getOnlyOutgoingCall().address.toString());
    }

    /**
     * With WRITE_CONTACTS denied, the fragment shows its permission panel and hides the add icon.
     * Its grant button requests code 102, the same code the call path uses.
     */
    @Test
    public void withoutContactsPermissionAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_CONTACTS);
        MainActivity main = openTab();
        assertEquals(View.VISIBLE, FavouriteMainFragment.instance.requireView().findViewById(R.id.ll_permission_lay).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_add_favourite).getVisibility());
        FavouriteMainFragment.instance.requireView().findViewById(R.id.btn_grant_permission).performClick();
        assertEquals(102, shadowOf(main).getLastRequestedPermission().requestCode);
    }
}
