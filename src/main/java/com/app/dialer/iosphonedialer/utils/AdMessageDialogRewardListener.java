package com.app.dialer.iosphonedialer.utils;

public final class AdMessageDialogRewardListener implements y6.f_2.a_2, AdsManager.ShowAdMessageDialog.DialogListener {
    public static final AdMessageDialogRewardListener INSTANCE = new AdMessageDialogRewardListener();
    public static final AdMessageDialogRewardListener ALT_INSTANCE = new AdMessageDialogRewardListener();

    /**
     * The argument must be a k5.b_2; any other type throws ClassCastException.
     */
    @Override
    public void c(Object o) {
        ((k5.b_2) o).d();
    }
}
