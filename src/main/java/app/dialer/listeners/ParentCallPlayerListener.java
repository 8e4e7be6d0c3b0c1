package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Both callbacks are empty, so player events cause no action here.
 */
public class ParentCallPlayerListener implements Player.EventListener {
    @Override
    public void onPlayerStateChanged(boolean z, int playbackState) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray g0, TrackSelectionArray h0) {
    }

    public ParentCallPlayerListener(ParentCallActivity activity) {
    }
}
