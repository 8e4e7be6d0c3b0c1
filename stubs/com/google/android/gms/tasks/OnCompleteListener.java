// Stand-in for com.google.android.gms.tasks.OnCompleteListener (play-services-tasks): told when a Task finishes, whatever the outcome.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
