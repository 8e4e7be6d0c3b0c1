package com.app.dialer.iosphonedialer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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

    /** The device's music, as MediaStore answers. */
    public static class Songs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{5L, "Song A", "Artist", "/sdcard/Music/a.mp3"});
            cursor.addRow(new Object[]{6L, "Song B", "Artist", "/sdcard/Music/b.mp3"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void chooseSongThenDefault() {
        Robolectric.setupContentProvider(Songs.class, "media");
        ActivityController<FakeSetRingtoneActivity> controller = Robolectric.buildActivity(FakeSetRingtoneActivity.class).setup();
        FakeSetRingtoneActivity activity = controller.get();
        View defaultCheck = activity.findViewById(R.id.iv_default_check), customCheck = activity.findViewById(R.id.iv_custom_check);
        assertEquals(View.VISIBLE, defaultCheck.getVisibility());
        assertEquals(View.GONE, customCheck.getVisibility());

        activity.findViewById(R.id.ll_custom_ringtone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectRingtoneActivity.class.getName(), next.getComponent().getClassName());
        SelectRingtoneActivity songs = Robolectric.buildActivity(SelectRingtoneActivity.class, next).setup().get();
        RecyclerView list = songs.findViewById(R.id.rv_songs);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        SharedPref pref = new SharedPref(activity);
        assertTrue(pref.getBoolean("is_default_ring"));
        assertEquals("content://media/external/audio/media/6", pref.getString("is_choose_ring_path"));
        assertTrue(songs.isFinishing());

        controller.pause().resume();
        assertEquals(View.GONE, defaultCheck.getVisibility());
        assertEquals(View.VISIBLE, customCheck.getVisibility());
        activity.findViewById(R.id.ll_default_ringtone).performClick();
        assertFalse(pref.getBoolean("is_default_ring"));
        assertEquals(View.VISIBLE, defaultCheck.getVisibility());
        assertEquals(View.GONE, customCheck.getVisibility());
    }
}
