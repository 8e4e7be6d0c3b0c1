/*
 * Relays the outcome of a Firebase authentication task to AdsManager, passing along the Context
 * captured at construction.
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public final class AdsStatusListener implements OnCompleteListener<AuthResult> {
    public final Context context;

    public AdsStatusListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        Context context = this.context;
        // Success and failure each go to a separate AdsManager hook; the task's result or
        // exception is never inspected here.
        if (task.isSuccessful()) {
            AdsManager.onTaskSuccess(context);
        } else {
            AdsManager.onTaskFailure(context);
        }
    }
}
