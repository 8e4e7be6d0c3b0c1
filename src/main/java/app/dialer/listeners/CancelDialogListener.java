/*
 * Cancel handler for the Unblock dialog: each click dismisses the dialog given at construction,
 * and nothing else changes.
 */
package app.dialer.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

public class CancelDialogListener implements View.OnClickListener {
    final Dialog dialog;

    public CancelDialogListener(CallHistoryDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
