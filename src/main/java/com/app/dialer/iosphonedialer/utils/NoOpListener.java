package com.app.dialer.iosphonedialer.utils;

/**
 * A shared, stateless listener that ignores every callback.
 */
public final class NoOpListener implements g7.b_2 {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void a(g7.a_2 it) { }
}
