// Stand-in for com.google.android.exoplayer2.extractor.ExtractorsFactory (exoplayer-core 2.x): makes the extractors tried on a media file.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
