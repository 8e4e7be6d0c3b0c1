package app.dialer.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Only closes the block dialog. The activity argument is not kept.
 */
public class CancelBlockDialogListener implements View.OnClickListener {
    final Dialog d;

    public CancelBlockDialogListener(CallHistoryDetailActivity activity, Dialog d) {
        this.d = d;
    }
    @Override
    public void onClick(View view) {
        d.dismiss();
    }
}
