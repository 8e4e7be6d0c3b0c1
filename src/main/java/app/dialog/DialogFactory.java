package app.dialog;

import android.app.Dialog;
import android.view.Window;

/**
 * Prepares a dialog: window feature, cancelable flag and content layout; returns its window.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static Window prepare(Dialog dialog, int feature, boolean cancelable, int layout) {
        dialog.requestWindowFeature(feature);
        dialog.setCancelable(cancelable);
        dialog.setContentView(layout);
        return dialog.getWindow();
    }
}
