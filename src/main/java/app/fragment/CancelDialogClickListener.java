/*
 * Closes the dialog it was built with; the fragment argument is accepted but not stored.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;

public class CancelDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelDialogClickListener(BlockedUsersFragment blockedUsersFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        {
            dialog.dismiss();
        }

    }
}
