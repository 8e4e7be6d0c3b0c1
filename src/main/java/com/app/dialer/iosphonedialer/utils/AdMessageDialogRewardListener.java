/*
 * Stateless DialogListener declaring no methods; its two static instances are identical, so either
 * serves equally.
 */
package com.app.dialer.iosphonedialer.utils;

public final class AdMessageDialogRewardListener implements AdsManager.ShowAdMessageDialog.DialogListener {
    public static final AdMessageDialogRewardListener INSTANCE = new AdMessageDialogRewardListener();
    public static final AdMessageDialogRewardListener ALT_INSTANCE = new AdMessageDialogRewardListener();

}
