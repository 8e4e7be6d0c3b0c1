/*
 * Receives a loaded native ad, inflates the ads_unified_item layout from the captured activity,
 * fills it through AdsManager.MyAdsManager.populateNativeAdView and swaps it into the given
 * container. If the activity is already destroyed, the ad is destroyed instead of shown.
 */
package com.app.dialer.iosphonedialer.utils;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.icall.callscreen.icalldialer.R;

public final class NativeAdItemLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AppCompatActivity activity;
    public final ViewGroup container;

    public NativeAdItemLoadedListener(AppCompatActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AppCompatActivity activity = this.activity;
        ViewGroup frameLayout = this.container;
        if ((activity).isDestroyed()) {
            // The activity is gone, so the loaded ad is released instead of shown
            nativeAd.destroy();
            return;
        }

        // Inflated with no parent, so the root of ads_unified_item must itself be a NativeAdView
        // or the cast fails.
        NativeAdView adView = (NativeAdView) (activity.getLayoutInflater().inflate(R.layout.ads_unified_item, null));
        AdsManager.MyAdsManager.populateNativeAdView(nativeAd, adView);
        // Clearing first leaves exactly one ad view in the container when a later load replaces an
        // earlier one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
