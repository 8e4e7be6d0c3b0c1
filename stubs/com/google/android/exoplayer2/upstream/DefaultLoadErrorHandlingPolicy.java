// Stand-in for com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy (exoplayer-core 2.x): the default retry policy.
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {
    public static final int DEFAULT_MIN_LOADABLE_RETRY_COUNT = 3;

    private final int minimumLoadableRetryCount;

    public DefaultLoadErrorHandlingPolicy() {
        this(DEFAULT_MIN_LOADABLE_RETRY_COUNT);
    }

    public DefaultLoadErrorHandlingPolicy(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }

    public int getMinimumLoadableRetryCount(int dataType) {
        return minimumLoadableRetryCount;
    }
}
