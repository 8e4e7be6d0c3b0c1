/*
 * Checks that choosing the 10-second option closes the schedule screen and starts FakeCallService
 * with a delay of 10. It then runs that service by hand and steps Robolectric's main-looper clock
 * to show that notification 4241 is absent at 9 s and present at 10 s.
 */
package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.dialer.iosphonedialer.service.FakeCallService;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

/** J41: a fake call scheduled in 10 s rings (its notification shows) after 10 s and not before. */
@RunWith(RobolectricTestRunner.class)
public class FakeScheduleCallTest {

    @Test
    public void tenSecondsLaterTheFakeCallRings() {
        // With auto-schedule on, alarms set through AlarmManager fire when the main looper's clock
        // reaches their time, so idleFor below can trigger them.
        ShadowAlarmManager.setAutoSchedule(true);
        FakeScheduleCallActivity activity = Robolectric.buildActivity(FakeScheduleCallActivity.class).setup().get();
        activity.findViewById(R.id.ll_10_sec).performClick();
        assertTrue(activity.isFinishing());
        // Robolectric only records started services, so the intent is taken from the activity's
        // shadow and the service is driven by hand below.
        Intent timer = shadowOf(activity).getNextStartedService();
        assertEquals(FakeCallService.class.getName(), timer.getComponent().getClassName());
        assertEquals(10, timer.getIntExtra("fake_call_time", 0));

        Robolectric.buildService(FakeCallService.class, timer).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Advancing 9 s and then 1 s brackets the boundary, so a call that rang early or late
        // would fail one of the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(manager).getNotification(4241));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shadowOf(manager).getNotification(4241));
    }
}
