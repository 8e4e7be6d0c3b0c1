package app.dialer.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;
import com.google.android.material.textview.MaterialTextView;
import com.icall.callscreen.icalldialer.R;

/**
 * Clears the block on this number. The row URI returned by insert is deleted, then the label and
 * contact.blocked are switched back to the unblocked state.
 */
public class BlockNumberClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;
    public final ContactDetailModel contact;
    public final MaterialTextView label;
    public final Dialog dialog;

    public BlockNumberClickListener(CallHistoryDetailActivity activity, ContactDetailModel contact, MaterialTextView label, Dialog dialog) {
        this.activity = activity;
        this.contact = contact;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // contact.value must not be null. An empty number does nothing and leaves the
        // dialog open.
        if (!contact.value.equals("")) {
            ContentValues values = new ContentValues();
            values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, contact.value);
            Uri uri = activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);

            activity.getContentResolver().delete(uri, null, null);
            contact.blocked = false;
            label.setText(activity.getResources().getString(R.string.block_this_number));
            dialog.dismiss();
        }
    }

}
