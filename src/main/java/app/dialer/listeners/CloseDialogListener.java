/*
 * Each click dismisses the dialog given at construction and changes nothing else, so it suits any
 * button whose only job is to close that dialog.
 */
package app.dialer.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

public class CloseDialogListener implements View.OnClickListener {
    final Dialog dialog;

    public CloseDialogListener(CallHistoryDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
