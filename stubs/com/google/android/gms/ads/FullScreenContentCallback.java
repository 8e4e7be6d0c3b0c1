// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (play-services-ads): events of a shown full-screen ad; empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
