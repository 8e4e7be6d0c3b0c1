package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Both player callbacks are empty, and the activity argument is not kept.
 */
public class FakeInComingCallPlayerListener implements Player.EventListener {

    @Override
    public void onPlayerStateChanged(boolean z, int i) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray g0, TrackSelectionArray h0) {
    }

    public FakeInComingCallPlayerListener(FakeInComingCallActivity activity) {
    }
}
