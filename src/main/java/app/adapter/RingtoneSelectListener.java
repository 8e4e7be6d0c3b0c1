/*
 * Sets a song as the chosen ringtone when its row is tapped. It stores true under is_default_ring
 * and the song's uri under is_choose_ring_path in SharedPref, then closes SelectRingtoneActivity.
 * The adapter's listener must be that activity. The uri is read from the activity's own songs list
 * at the row position, not from the adapter's list.
 */
package app.adapter;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.SelectRingtoneActivity;
import com.app.dialer.iosphonedialer.utils.SharedPref;

import java.util.Objects;

public final class RingtoneSelectListener implements View.OnClickListener {
    public final int position;

    public RingtoneSelectListener(SongAdapter songAdapter, int position) {
        this.adapter = songAdapter;
        this.position = position;
    }

    public final SongAdapter adapter;

    @Override
    public final void onClick(View view) {
        SelectRingtoneActivity selectRingtoneActivity = (SelectRingtoneActivity) this.adapter.listener;
        Objects.requireNonNull(selectRingtoneActivity);
        new SharedPref(selectRingtoneActivity).putBoolean("is_default_ring", true);
        new SharedPref(selectRingtoneActivity).putString("is_choose_ring_path", selectRingtoneActivity.songs.get(position).uri);
        selectRingtoneActivity.finish();
    }
}
