/*
 * Opens a non-cancelable confirmation dialog, built from one layout for both directions, and fills
 * its title and confirm button according to the item's blocked flag. The confirm button gets
 * UnblockContactListener or BlockNumberListener with the same item, label view and dialog, so the
 * confirm step can change the shared item and label. The cancel button gets a listener that only
 * dismisses the dialog.
 */
package app.dialer.listeners;

import android.graphics.Color;
import android.view.Window;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;
import com.google.android.material.textview.MaterialTextView;
import com.icall.callscreen.icalldialer.R;

import java.util.Objects;

/**
 * Opens a confirmation dialog for the number. item.blocked true means the number is currently
 * blocked, so the dialog offers Unblock; otherwise it offers Block.
 */
public class BlockToggleListener implements View.OnClickListener {
    final CallHistoryDetailActivity activity;
    final ContactDetailModel item;
    /**
     * The row's label view, passed on to the confirm listener, which may change its text.
     */
    final MaterialTextView blocked;

    public BlockToggleListener(CallHistoryDetailActivity activity, ContactDetailModel item, MaterialTextView blocked) {
        this.activity = activity;
        this.item = item;
        this.blocked = blocked;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at click time, before any dialog is built, if the listener
        // was created with a null activity.
        Objects.requireNonNull(activity);
        if (item.blocked) {
            final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back presses and taps outside do not close it; only the button
            // listeners wired below can dismiss it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_block_contact_1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title = dialog.findViewById(R.id.tv_block_title);
            TextView cancelBlock = dialog.findViewById(R.id.tv_cancel);
            TextView okBlockDialog = dialog.findViewById(R.id.tv_block);
            // The title embeds the row's raw number (item.value), for example "Unblock 12345 ?".
            title.setText("Unblock " + item.value + " ?");
            okBlockDialog.setText("Unblock");
            okBlockDialog.setOnClickListener(new UnblockContactListener(activity, item, blocked, dialog));

            cancelBlock.setOnClickListener(new CancelDialogListener(activity, dialog));
            dialog.show();
        } else {
            final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_block_contact_1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title = dialog.findViewById(R.id.tv_block_title);
            TextView cancelBlock = dialog.findViewById(R.id.tv_cancel);
            TextView okBlockDialog = dialog.findViewById(R.id.tv_block);
            // For example, an item whose value is 12345 gets the title Block 12345 ?. An empty
            // value still opens the dialog, but BlockNumberListener then does nothing on confirm.
            title.setText("Block " + item.value + " ?");
            okBlockDialog.setText("Block");
            okBlockDialog.setOnClickListener(new BlockNumberListener(activity, item, blocked, dialog));
            // The two branches differ only in the text, the confirm listener and the cancel
            // listener class; both cancel listeners just dismiss the dialog.
            cancelBlock.setOnClickListener(new CancelBlockDialogListener(activity, dialog));
            dialog.show();
        }
    }
}
