package app.dialog;

import android.app.Dialog;
import android.view.Window;

/**
 * Prepares a dialog: window feature, cancelable flag and content layout; returns its window.
 * The four names are the ones the callers use for the same step.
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

    public static Window createDialogView(Dialog dialog, int feature, boolean cancelable, int layout) {
        return prepare(dialog, feature, cancelable, layout);
    }

    public static Window create(Dialog dialog, int feature, boolean cancelable, int layout) {
        return prepare(dialog, feature, cancelable, layout);
    }

    public static Window setUp(Dialog dialog, int feature, boolean cancelable, int layout) {
        return prepare(dialog, feature, cancelable, layout);
    }
}
