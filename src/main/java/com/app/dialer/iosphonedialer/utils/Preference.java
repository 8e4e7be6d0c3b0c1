/*
 * Opens the private call_prefs file and keeps its SharedPreferences plus one Editor per instance.
 * Reads go through getString; writers use the public editor and must apply or commit it
 * themselves.
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Call-screen settings (systemTheme, AnswerLeft, CallGreen/CallRed, missed_count, reminderNumber,
 * PREF_FC_NAME/PREF_FC_NUMBER) in their own private file.
 */
public class Preference {
    public static final String PREFS_NAME = "call_prefs";
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public Preference(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
