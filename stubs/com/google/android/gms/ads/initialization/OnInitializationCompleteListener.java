// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (play-services-ads): told when MobileAds has initialized.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
