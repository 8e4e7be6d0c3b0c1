/*
 * Queries MediaStore for external audio marked as music, sorted by title, and turns each row into
 * a SongList carrying its content URI. It shows them in a RecyclerView through SongAdapter, with
 * this activity passed as the adapter's listener. The list is filled once in onCreate before the
 * adapter is attached.
 */
package com.app.dialer.iosphonedialer.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.SongList;
import com.icall.callscreen.icalldialer.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SongAdapter;
import app.dialer.listeners.SettingsClickListener2;

/**
 * Lists the device's songs; a tap (RingtoneSelectListener) makes it the fake call's ring sound.
 */
public class SelectRingtoneActivity extends AppCompatActivity implements SongAdapter.SongListener {
    /**
     * Filled in onCreate in ascending title order; stays empty when the query returns null or
     * throws before the first row.
     */
    public List<SongList> songs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ringtone);
        // The projection order fixes the column indexes read below: 0 id, 1 title, 2 artist, 3
        // file path (DATA); IS_MUSIC != 0 keeps only rows flagged as music.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC")) {
            // A null cursor simply ends the loop, and try-with-resources skips closing a null
            // resource.
            while (cursor != null && cursor.moveToNext()) {
                SongList song = new SongList(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
                // The playable URI is built from the row id, e.g. id 42 gives EXTERNAL_CONTENT_URI
                // followed by "/42".
                song.uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString();
                songs.add(song);
            }
        } catch (Exception e) {
            // Any failure, including a missing storage permission, keeps the songs read so far and
            // still shows the list.
            e.printStackTrace();
        }
        RecyclerView list = findViewById(R.id.rv_songs);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached after the loop, so it receives the full list at once.
        list.setAdapter(new SongAdapter(this, songs, this));
        findViewById(R.id.iv_back).setOnClickListener(new SettingsClickListener2(this, 1));
    }
}
