/*
 * Resolves a color resource id to its int value through ResourcesCompat, using no theme.
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

public class Utils {

    public static int getResourceInt(Context context, int id) {
        return ResourcesCompat.getColor(context.getResources(), id, null);
    }

}
