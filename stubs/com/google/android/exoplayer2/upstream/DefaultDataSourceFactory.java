// Stand-in for com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (exoplayer-core 2.x): where media bytes would come from (nothing is read here).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
