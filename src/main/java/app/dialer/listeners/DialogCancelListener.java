/*
 * Finishes the owning sim-selection activity when its dialog is cancelled, so backing out of the
 * dialog also closes the screen behind it.
 */
package app.dialer.listeners;

import android.content.DialogInterface;

import com.app.dialer.iosphonedialer.activity.ActivitySimSelectionDialogs;

/**
 * OnCancelListener for the dialog in {@link ActivitySimSelectionDialogs}
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final ActivitySimSelectionDialogs activity;

    public DialogCancelListener(ActivitySimSelectionDialogs activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
