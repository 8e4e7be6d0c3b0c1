package com.app.dialer.iosphonedialer.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CallingFloatingIcon$3 extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // Returning true marks every single tap as handled.
        return true;
    }
}
