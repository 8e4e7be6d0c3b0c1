package com.app.dialer.iosphonedialer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file, "appname_prefs" (the same file callers open through the static
 * context for floats and flash_on_time). Missing keys read as "", false or 0 unless a default is
 * passed.
 */
public class SharedPref {
    public static final String PREFS_NAME = "appname_prefs";
    public static Context context;

    public SharedPref(Context context) {
        SharedPref.context = context;
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
