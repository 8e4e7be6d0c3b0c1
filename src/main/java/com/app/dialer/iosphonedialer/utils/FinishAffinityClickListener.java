/*
 * Dialog button handler that finishes the captured activity together with every activity below it
 * in the same task that shares its affinity, via finishAffinity.
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class FinishAffinityClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public FinishAffinityClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finishAffinity();
    }
}
