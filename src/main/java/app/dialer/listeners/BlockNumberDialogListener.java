/*
 * Adds the detail screen's phone number to the system blocked-numbers list, then closes the
 * confirmation dialog.
 */
package app.dialer.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.provider.BlockedNumberContract;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

public class BlockNumberDialogListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;
    public final Dialog dialog;

    public BlockNumberDialogListener(CallHistoryDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // phoneNumber must not be null. An empty number skips both the insert and the dismiss, so
        // the dialog stays showing.
        if (!activity.phoneNumber.equals("")) {
            ContentValues values = new ContentValues();
            values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, activity.phoneNumber);
            // The platform lets only privileged apps, such as the default dialer, write this
            // provider. Any other caller gets a SecurityException here.
            activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);

            dialog.dismiss();
        }
    }

}
