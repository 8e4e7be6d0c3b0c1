/*
 * A player event listener for the fake incoming call screen whose state-change and track-change
 * callbacks are empty, so it reacts to nothing. The constructor's activity argument is not stored.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class FakeInComingCallPlayerListener implements Player.EventListener {

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    public FakeInComingCallPlayerListener(FakeInComingCallActivity activity) {
    }
}
