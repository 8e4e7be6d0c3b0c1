/*
 * Checks the full call log screen: reaching it from the Recents tab, switching to its missed
 * segment, loading when there are more calling accounts than SIMs, and reloading on call log
 * changes until it is destroyed. setUp grants the needed permissions, makes the app the default
 * dialer, starts the ad manager and seeds a call log double with five calls, newest first. RxJava
 * io work runs on the calling thread, so each load is done once the looper idles. list() gives a
 * RecyclerView a fixed 1080 by 1920 size so that its rows exist for inspection.
 */
package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.app.dialer.iosphonedialer.HostDataProvider;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.time.Duration;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** J13 the full call log screen and its live observer. */
@RunWith(RobolectricTestRunner.class)
public class CallLogScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HostDataProvider log;
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        // As after the splash: the ad manager exists, so screens load their banner.
        AdsManager.initAds(app);
        log = HostDataProvider.callLog();
        // Registers an empty contacts double so the screen's contact lookups have a provider to
        // query.
        HostDataProvider.contacts();
        // Newest first: a missed call, then as in the Recents tab.
        log.call("5550102", CallLog.Calls.MISSED_TYPE, now - 30000, 0, null);
        log.call("5550101", CallLog.Calls.INCOMING_TYPE, now - 60000, 30, null);
        log.call("5550102", CallLog.Calls.MISSED_TYPE, now - 120000, 0, null);
        log.call("5550102", CallLog.Calls.MISSED_TYPE, now - 180000, 0, null);
        log.call("5550103", CallLog.Calls.OUTGOING_TYPE, now - 240000, 75, null);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static RecyclerView list(android.app.Activity activity, int id) {
        // Idles first so pending adapter updates land, then measures and lays out the list.
        // Without layout, a RecyclerView in a test has no child views to read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void showAllOpensTheFullLogWithItsMissedSegment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_tab_recents).performClick();
        RecyclerView recents = list(main, R.id.recent_all_recycler_view);
        // The fourth row carries the show-all button that leads to the full log.
        recents.getChildAt(3).findViewById(R.id.button_show_all_history).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CallLogActivity.class.getName(), intent.getComponent().getClassName());

        CallLogActivity screen = Robolectric.buildActivity(CallLogActivity.class, intent).setup().get();
        assertEquals(4, list(screen, R.id.recent_all_recycler_view).getAdapter().getItemCount());
        ((SegmentedButtonGroup) screen.findViewById(R.id.buttonGroup_recent)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frame_missed).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.frame_all).getVisibility());
        RecyclerView missed = list(screen, R.id.recent_missed_recycler_view);
        assertEquals(1, missed.getAdapter().getItemCount());
        // The missed row shows the number as 555-0102, with the call count in brackets and a
        // trailing space.
        assertEquals("555-0102 (3) ", ((TextView) missed.getChildAt(0).findViewById(R.id.contactNameTextView)).getText().toString());

        screen.findViewById(R.id.back_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loadsWithMoreCallingAccountsThanSims() {
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        // Registers two enabled call-provider accounts against one active subscription; the screen
        // must still list all four rows.
        for (String id : new String[]{"sim1", "sip1"}) {
            telecom.registerPhoneAccount(PhoneAccount.builder(new PhoneAccountHandle(new ComponentName(app, id), id), id)
                    .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build());
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(SubscriptionInfoBuilder
                .newBuilder().setId(1).setSimSlotIndex(0).setDisplayName("SIM 1").buildSubscriptionInfo());
        CallLogActivity screen = Robolectric.buildActivity(CallLogActivity.class).setup().get();
        assertEquals(4, list(screen, R.id.recent_all_recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void reloadsWhenTheCallLogChangesUntilDestroyed() {
        ActivityController<CallLogActivity> controller = Robolectric.buildActivity(CallLogActivity.class).setup();
        assertEquals(4, list(controller.get(), R.id.recent_all_recycler_view).getAdapter().getItemCount());
        // Adding a call through the provider double fires the screen's observer, so the list grows
        // to five rows without reopening the screen.
        log.call("5550104", CallLog.Calls.OUTGOING_TYPE, now, 12, null);
        assertEquals(5, list(controller.get(), R.id.recent_all_recycler_view).getAdapter().getItemCount());

        // After destroy, no observer stays registered on the call log URI, so later changes cannot
        // reach the finished screen.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(CallLog.Calls.CONTENT_URI).isEmpty());
    }
}
