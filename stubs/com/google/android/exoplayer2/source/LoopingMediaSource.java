// Stand-in for com.google.android.exoplayer2.source.LoopingMediaSource (exoplayer-core 2.x): plays another MediaSource over and over.
package com.google.android.exoplayer2.source;

public final class LoopingMediaSource implements MediaSource {
    private final MediaSource childSource;
    private final int loopCount;

    public LoopingMediaSource(MediaSource childSource) {
        this(childSource, Integer.MAX_VALUE);
    }

    public LoopingMediaSource(MediaSource childSource, int loopCount) {
        if (loopCount <= 0) {
            throw new IllegalArgumentException();
        }
        this.childSource = childSource;
        this.loopCount = loopCount;
    }

    public MediaSource getChildSource() {
        return childSource;
    }

    public int getLoopCount() {
        return loopCount;
    }
}
