/*
 * Closes the shared dialog held in UtilsIos.goToSettingsDialog, so showGoToSettingsDialog must
 * have set that field before a click arrives.
 */
package com.app.dialer.iosphonedialer.utils;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(View view) {
        UtilsIos.goToSettingsDialog.dismiss();
    }
}
