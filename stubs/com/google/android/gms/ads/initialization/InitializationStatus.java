// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads): the adapters' state after initialization (none here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
