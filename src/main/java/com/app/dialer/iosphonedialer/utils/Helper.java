package com.app.dialer.iosphonedialer.utils;

import android.content.res.Resources;

public class Helper {

    /**
     * dp to pixels at the screen's density.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
