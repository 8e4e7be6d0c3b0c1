/*
 * Stateless DialogListener with no methods of its own, exposed through two identical shared
 * instances.
 */
package com.app.dialer.iosphonedialer.utils;

public final class AdMessageDialogListener implements AdsManager.ShowAdMessageDialog.DialogListener {
    public static final AdMessageDialogListener INSTANCE = new AdMessageDialogListener();
    public static final AdMessageDialogListener ALT_INSTANCE = new AdMessageDialogListener();
}
