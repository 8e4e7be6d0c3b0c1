/*
 * Confirm handler for the Block dialog that BlockToggleListener opens. It writes the number to the
 * platform blocked-numbers provider, then updates the shared item, the row label and the dialog.
 */
package app.dialer.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.provider.BlockedNumberContract;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;
import com.google.android.material.textview.MaterialTextView;
import com.icall.callscreen.icalldialer.R;

/**
 * Adds the row's number (item.value) to the system blocked-numbers provider, then marks the item
 * blocked and relabels the view.
 */
public class BlockNumberListener implements View.OnClickListener {
    final CallHistoryDetailActivity activity;
    final ContactDetailModel item;
    final MaterialTextView blocked;
    final Dialog dialog;

    public BlockNumberListener(CallHistoryDetailActivity activity, ContactDetailModel item, MaterialTextView blocked, Dialog dialog) {
        this.activity = activity;
        this.item = item;
        this.blocked = blocked;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {

        // An empty number does nothing and leaves the dialog open; a null value would throw
        // NullPointerException here.
        if (!item.value.equals("")) {
            ContentValues values = new ContentValues();
            values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, item.value);

            // The platform only lets apps with blocked-number access write here; any other caller
            // gets a SecurityException from the provider.
            activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
            // Setting blocked makes the next toggle click offer Unblock.
            item.blocked = true;
            blocked.setText(activity.getResources().getString(R.string.unblock_this_number));
            // The dialog is dismissed only after the insert and relabel succeed, so if the insert
            // throws, the dialog stays showing.
            dialog.dismiss();

        }
    }
}
