// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus (play-services-ads): one ad adapter's initialization state.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
