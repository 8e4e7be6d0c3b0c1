package com.app.dialer.iosphonedialer.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

class CallingFloatingIcon$1$1 extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        // Logs under the tag "dd" with an empty message when the animation ends.
        Log.e("dd", "");
    }
}
