/*
 * Checks the fake incoming call screen: what plays as the ring, answering by slide or by button,
 * the call timer, and each way out (hang up, decline, remind me, quick response, back). It also
 * checks that nothing keeps playing afterwards. caller() makes the default ringtone a known
 * three-second item for the MediaPlayer shadow, sets the ring stream volume to 5, and stores the
 * caller's name and number. chooseSong() switches the ring to a chosen song by preference; tests
 * that use it then check the screen's mediaPlayer field rather than its ringtone.
 */
package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.database.DBDatabase;
import com.app.dialer.iosphonedialer.model.QuickResponseList;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.icall.callscreen.icalldialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** J42: the fake ringing screen. */
@RunWith(RobolectricTestRunner.class)
public class FakeInComingCallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void caller() {
        // The phone's default ringtone, which the host plays.
        Uri ring = Uri.parse("content://media/internal/audio/media/1");
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, ring.toString());
        // The shadow player needs media info for a data source before it can prepare it; 3000 is
        // the duration in milliseconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ring), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        new SharedPref(app).putString("fake_caller_name", "Ann");
        new SharedPref(app).putString("fake_caller_number", "555");
    }

    /** A song from the phone is chosen as the ring. */
    private void chooseSong() {
        String song = "content://media/external/audio/media/6";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Song selection takes two preferences: the is_default_ring flag and the song's content
        // path.
        new SharedPref(app).putBoolean("is_default_ring", true);
        new SharedPref(app).putString("is_choose_ring_path", song);
    }

    private static FakeInComingCallActivity ring() {
        return Robolectric.buildActivity(FakeInComingCallActivity.class).setup().get();
    }

    private static String text(FakeInComingCallActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Moves along the view's vertical centre from x=from to x=to, with DOWN, MOVE and UP
        // events 50 ms apart.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void slideAnswersThenHangUpAndTheTimerStopsWithTheScreen() {
        ActivityController<FakeInComingCallActivity> controller = Robolectric.buildActivity(FakeInComingCallActivity.class).setup();
        FakeInComingCallActivity activity = controller.get();
        assertEquals("Ann", text(activity, R.id.textViewCallerName));
        assertEquals("555", text(activity, R.id.textViewNumber));
        assertTrue(activity.ringtone.isPlaying());

        View slider = activity.findViewById(R.id.slider);
        // Dragging from x=1 to width-1 covers almost the whole slider, which counts as answering.
        drag(slider, 1, slider.getWidth() - 1);
        assertFalse(activity.ringtone.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layHangUp1).getVisibility());
        // Three seconds of looper time give three timer ticks, so the call time reads 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03", text(activity, R.id.tvText));

        activity.findViewById(R.id.layHangUp1).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // After destroy, five more seconds pass and the text stays 00:03, so the timer ended with
        // the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:03", text(activity, R.id.tvText));
    }

    @Test
    public void videoWallpaperPlayerIsReleasedOnEachResumeAndWithTheScreen() {
        // A wallpaper_url under the files dir makes the screen create a video player, which it
        // keeps in a static field.
        new SharedPref(app).putString("wallpaper_url", app.getFilesDir() + "/video_wallpaper/rain.mp4");
        ActivityController<FakeInComingCallActivity> controller = Robolectric.buildActivity(FakeInComingCallActivity.class).setup();
        SimpleExoPlayer first = FakeInComingCallActivity.player;
        // The player from the first start must be idle after a pause and resume, and the player
        // present then must be idle after destroy.
        controller.pause().resume();
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        SimpleExoPlayer second = FakeInComingCallActivity.player;
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, second.getPlaybackState());
    }

    @Test
    public void chosenSongStopsOnAnswerAndHangUpEnds() {
        chooseSong();
        FakeInComingCallActivity activity = ring();
        MediaPlayer player = activity.mediaPlayer;
        assertTrue(player.isPlaying());
        // As on a device: a released player throws IllegalStateException.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        // The answer button swaps the incoming layout for the in-call one, releases the song
        // player to END, and starts the timer at 00:00.
        activity.findViewById(R.id.layAns1).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_incoming_call).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_receive_call).getVisibility());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals("00:00", text(activity, R.id.tvText));
        activity.findViewById(R.id.layHangUp1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesNoRingPlaying() {
        ActivityController<FakeInComingCallActivity> controller = Robolectric.buildActivity(FakeInComingCallActivity.class).setup();
        FakeInComingCallActivity activity = controller.get();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // The ringtone is checked after the full teardown, so back and destruction together must
        // leave it stopped.
        assertFalse(activity.ringtone.isPlaying());
    }

    @Test
    public void quickResponseLeavesNoSongPlaying() {
        chooseSong();
        ActivityController<FakeInComingCallActivity> controller = Robolectric.buildActivity(FakeInComingCallActivity.class).setup();
        FakeInComingCallActivity activity = controller.get();
        MediaPlayer player = activity.mediaPlayer;
        // One quick response row is stored first, so the message dialog lists it at position 0.
        DBDatabase.getInstance(app).getDao().insert(new QuickResponseList("On my way"));
        activity.findViewById(R.id.rl_message).performClick();
        RecyclerView rows = activity.dialog.findViewById(R.id.rv_list_quick_response);
        // Picking a reply closes the screen; the song player is checked only after destroy.
        rows.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }

    @Test
    public void declineAndRemindMeEndTheCall() {
        FakeInComingCallActivity declined = ring();
        declined.findViewById(R.id.layDecline1).performClick();
        assertFalse(declined.ringtone.isPlaying());
        assertTrue(declined.isFinishing());

        FakeInComingCallActivity reminded = ring();
        reminded.findViewById(R.id.rl_remind_me).performClick();
        // Remind me opens a dialog, and its five-minute option both stops the ring and closes the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_5_min).performClick();
        assertFalse(reminded.ringtone.isPlaying());
        assertTrue(reminded.isFinishing());
    }
}
