package com.app.dialer.iosphonedialer.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

public class Utility {

    public static int rotation;

    /**
     * Returns the package of the first ACTION_DIAL handler that is installed as a system app.
     * Returns null when no handler has FLAG_SYSTEM.
     */
    public static String findSystemDialerPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();

        Intent dailIntent = new Intent(Intent.ACTION_DIAL);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(dailIntent,
                0);

        for (ResolveInfo resolveInfo : resolveInfos) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;

            // If several system dialers exist, the order from queryIntentActivities decides which
            // one is returned.
            if ((activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                Log.d("Dialer", "onStart: " + activityInfo.packageName);
                return activityInfo.packageName;
            }
        }
        return null;
    }
}
