// Stand-in for com.google.android.gms.tasks.OnFailureListener (play-services-tasks): told the exception of a Task that failed.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
