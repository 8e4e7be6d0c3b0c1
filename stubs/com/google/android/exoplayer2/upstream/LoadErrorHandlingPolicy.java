// Stand-in for com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy (exoplayer-core 2.x): how load errors are retried.
package com.google.android.exoplayer2.upstream;

public interface LoadErrorHandlingPolicy {
}
