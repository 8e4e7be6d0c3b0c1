/*
 * Fires the fake-call broadcast receiver directly, then inflates the posted notification's custom
 * view to read the caller and press its buttons. Each press sends an intent to
 * NotificationHandlerService, which the test builds and starts by hand, because Robolectric
 * records started services without running them. The service then clears the notification, and
 * Accept also opens the incoming-call screen. The caller comes from SharedPref when saved,
 * otherwise the default name shows.
 */
package com.app.dialer.iosphonedialer.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.app.dialer.iosphonedialer.service.NotificationHandlerService;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J43: the fake call's notification shows the caller saved in J39; Accept and Decline reach their service actions. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private View ring() {
        new FakeCallBroadcastReceiver().onReceive(app, new Intent(app, FakeCallBroadcastReceiver.class).putExtra("isFakeCall", true));
        // The receiver posts under id 4241, which the tests check again to see that the
        // notification was cancelled.
        Notification notification = shadowOf(manager).getNotification(4241);
        // FLAG_INSISTENT repeats the notification sound until it is cancelled, as a ringing call
        // would.
        assertTrue((notification.flags & Notification.FLAG_INSISTENT) != 0);
        // Applying the RemoteViews to a throwaway parent gives real views whose click intents can
        // be fired.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    /**
     * Clicking a button fires its pending intent, which records a service start. Running that
     * intent through create and startCommand applies the action before the asserts.
     */
    private Intent press(View view, int button) {
        view.findViewById(button).performClick();
        Intent action = shadowOf(app).getNextStartedService();
        assertEquals(NotificationHandlerService.class.getName(), action.getComponent().getClassName());
        Robolectric.buildService(NotificationHandlerService.class, action).create().startCommand(0, 1);
        return action;
    }

    @Test
    public void showsSavedCallerAndAcceptOpensRingingScreen() {
        // Both values are saved before ring(), which is when the notification is built.
        new SharedPref(app).putString("fake_caller_name", "Ann");
        new SharedPref(app).putString("fake_caller_number", "555");
        View view = ring();
        assertEquals("Ann", ((TextView) view.findViewById(R.id.pop_name)).getText().toString());
        assertEquals("555", ((TextView) view.findViewById(R.id.pop_number)).getText().toString());
        assertEquals("com.sampleapps.CallerId.action.FAKE_ACCEPT_CALL", press(view, R.id.pop_accept).getAction());
        assertNull(shadowOf(manager).getNotification(4241));
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(FakeInComingCallActivity.class.getName(), screen.getComponent().getClassName());
    }

    @Test
    public void declineCancelsTheCall() {
        View view = ring();
        // With nothing saved, the notification shows the default name "XYZ".
        assertEquals("XYZ", ((TextView) view.findViewById(R.id.pop_name)).getText().toString());
        assertEquals("com.sampleapps.CallerId.action.FAKE_DECLINE_CALL", press(view, R.id.pop_decline).getAction());
        assertNull(shadowOf(manager).getNotification(4241));
        // Decline only clears the notification and opens no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
