/*
 * A player event listener for the parent call screen whose state-change and track-change callbacks
 * do nothing. The activity passed to the constructor is neither stored nor used.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class ParentCallPlayerListener implements Player.EventListener {
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    public ParentCallPlayerListener(ParentCallActivity activity) {
    }
}
