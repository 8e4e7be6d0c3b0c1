/*
 * Closes the given dialog on click and does nothing else; the fragment argument is accepted but
 * not kept.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(RecentsMainFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
