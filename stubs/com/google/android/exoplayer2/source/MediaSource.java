// Stand-in for com.google.android.exoplayer2.source.MediaSource (exoplayer-core 2.x): media a player can be prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
