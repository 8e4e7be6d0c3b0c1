// Stand-in for com.google.android.exoplayer2.upstream.DataSource (exoplayer-core 2.x): where media bytes come from.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
