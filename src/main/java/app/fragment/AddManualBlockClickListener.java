/*
 * Opens the dialog for blocking a number by hand, taking over from a bottom sheet. The dialog's
 * Block button gets an AddBlockedNumberClickListener and its Cancel button gets a
 * CloseDialogClickListener, both tied to the same fragment and dialog.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import app.dialog.DialogFactory;

import com.icall.callscreen.icalldialer.R;

import java.util.Objects;

public class AddManualBlockClickListener implements View.OnClickListener {

    public final BlockedUsersFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    @Override
    public void onClick(View v) {
        BlockedUsersFragment fragment = this.fragment;

        // The fragment must be set, because its context builds the dialog and the add listener
        // reloads its list.
        Objects.requireNonNull(fragment);
        {
            final Dialog dialog = new Dialog(fragment.getContext(), R.style.CustomDialog);
            // The background is set on the object that prepare returns, so transparency depends on
            // prepare returning the dialog's window-like target.
            DialogFactory.prepare(dialog, Window.FEATURE_NO_TITLE, true, R.layout.dialog_add_manually_block).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            TextView tvBlock = dialog.findViewById(R.id.tv_block);
            EditText etManualNember = dialog.findViewById(R.id.et_manual_number);


            tvBlock.setOnClickListener(new AddBlockedNumberClickListener(fragment, etManualNember, dialog));
            tvCancel.setOnClickListener(new CloseDialogClickListener(fragment, dialog));
            dialog.show();

            // The sheet is dismissed only after the new dialog is shown.
            sheet.dismiss();
        }
    }

    public AddManualBlockClickListener(BlockedUsersFragment blockedUsersFragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        fragment = blockedUsersFragment;
        sheet = bottomSheet;
    }
}
