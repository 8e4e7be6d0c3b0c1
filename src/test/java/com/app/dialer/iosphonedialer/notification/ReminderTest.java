/*
 * A test checks that picking "5 min" in the Remind-me sheet of the ringing screen declines the
 * call and starts NotificationService with reminder_time 5. That service sets an RTC_WAKEUP alarm
 * five minutes ahead; firing the alarm posts notification 4245, whose CALL action dials the caller
 * and cancels the notification. press sends an action's PendingIntent and runs the
 * NotificationHandlerService it must have started.
 */
package com.app.dialer.iosphonedialer.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;

import com.app.dialer.iosphonedialer.HostDataProvider;
import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.app.dialer.iosphonedialer.service.HostCalls;
import com.app.dialer.iosphonedialer.service.NotificationHandlerService;
import com.app.dialer.iosphonedialer.service.NotificationService;
import com.app.dialer.iosphonedialer.service.TelecomHost;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Arrays;

/** J46, J47, J50: "Remind me" on the ringing screen declines, and the reminder rings back at the chosen time. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void press(PendingIntent action) throws PendingIntent.CanceledException {
        action.send();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificationHandlerService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(NotificationHandlerService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void fiveMinutesLaterRemindsAndCallBackCalls() throws Exception {
        HostDataProvider.contacts().contactRow(7, "Ann", HostDataProvider.PHONE, "5551234", 2);
        TelecomHost telecom = new TelecomHost();
        ParentCallActivity screen = HostCalls.ring(telecom, "5551234");
        screen.findViewById(R.id.loutRemindMe).performClick();
        screen.incomingCallController.bottomSheet.findViewById(R.id.tv_5_min).performClick();
        // The decline is the only request sent to Telecom; TelecomHost drops the call id and keeps
        // rejectCall's boolean and text arguments.
        assertEquals(Arrays.asList("rejectCall false null"), telecom.requests);
        Intent remind = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), remind.getComponent().getClassName());
        assertEquals(5, remind.getIntExtra("reminder_time", 0));
        // The before and after times bracket startCommand, so the time the alarm was set must lie
        // between them. For example, with before = 1000 and after = 1010, triggerAtTime must fall
        // in 301000..301010.
        long before = System.currentTimeMillis();
        Robolectric.buildService(NotificationService.class, remind).create().startCommand(0, 1);
        long after = System.currentTimeMillis();

        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        long set = alarm.triggerAtTime - Duration.ofMinutes(5).toMillis(); // five minutes from when it was set
        assertTrue(set >= before && set <= after);
        // The reminder must not appear until the alarm fires.
        assertNull(shadowOf(manager).getNotification(4245));
        shadowOf(alarms).fireAlarm(alarm);
        // Firing only delivers the alarm's PendingIntent; idling the main looper lets the work it
        // triggers run and post the notification.
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(manager).getNotification(4245);
        assertEquals("Call Reminder For \u2981 Ann", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("5551234", reminder.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("CALL", reminder.actions[0].title.toString());
        assertEquals("MESSAGE", reminder.actions[1].title.toString());

        // CALL must dial tel:5551234 and remove the reminder.
        press(reminder.actions[0].actionIntent);
        assertEquals("tel:5551234", shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE)).getLastOutgoingCall().address.toString());
        assertNull(shadowOf(manager).getNotification(4245));
    }
}
