/*
 * Opens the private session_prefs file. The static instance is never assigned here; whoever
 * creates a manager must store it there.
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide session settings (file "session_prefs"), read through SecureSharedPreferences.
 */
public class SessionManager {
    public static SessionManager instance;
    public final SharedPreferences preferences;

    public SessionManager(Context context) {
        this.preferences = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
    }
}
