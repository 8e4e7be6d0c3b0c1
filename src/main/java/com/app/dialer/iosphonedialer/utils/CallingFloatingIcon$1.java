package com.app.dialer.iosphonedialer.utils;

import android.view.MotionEvent;
import android.view.View;

class CallingFloatingIcon$1 implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        throw null;
    }
}
