package com.app.dialer.iosphonedialer.utils;

import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.icall.callscreen.icalldialer.R;

import k8.j80;
import k8.l20;

public final class NativeAdItemLoadedListener implements p7.b_2.c_2 {
    public final AppCompatActivity activity;
    public final ViewGroup container;

    public NativeAdItemLoadedListener(AppCompatActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Shows the loaded ad in the container with the item layout, replacing what the container
     * held. Does nothing visible if the activity is already destroyed.
     */
    @Override
    public final void a(p7.b_2 p0) {
        AppCompatActivity activity = this.activity;
        ViewGroup frameLayout = this.container;
        if ((activity).isDestroyed()) {
            // The activity is gone, so the loaded ad is released instead of shown
            l20 nativeAdImpl = (l20) p0;
            try {
                nativeAdImpl.a.C();
            } catch (RemoteException e) {
                // The RemoteException is logged and the ad is still not shown.
                j80.e("", e);
            }
            return;
        }

        // Inflated with a null parent, so the container's default layout params apply when it is
        // added.
        NativeAdView adView2 = (NativeAdView) (activity.getLayoutInflater().inflate(R.layout.ads_unified_item, null));
        AdsManager.MyAdsManager.populateNativeAdView(p0, adView2);
        // Cleared first, so the container holds at most one ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(adView2);
    }
}
