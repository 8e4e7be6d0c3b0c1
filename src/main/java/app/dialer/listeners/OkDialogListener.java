package app.dialer.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Dismisses the dialog and does nothing else. The activity argument is dropped.
 */
public class OkDialogListener implements View.OnClickListener {
    final Dialog d;

    public OkDialogListener(CallHistoryDetailActivity activity, Dialog d) {
        this.d = d;
    }
    @Override
    public void onClick(View view) {
        d.dismiss();
    }
}
