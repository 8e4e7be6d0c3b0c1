// Stand-in for com.google.android.exoplayer2.source.TrackGroupArray (exoplayer-core 2.x): the tracks of the media (none here).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    private TrackGroupArray() {
    }
}
