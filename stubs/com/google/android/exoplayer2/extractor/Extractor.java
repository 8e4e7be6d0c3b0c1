// Stand-in for com.google.android.exoplayer2.extractor.Extractor (exoplayer-core 2.x): reads one container format.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
