/*
 * Checks the two-way ringtone choice across two screens under Robolectric. FakeRows serves two
 * songs as the media store, and the ringtone screen opens the song picker. Picking a row stores
 * that song's content URI and sets "is_default_ring" to true. Resuming the first screen then moves
 * the visible check mark to the custom row, and tapping the default row sets the flag to false and
 * moves the mark back.
 */
package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J40: default ring sound or a song from the device's music. */
@RunWith(RobolectricTestRunner.class)
public class FakeRingtoneTest {

    @Test
    public void chooseSongThenDefault() {
        // The values fill the queried columns by position, so they match only if the picker's
        // projection asks for four columns in this order.
        FakeRows.rows = new Object[][]{{5L, "Song A", "Artist", "/sdcard/Music/a.mp3"}, {6L, "Song B", "Artist", "/sdcard/Music/b.mp3"}};
        Robolectric.setupContentProvider(FakeRows.class, "media");
        ActivityController<FakeSetRingtoneActivity> controller = Robolectric.buildActivity(FakeSetRingtoneActivity.class).setup();
        FakeSetRingtoneActivity activity = controller.get();
        View defaultCheck = activity.findViewById(R.id.iv_default_check), customCheck = activity.findViewById(R.id.iv_custom_check);
        assertEquals(View.VISIBLE, defaultCheck.getVisibility());
        assertEquals(View.GONE, customCheck.getVisibility());

        activity.findViewById(R.id.ll_custom_ringtone).performClick();
        // The click's work is posted to the main looper, so it must run before the started
        // activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectRingtoneActivity.class.getName(), next.getComponent().getClassName());
        // The picker is built from the exact intent the first screen started, so any extras it
        // passed reach the picker.
        SelectRingtoneActivity songs = Robolectric.buildActivity(SelectRingtoneActivity.class, next).setup().get();
        RecyclerView list = songs.findViewById(R.id.rv_songs);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is "Song B" with id 6, which is why the stored path below ends in /6.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        SharedPref pref = new SharedPref(activity);
        assertTrue(pref.getBoolean("is_default_ring"));
        assertEquals("content://media/external/audio/media/6", pref.getString("is_choose_ring_path"));
        assertTrue(songs.isFinishing());

        // The check marks change only after a pause and resume, so the first screen must re-read
        // the stored choice when it resumes.
        controller.pause().resume();
        assertEquals(View.GONE, defaultCheck.getVisibility());
        assertEquals(View.VISIBLE, customCheck.getVisibility());
        activity.findViewById(R.id.ll_default_ringtone).performClick();
        assertFalse(pref.getBoolean("is_default_ring"));
        assertEquals(View.VISIBLE, defaultCheck.getVisibility());
        assertEquals(View.GONE, customCheck.getVisibility());
    }
}
