// Stand-in for com.google.android.exoplayer2.source.ExtractorMediaSource (exoplayer-core 2.x): a media file at a Uri, made by its Factory.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;

    private ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    public static final class Factory {
        /**
         * Every Factory setter here ignores its argument, unlike ExoPlayer, whose factory passes
         * them to each source it creates.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public Factory setExtractorsFactory(ExtractorsFactory extractorsFactory) {
            return this;
        }

        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            return this;
        }

        public Factory setContinueLoadingCheckIntervalBytes(int continueLoadingCheckIntervalBytes) {
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
