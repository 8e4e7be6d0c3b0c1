// Stand-in for com.google.android.exoplayer2.extractor.DefaultExtractorsFactory (exoplayer-core 2.x): the default extractors (none here: nothing is decoded).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    public DefaultExtractorsFactory() {
    }

    @Override
    public synchronized Extractor[] createExtractors() {
        return new Extractor[0];
    }
}
