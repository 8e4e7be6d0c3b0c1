/*
 * Dialer helpers, chiefly findSystemDialerPackage, which asks the package manager for the
 * activities that handle ACTION_DIAL and returns the package of the first one installed as a
 * system app. The class also holds a static rotation value and nested task and dialog listener
 * classes.
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.telecom.TelecomManager;
import android.util.Log;

import java.util.List;
import java.util.Objects;
import java.util.TimerTask;

public class Utility {

    /**
     * Static and unsynchronized, so every user of the class reads and writes this one shared
     * value.
     */
    public static int rotation;

    public static String findSystemDialerPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();

        Intent dailIntent = new Intent(Intent.ACTION_DIAL);
        // Flags 0 applies no extra filtering, so non-default handlers are listed too; the order
        // comes from the package manager and the first system entry wins.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(dailIntent,
                0);

        for (ResolveInfo resolveInfo : resolveInfos) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;

            // FLAG_SYSTEM marks apps in the system image: a preinstalled dialer passes while a
            // downloaded one is skipped, even if it is listed first.
            if ((activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                Log.d("Dialer", "onStart: " + activityInfo.packageName);
                return activityInfo.packageName;
            }
        }
        // Null when the list is empty or no entry is a system app, so callers must check the
        // result before using it.
        return null;
    }

    static class RotationStepTask extends TimerTask {

        @Override
        public void run() {
            if (Utility.rotation == 180) {
                Utility.rotation -= 90;
            }
            throw null;
        }

        static class ParentTaskRunnable implements Runnable {
            public RotationStepTask parentTask;

            @Override
            public void run() {
                Objects.requireNonNull(parentTask);
                throw null;
            }
        }
    }

    static class SetDefaultDialerClickListener implements DialogInterface.OnClickListener {
        SetDefaultDialerClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            try {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                    throw null;
                }
                throw null;
            } catch (Exception e) {
                if (PreferenceUtils.instance == null) {
                    PreferenceUtils.instance = new PreferenceUtils();
                }
                PreferenceUtils preferenceUtils = PreferenceUtils.instance;
                preferenceUtils.editor.putBoolean("default_dailer_failed", true);
                preferenceUtils.editor.commit();
            }
        }
    }

    static class ChangeDefaultDialerClickListener implements DialogInterface.OnClickListener {
        ChangeDefaultDialerClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                new Intent().setAction(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
                Utility.findSystemDialerPackage(null);
                throw null;
            } catch (Exception exception) {
                exception.printStackTrace();
                dialog.dismiss();
            }
        }
    }
}
