/*
 * Dismisses its dialog on click; only the dialog is kept from the constructor arguments.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;

public class CloseDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDialogClickListener(BlockedUsersFragment blockedUsersFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
