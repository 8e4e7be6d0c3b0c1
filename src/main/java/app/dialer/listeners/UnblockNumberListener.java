/*
 * Confirm handler that removes the activity's current phoneNumber from the platform
 * blocked-numbers provider and then dismisses the dialog.
 */
package app.dialer.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

public class UnblockNumberListener implements View.OnClickListener {
    final CallHistoryDetailActivity activity;
    final Dialog dialog;

    public UnblockNumberListener(CallHistoryDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // An empty phoneNumber skips the provider entirely and leaves the dialog open.
        if (!activity.phoneNumber.equals("")) {
            ContentValues values = new ContentValues();
            values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, activity.phoneNumber);
            // The insert returns the URI of the provider row for this number, and that URI is then
            // used to delete the row.
            Uri uri = activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
            activity.getContentResolver().delete(uri, null, null);
            dialog.dismiss();
        }
    }
}
