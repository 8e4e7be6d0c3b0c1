// Stand-in for com.google.android.exoplayer2.extractor.DefaultExtractorsFactory (exoplayer-core 2.x): the default extractors (nothing is decoded here).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    public DefaultExtractorsFactory() {
    }
}
