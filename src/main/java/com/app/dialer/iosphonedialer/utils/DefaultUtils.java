/*
 * Reports whether this app is the default phone app: true when telecom names this package as
 * default dialer, or names no default at all.
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.Context;
import android.telecom.TelecomManager;

public class DefaultUtils {
    public static boolean isDefaultDialer(Context context) {
        final TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        String currentDialer = tm.getDefaultDialerPackage();
        return currentDialer == null || currentDialer.equals(context.getPackageName());
    }
}
