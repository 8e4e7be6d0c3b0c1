/*
 * Asks for confirmation before unblocking a number. A tap builds a dialog with a transparent
 * background from dialog_unblock_contact and titles it with the number. It wires the cancel button
 * to CancelDialogClickListener and the unblock button to RemoveBlockedNumberClickListener, passing
 * the number, the bind-time position and the dialog, and then shows the dialog.
 */
package app.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;


import app.fragment.BlockedUsersFragment;
import app.fragment.CancelDialogClickListener;
import app.fragment.RemoveBlockedNumberClickListener;

import com.app.dialer.iosphonedialer.model.BlockedContactList;
import com.icall.callscreen.icalldialer.R;

import app.dialog.DialogFactory;

import java.util.Objects;

public final class UnblockContactClickListener implements View.OnClickListener {
    public final BlockedContactsAdapter.BlockedContactViewHolder holder;
    public final int position;
    public final BlockedContactList contact;

    public UnblockContactClickListener(BlockedContactsAdapter.BlockedContactViewHolder blockedContactViewHolder, int position, BlockedContactList blockedContactItem) {
        this.holder = blockedContactViewHolder;
        this.position = position;
        this.contact = blockedContactItem;
    }

    @Override
    public final void onClick(View view) {
        // This is the position captured at bind time, not one read again from the holder, so it is
        // passed on as it was when the row was bound.
        final int position = this.position;
        BlockedContactsAdapter.UnblockListener unblockListener = this.holder.adapter.listener;
        // The item's originalNumber field holds the phone number. It is used for the title and as the key
        // for removal.
        final String phoneNumber = this.contact.originalNumber;
        // The adapter's listener must be a BlockedUsersFragment; its context creates the dialog
        // with the CustomDialog style, and a null listener stops at requireNonNull.
        BlockedUsersFragment blockedUsersFragment = (BlockedUsersFragment) unblockListener;
        Objects.requireNonNull(blockedUsersFragment);
        Dialog dialog = new Dialog(blockedUsersFragment.getContext(), R.style.CustomDialog);
        // DialogFactory.prepare receives the no-title feature, true and the unblock layout, and
        // its result gets a transparent background so that only the layout's own shape shows.
        DialogFactory.prepare(dialog, Window.FEATURE_NO_TITLE, true, R.layout.dialog_unblock_contact).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvUnblock = (TextView) dialog.findViewById(R.id.tv_unblock);
        tvTitle.setText("Unblock " + phoneNumber + "?");
        tvCancel.setOnClickListener(new CancelDialogClickListener(blockedUsersFragment, dialog));
        tvUnblock.setOnClickListener(new RemoveBlockedNumberClickListener(blockedUsersFragment, phoneNumber, position, dialog));
        dialog.show();
    }
}
