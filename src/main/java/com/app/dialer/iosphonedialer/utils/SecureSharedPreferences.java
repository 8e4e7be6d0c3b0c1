/*
 * Passes int reads straight to the SharedPreferences it wraps, returning the default when the key
 * is absent.
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.SharedPreferences;

/**
 * Read wrapper over the session preferences (key "language").
 */
public class SecureSharedPreferences {
    public final SharedPreferences preferences;

    public SecureSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
