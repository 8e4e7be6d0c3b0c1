package app.dialer.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Dismisses the dialog and does nothing else. The activity argument is dropped.
 */
public class OkDialogListener implements View.OnClickListener {
    final Dialog dialog;

    public OkDialogListener(CallHistoryDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
