// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (exoplayer-core 2.x): keeps the play state and volume and tells its listeners; decodes and renders nothing.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private float volume = 1.0f;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        setState(STATE_BUFFERING);
        // The media is "ready" at the next turn of the player's looper; no frames ever come.
        handler.post(() -> {
            // The ready step is skipped if stop or another prepare came first, so a stale post
            // never fires.
            if (this.mediaSource == mediaSource && playbackState == STATE_BUFFERING) {
                for (EventListener l : listeners) {
                    // Tracks change only to empty ones, unlike ExoPlayer, which reports the
                    // media's actual tracks.
                    l.onTracksChanged(TrackGroupArray.EMPTY, new TrackSelectionArray());
                }
                setState(STATE_READY);
            }
        });
    }

    private void setState(int state) {
        if (state != playbackState) {
            playbackState = state;
            for (EventListener l : listeners) {
                l.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (EventListener l : listeners) {
                l.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0.0f, Math.min(1.0f, volume));
    }

    @Override
    public void stop(boolean reset) {
        if (reset) {
            mediaSource = null;
        }
        setState(STATE_IDLE);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    /** Stops for good: the player goes idle and tells its listeners nothing more. */
    @Override
    public void release() {
        stop(true);
        listeners.clear();
    }
}
