package com.app.dialer.iosphonedialer.utils;

class UtilsIos$1 implements Runnable {
    @Override
    public void run() {
        throw null;
    }
}
