package com.app.dialer.iosphonedialer.utils;

import android.content.Context;

/**
 * Speed-dial slots (speed_dial_num_1..9) in file "speed_dial_prefs". Writers open the file
 * through the static context themselves.
 */
public class SpeedDialSharedPref {
    public static final String PREFS_NAME = "speed_dial_prefs";
    public static Context context;

    public SpeedDialSharedPref(Context context) {
        SpeedDialSharedPref.context = context;
    }

    /**
     * Returns the number stored for the slot key, or "" when the slot is empty.
     */
    public static String getSpeedDial(String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
