// Stand-in for com.google.android.gms.tasks.Continuation (play-services-tasks): turns a finished Task into a new result.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
