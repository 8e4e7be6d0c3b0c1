/*
 * Robolectric tests check that an incoming call that ends while still ringing, and is logged as
 * missed, makes CallLogNotificationsService post notification 4244 and raise the "missed_count"
 * preference, and that the notification's actions reset both. The missed helper drives TelecomHost
 * from ringing to removal, runs the started service by hand, and polls until the count moves. The
 * press helper sends a PendingIntent and runs the NotificationHandlerService that the intent
 * starts. The count builds up across calls within one test, so the second test's two calls produce
 * the summary form.
 */
package com.app.dialer.iosphonedialer.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.Call;
import android.telecom.TelecomManager;

import com.app.dialer.iosphonedialer.HostDataProvider;
import com.app.dialer.iosphonedialer.service.NotificationHandlerService;
import com.app.dialer.iosphonedialer.service.TelecomHost;
import com.app.dialer.iosphonedialer.utils.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J49, J50: a call that rings out unanswered posts the missed-call notification; its actions call back or clear it. */
@RunWith(RobolectricTestRunner.class)
public class MissedCallNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private final Preference preference = new Preference(app);
    private HostDataProvider log;
    private TelecomHost telecom;

    @Before
    public void host() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        log = HostDataProvider.callLog();
        // This contact row makes "5551234" resolve to "Ann", which the first test expects as the
        // notification text; "5550009" has no row.
        HostDataProvider.contacts().contactRow(7, "Ann", HostDataProvider.PHONE, "5551234", 2);
        telecom = new TelecomHost();
    }

    /** A call from number rings out; the host logs it as missed and the service asks for the notification. */
    private Notification missed(String number) throws InterruptedException {
        // The count is read before the call so the loop below can notice when the service has
        // incremented it.
        int count = preference.prefs.getInt("missed_count", 0);
        Call call = telecom.add(number, Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        // The log row is written before the call is removed, so the missed entry is already there
        // when removal starts the update.
        log.call(number, CallLog.Calls.MISSED_TYPE, System.currentTimeMillis(), 0, null);
        telecom.remove(call);
        // Removing a ringing incoming call must have started exactly this service; the next line
        // checks that.
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(CallLogNotificationsService.class.getName(), update.getComponent().getClassName());
        // Robolectric records started services but does not run them, so the service is built and
        // started here from the recorded intent.
        Robolectric.buildService(CallLogNotificationsService.class, update).create().startCommand(0, 1);
        // Polls for at most 200 × 20 ms = 4 s, idling the main looper each round, and stops as
        // soon as the count differs from the starting value. If it never changes, the helper
        // returns whatever notification 4244 holds, possibly null.
        for (int i = 0; i < 200 && preference.prefs.getInt("missed_count", 0) == count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(manager).getNotification(4244);
    }

    private void press(PendingIntent action) throws PendingIntent.CanceledException {
        // Sending the action only records a service start; the next line takes that intent and
        // runs it.
        action.send();
        Robolectric.buildService(NotificationHandlerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    @Test
    public void missedCallIsNotifiedAndCallBackCallsIt() throws Exception {
        Notification notification = missed("5551234");
        assertEquals("Missed Call", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ann", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, preference.prefs.getInt("missed_count", 0));
        assertEquals("CALL BACK", notification.actions[0].title.toString());
        assertEquals("MESSAGE", notification.actions[1].title.toString());

        // Call back should dial the number, cancel the notification and set the count back to 0.
        press(notification.actions[0].actionIntent);
        assertEquals("tel:5551234", shadowOf(app.getSystemService(TelecomManager.class)).getLastOutgoingCall().address.toString());
        assertNull(shadowOf(manager).getNotification(4244));
        assertEquals(0, preference.prefs.getInt("missed_count", 0));
    }

    @Test
    public void moreMissedCallsShowOnlyTheCountAndDismissClearsIt() throws Exception {
        missed("5551234");
        Notification notification = missed("5550009");
        assertEquals("2 Missed calls", notification.extras.getString(Notification.EXTRA_TEXT));
        // Once two calls are missed the notification carries no actions, only the count.
        assertNull(notification.actions);

        // The delete intent is what dismissing the notification sends; it must reset the count and
        // cancel the notification just as call back does.
        press(notification.deleteIntent);
        assertEquals(0, preference.prefs.getInt("missed_count", 0));
        assertNull(shadowOf(manager).getNotification(4244));
    }

    @Test
    public void answeredCallIsNotMissed() {
        Call call = telecom.add("5551234", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        telecom.setState(call, Call.STATE_ACTIVE);
        telecom.remove(call);
        // A call that went active before removal must start no service at all, so nothing is
        // counted as missed.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
