// Stand-in for com.google.android.gms.tasks.OnCanceledListener (play-services-tasks): told when a Task is canceled.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
