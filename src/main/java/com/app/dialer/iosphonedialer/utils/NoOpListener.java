/*
 * Initialization callback for the mobile ads SDK that ignores the status it receives; the one
 * shared instance serves wherever a listener is required.
 */
package com.app.dialer.iosphonedialer.utils;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpListener implements OnInitializationCompleteListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) { }
}
