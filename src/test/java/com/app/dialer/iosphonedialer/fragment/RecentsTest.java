/*
 * Checks the Recents tab against a seeded call log of five calls on one SIM. Consecutive calls of
 * a number merge into one row, missed calls are coloured and counted in their own list, rows call
 * back or open details, and deletions write through to the log. setUp runs Rx io work on the
 * calling thread, registers one phone account and subscription, and seeds the log and one contact.
 * Each test builds MainActivity through openRecents and reads rows after list() forces a layout.
 * The permission test steps through the panels by pausing and resuming one controller after each
 * change.
 */
package com.app.dialer.iosphonedialer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.HostDataProvider;
import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.model.call.ContactHistoryBean;
import com.daimajia.swipe.SwipeLayout;
import com.icall.callscreen.icalldialer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** J11 Recents tab, J12 deleting call-log entries. */
@RunWith(RobolectricTestRunner.class)
public class RecentsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TelecomManager telecom = app.getSystemService(TelecomManager.class);
    /**
     * Call log fixture, also used to count the calls left after a delete.
     */
    private HostDataProvider log;
    /**
     * Kept so panelsAskForWhatIsMissingInTurn can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // The trampoline scheduler makes io work run synchronously on the test thread, so loads
        // and deletes are done before the asserts run. tearDown resets it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        shadowOf(telecom).setDefaultDialerPackage(app.getPackageName());
        // One SIM: its phone account id is what the call log rows carry.
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName(app, "Sim"), "sim1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1")
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build());
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(SubscriptionInfoBuilder
                .newBuilder().setId(1).setSimSlotIndex(0).setDisplayName("SIM 1").setIconTint(Color.BLUE)
                .buildSubscriptionInfo());
        log = HostDataProvider.callLog();
        // The calls are seeded newest first, one minute apart: 0101 incoming, 0102 missed twice,
        // 0103 outgoing, 0101 incoming. Grouping consecutive calls gives four rows: Alice,
        // "555-0102 (2) ", 555-0103, Alice.
        long now = System.currentTimeMillis();
        log.call("5550101", CallLog.Calls.INCOMING_TYPE, now - 60000, 30, "sim1");
        log.call("5550102", CallLog.Calls.MISSED_TYPE, now - 120000, 0, "sim1");
        log.call("5550102", CallLog.Calls.MISSED_TYPE, now - 180000, 0, "sim1");
        log.call("5550103", CallLog.Calls.OUTGOING_TYPE, now - 240000, 75, "sim1");
        log.call("5550101", CallLog.Calls.INCOMING_TYPE, now - 300000, 10, "sim1");
        // Contact 7, Alice, owns 5550101, so both of that number's rows show the name instead of
        // the number.
        HostDataProvider.contacts().contactRow(7, "Alice", HostDataProvider.PHONE, "5550101", 2);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The user taps the Recents tab (its interstitial fails at once: no ad). */
    private RecyclerView openRecents() {
        // Builds a new activity on each call and stores it in controller and main for the helpers
        // and later lifecycle steps.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.ll_tab_recents).performClick();
        return list();
    }

    /**
     * Idles the main looper so posted updates reach the adapter, then measures and lays out at
     * 1080 by 1920 so child views exist. getChildAt(row) matches the adapter position only while
     * every row fits on screen, as the four or five rows here do.
     */
    private RecyclerView list() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recent_all_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Reads a text view from the row'th laid-out child, so list() must have run since the last
     * change.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void click(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
    }

    /**
     * Finds the permission, default-dialer and empty-state panels in the Recents fragment's view
     * through its static instance.
     */
    private View panel(int id) {
        return RecentsMainFragment.instance.getView().findViewById(id);
    }

    /**
     * Five calls give four rows. The missed row shows the formatted number with its count "(2)" in
     * red plus the SIM name, and the outgoing row shows its outgoing icon. The last call is
     * separated from the first by other numbers, so it stays a row of its own.
     */
    @Test
    public void recentsTabShowsConsecutiveCallsOfANumberAsOneRow() {
        RecyclerView list = openRecents();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Alice", text(list, 0, R.id.contactNameTextView));
        TextView missed = list.getChildAt(1).findViewById(R.id.contactNameTextView);
        assertEquals("555-0102 (2) ", missed.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.simple_red), missed.getCurrentTextColor());
        assertEquals("SIM 1", text(list, 1, R.id.tvInfo));
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.outgoingImg).getVisibility());
        assertEquals("Alice", text(list, 3, R.id.contactNameTextView));
    }

    /**
     * A missed call at the current time becomes the newest call. With the two older misses of
     * 5550102 merged into one entry, the missed list holds two entries.
     */
    @Test
    public void newestCallMissedIsInTheMissedList() {
        log.call("5550104", CallLog.Calls.MISSED_TYPE, System.currentTimeMillis(), 0, "sim1");
        openRecents();
        assertEquals(2, RecentsMainFragment.instance.missedAdapter.getItemCount());
    }

    /**
     * A second calling account must neither stop the list from loading nor change the SIM label on
     * the rows.
     */
    @Test
    public void aCallingAccountBesideTheSimStillLoadsTheList() {
        PhoneAccountHandle sip = new PhoneAccountHandle(new ComponentName(app, "Sip"), "sip1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sip, "SIP")
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build());
        RecyclerView list = openRecents();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("SIM 1", text(list, 1, R.id.tvInfo));
    }

    /**
     * Tapping a row's info area calls the number back through telecom. Its view button opens the
     * detail page with the number, show_logs set, the Recents title and the row's two grouped
     * calls.
     */
    @Test
    public void rowCallsBackAndItsViewButtonOpensTheDetails() {
        RecyclerView list = openRecents();
        click(list, 1, R.id.infoLayout);
        assertEquals("tel:5550102", shadowOf(telecom).getLastOutgoingCall().address.toString());

        click(list, 1, R.id.viewBtn);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CallHistoryDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5550102", intent.getStringExtra("phone_number"));
        assertTrue(intent.getBooleanExtra("show_logs", false));
        assertEquals("Recents", intent.getStringExtra("title"));
        assertEquals(2, ((ContactHistoryBean) intent.getSerializableExtra("contact")).history.size());
    }

    /**
     * Each resume checks three conditions in turn. While WRITE_CALL_LOG is missing, the first
     * panel shows and its button requests code 133. Then a missing BLUETOOTH_CONNECT shows the
     * second panel. Then, if this app is not the default dialer, the default panel shows and its
     * button opens a dialog.
     */
    @Test
    public void panelsAskForWhatIsMissingInTurn() {
        openRecents();
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CALL_LOG);
        // Pausing and resuming the same activity makes the fragment check again without being
        // rebuilt.
        controller.pause().resume();
        assertEquals(View.VISIBLE, panel(R.id.ll_permission_lay).getVisibility());
        assertEquals(View.GONE, panel(R.id.layout_recent).getVisibility());
        panel(R.id.btn_grant_permission).performClick();
        assertEquals(133, shadowOf(main).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALL_LOG);
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        controller.pause().resume();
        assertEquals(View.GONE, panel(R.id.ll_permission_lay).getVisibility());
        assertEquals(View.VISIBLE, panel(R.id.ll_permission_lay1).getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(telecom).setDefaultDialerPackage("com.android.dialer");
        controller.pause().resume();
        assertEquals(View.VISIBLE, panel(R.id.ll_default_lay).getVisibility());
        assertEquals(View.GONE, panel(R.id.ll_permission_lay1).getVisibility());
        panel(R.id.btn_make_default).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opening the swipe layout reveals the delete button. Deleting the missed row removes both of
     * its calls, leaving three calls and three rows, with 555-0103 moving up to row 1.
     */
    @Test
    public void swipeDeleteRemovesEveryCallOfTheRow() {
        RecyclerView list = openRecents();
        ((SwipeLayout) list.getChildAt(1).findViewById(R.id.swipe)).open(true, true);
        click(list, 1, R.id.delete);
        assertEquals(3, log.count("calls"));
        list = list();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("555-0103", text(list, 1, R.id.contactNameTextView));
    }

    /**
     * Seeds an extra outgoing call to *86, older than every other call. Edit mode turns the button
     * into Done and shows a delete icon on each row. Deleting row 0 leaves four calls in the log
     * and four rows.
     */
    @Test
    public void editModeDeletesANumberAndClearAllEmptiesTheLog() {
        log.call("*86", CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis() - 400000, 5, "sim1");
        RecyclerView list = openRecents();
        main.findViewById(R.id.tv_edit).performClick();
        assertEquals("Done", ((TextView) main.findViewById(R.id.tv_edit)).getText().toString());
        list = list();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_delete_recent_call).getVisibility());
        click(list, 0, R.id.iv_delete_recent_call);
        assertEquals(4, log.count("calls"));
        assertEquals(4, list().getAdapter().getItemCount());

        // Clear All opens a confirmation dialog, and its yes button empties both the log and the
        // list, after which the empty layout shows.
        main.findViewById(R.id.tv_clear_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertEquals(0, log.count("calls"));
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, panel(R.id.recent_all_emptyLayout).getVisibility());
    }
}
