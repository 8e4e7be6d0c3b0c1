/*
 * Picks SIM index 1 from the sim-selection dialog. It may place the call with that slot, then
 * dismisses the dialog and finishes the activity. It mirrors action 0 of
 * DialogActionClickListener, which uses index 0.
 */
package app.dialer.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.ActivitySimSelectionDialogs;

/**
 * Click listener for Sim selection dialog in ActivitySimSelectionDialogs.
 */
public final class SimSelectionClickListener implements View.OnClickListener {
    private final ActivitySimSelectionDialogs activity;
    private final Dialog dialog;

    public SimSelectionClickListener(ActivitySimSelectionDialogs activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        
        Intent intent = activity.getIntent();
        String type = intent.getStringExtra("type");
        String num = intent.getStringExtra("num");

        boolean placeCall;
        // Type miss needs a non-empty num. Other types, including a missing one, use the checksim
        // extra, which is false when absent.
        if (!TextUtils.isEmpty(type) && type.equals("miss")) {
            placeCall = !TextUtils.isEmpty(num) && !num.equals("");
        } else {
            placeCall = activity.getIntent().getBooleanExtra("checksim", false);
        }
        if (placeCall) {
            activity.callWithSim(num, 1);
        }
        dialog.dismiss();
        activity.finish();
    }
}
