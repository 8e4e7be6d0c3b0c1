package com.app.dialer.iosphonedialer.utils;

import java.util.Objects;

class Utility$1$1 implements Runnable {
    public Utility$1 parentTask;

    @Override
    public void run() {
        // Throws NullPointerException when no parent task has been assigned.
        Objects.requireNonNull(parentTask);
        throw null;
    }
}
