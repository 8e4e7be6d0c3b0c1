package app.dialer.listeners;

import android.app.Dialog;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * "Unblock" in the per-number block dialog of the call history screen: the unblock that
 * BlockNumberClickListener does (label back to "block this number", dialog dismissed).
 */
public class UnblockContactListener extends BlockNumberClickListener {

    public UnblockContactListener(CallHistoryDetailActivity activity, ContactDetailModel contact, MaterialTextView label, Dialog dialog) {
        super(activity, contact, label, dialog);
    }
}
