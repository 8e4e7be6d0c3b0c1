// Stand-in for com.google.android.exoplayer2.source.LoopingMediaSource (exoplayer-core 2.x): plays another MediaSource over and over.
package com.google.android.exoplayer2.source;

public final class LoopingMediaSource implements MediaSource {
    private final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }
}
