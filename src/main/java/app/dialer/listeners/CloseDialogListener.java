package app.dialer.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Only dismisses the given dialog. The activity parameter is ignored.
 */
public class CloseDialogListener implements View.OnClickListener {
    final Dialog d;

    public CloseDialogListener(CallHistoryDetailActivity activity, Dialog d) {
        this.d = d;
    }
    @Override
    public void onClick(View view) {
        d.dismiss();
    }
}
