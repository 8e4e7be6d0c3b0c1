/*
 * Handles the edit button of a speed-dial dialog. It always closes the dialog and, only when label
 * reads "Edit", opens ContactList1Activity with from=speedDialCall.
 */
package app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;

public final class SpeedDialEditListener implements View.OnClickListener {
    public final SpeedDialFragment fragment;
    public final TextView label;
    public final Dialog dialog;

    public SpeedDialEditListener(SpeedDialFragment fragment, TextView label, Dialog dialog) {
        this.fragment = fragment;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean isEdit = label.getText().toString().equals("Edit");
        dialog.dismiss();

        if(isEdit) {
            Intent intent = new Intent(fragment.getContext(), ContactList1Activity.class);
            intent.putExtra("from", "speedDialCall");
            // Unlike SpeedDialCallListener, this leaves the host activity running after the picker
            // starts.
            fragment.startActivity(intent);
        }
    }
}
