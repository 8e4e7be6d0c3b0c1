// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (exoplayer-core 2.x): keeps the play state and volume and tells its listeners; decodes and renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;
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
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1.0f;
    private boolean released;

    protected SimpleExoPlayer(Context context) {
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        this.mediaSource = mediaSource;
        setState(STATE_BUFFERING);
        // The media is "ready" on the next turn of the player's looper; no frames ever come.
        handler.post(() -> {
            if (!released && this.mediaSource == mediaSource && playbackState == STATE_BUFFERING) {
                for (EventListener l : listeners) {
                    l.onTracksChanged(TrackGroupArray.EMPTY, new TrackSelectionArray());
                }
                setState(STATE_READY);
            }
        });
    }

    private void setState(int state) {
        if (state == playbackState) {
            return;
        }
        boolean wasPlaying = isPlaying();
        playbackState = state;
        for (EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
        notifyIsPlaying(wasPlaying);
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        if (wasPlaying != isPlaying()) {
            for (EventListener l : listeners) {
                l.onIsPlayingChanged(isPlaying());
            }
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        for (EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
        notifyIsPlaying(wasPlaying);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode != repeatMode) {
            this.repeatMode = repeatMode;
            for (EventListener l : listeners) {
                l.onRepeatModeChanged(repeatMode);
            }
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0.0f, Math.min(1.0f, volume));
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        if (reset) {
            mediaSource = null;
        }
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        boolean wasPlaying = isPlaying();
        released = true;
        playbackState = STATE_IDLE;
        mediaSource = null;
        notifyIsPlaying(wasPlaying);
        listeners.clear();
    }
}
