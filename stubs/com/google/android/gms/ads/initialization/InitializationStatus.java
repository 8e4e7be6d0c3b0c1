// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads): the state of each ad adapter after initialization.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
