/*
 * Dialog button handler that opens the Play Store listing of the package named in
 * AdsManager.Utils.crossPromoPackage, then finishes the activity and those below it sharing its
 * affinity.
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public final class PlayStoreRedirectClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public PlayStoreRedirectClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppCompatActivity activity = this.activity;
        Uri uri = Uri.parse(("https://play.google.com/store/apps/details?id=" + AdsManager.Utils.crossPromoPackage));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // With no app able to open the link, a toast is shown instead; either way control
            // falls through to finishAffinity, so the activity closes even when the redirect
            // failed.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

        activity.finishAffinity();
    }
}
