package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J42: the fake ringing screen. */
@RunWith(RobolectricTestRunner.class)
public class FakeInComingCallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void caller() {
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, "content://media/internal/audio/media/1");
        new SharedPref(app).putString("fake_caller_name", "Ann");
        new SharedPref(app).putString("fake_caller_number", "555");
    }

    private static String text(FakeInComingCallActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void slideAnswersThenHangUp() {
        FakeInComingCallActivity activity = Robolectric.buildActivity(FakeInComingCallActivity.class).setup().get();
        assertEquals("Ann", text(activity, R.id.textViewCallerName));
        assertEquals("555", text(activity, R.id.textViewNumber));
        assertTrue(activity.ringtone.isPlaying());

        View slider = activity.findViewById(R.id.slider);
        drag(slider, 1, slider.getWidth() - 1);
        assertFalse(activity.ringtone.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layHangUp1).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", text(activity, R.id.tvText));

        activity.findViewById(R.id.layHangUp1).performClick();
        assertTrue(activity.isFinishing());
    }
}
