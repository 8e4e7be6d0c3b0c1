/*
 * Stateless DialogListener that declares no methods, so any behavior comes from the interface
 * itself; its three static instances are identical and carry no state.
 */
package com.app.dialer.iosphonedialer.utils;

public final class AdMessageDialogInterstitialListener implements AdsManager.ShowAdMessageDialog.DialogListener {
    public static final AdMessageDialogInterstitialListener INSTANCE = new AdMessageDialogInterstitialListener();
    public static final AdMessageDialogInterstitialListener ALT_INSTANCE = new AdMessageDialogInterstitialListener();
    public static final AdMessageDialogInterstitialListener THIRD_INSTANCE = new AdMessageDialogInterstitialListener();

}
