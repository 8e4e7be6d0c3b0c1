// Stand-in for com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy (exoplayer-core 2.x): the default retry policy.
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {
    public DefaultLoadErrorHandlingPolicy() {
    }
}
