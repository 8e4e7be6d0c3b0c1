// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads): callbacks of a banner or AdLoader; empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
