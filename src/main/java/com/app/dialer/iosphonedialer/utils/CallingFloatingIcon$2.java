package com.app.dialer.iosphonedialer.utils;

import java.util.Objects;

class CallingFloatingIcon$2 implements Runnable {
    public CallingFloatingIcon owner;
    @Override
    public void run() {
        Objects.requireNonNull(owner);
        throw null;
    }

}
