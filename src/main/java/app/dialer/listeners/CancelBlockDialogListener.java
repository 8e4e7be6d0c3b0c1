/*
 * Cancel handler for the Block dialog: each click dismisses the dialog given at construction, and
 * nothing else changes.
 */
package app.dialer.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

public class CancelBlockDialogListener implements View.OnClickListener {
    final Dialog dialog;

    public CancelBlockDialogListener(CallHistoryDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
