package com.app.dialer.iosphonedialer.utils;

public final class AdMessageDialogInterstitialListener implements y6.f_2.a_2, l5.i_2, AdsManager.ShowAdMessageDialog.DialogListener {
    public static final AdMessageDialogInterstitialListener INSTANCE = new AdMessageDialogInterstitialListener();
    public static final AdMessageDialogInterstitialListener ALT_INSTANCE = new AdMessageDialogInterstitialListener();
    public static final AdMessageDialogInterstitialListener THIRD_INSTANCE = new AdMessageDialogInterstitialListener();

    /**
     * Returns a new one-element array on every call, so callers never share it.
     */
    @Override
    public l5.g_2[] a() {
        return new l5.g_2[] {new u5.a_2()};
    }

    /**
     * The argument must be a k5.b_2; any other type throws ClassCastException.
     */
    @Override
    public void c(Object o) {
        ((k5.b_2) o).f();
    }
}
