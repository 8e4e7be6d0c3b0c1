// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (play-services-ads): every load fails with "no ad", so no instance is ever handed out, unless a test holds the loads to answer them itself.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public abstract class InterstitialAd {
    /** Null, as by default: loads fail. A test that sets a list answers each load itself from it. */
    public static List<InterstitialAdLoadCallback> heldLoads;

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            final InterstitialAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || adRequest == null || loadCallback == null) {
            throw new NullPointerException("Context, ad unit id, AdRequest and callback cannot be null.");
        }
        if (heldLoads != null) {
            heldLoads.add(loadCallback);
            return;
        }
        // Told on the main thread at its next turn, as the SDK does.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad config.", MobileAds.ERROR_DOMAIN)));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity);
}
