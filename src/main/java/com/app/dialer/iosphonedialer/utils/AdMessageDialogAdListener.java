/*
 * Stateless DialogListener that adds no methods of its own; callers share one of its two identical
 * instances.
 */
package com.app.dialer.iosphonedialer.utils;

public final class AdMessageDialogAdListener implements AdsManager.ShowAdMessageDialog.DialogListener {
    public static final AdMessageDialogAdListener INSTANCE = new AdMessageDialogAdListener();
    public static final AdMessageDialogAdListener ALT_INSTANCE = new AdMessageDialogAdListener();
}
