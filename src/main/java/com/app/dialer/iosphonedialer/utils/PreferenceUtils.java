package com.app.dialer.iosphonedialer.utils;

import android.content.SharedPreferences;

/**
 * Process-wide holder of the editor of file "perfutilkey"; ICallApplication.onCreate fills it.
 */
public class PreferenceUtils {
    public static PreferenceUtils instance;
    public SharedPreferences.Editor editor;
    public boolean initialized;
}
