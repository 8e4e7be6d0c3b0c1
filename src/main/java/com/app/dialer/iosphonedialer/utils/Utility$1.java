package com.app.dialer.iosphonedialer.utils;

import java.util.TimerTask;

class Utility$1 extends TimerTask {

    @Override
    public void run() {
        // Only a rotation of exactly 180 is stepped down to 90.
        if (Utility.rotation == 180) {
            Utility.rotation -= 90;
        }
        throw null;
    }
}
