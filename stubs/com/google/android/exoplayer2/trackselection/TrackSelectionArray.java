// Stand-in for com.google.android.exoplayer2.trackselection.TrackSelectionArray (exoplayer-core 2.x): the selected tracks (none here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
