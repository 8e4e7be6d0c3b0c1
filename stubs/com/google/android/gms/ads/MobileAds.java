// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads): initialization finishes at once with no adapters; loads then fail with "no ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        if (listener != null) {
            deliver(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }

    /** Runs an SDK callback on the main thread, at its next turn, as the SDK does. */
    static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
