/*
 * Click handler that dismisses the dialog given to its constructor whenever the view it is
 * attached to is clicked.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    public DismissClickListener(QuickResponseFragment quickResponseFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    public final Dialog dialog;

}
