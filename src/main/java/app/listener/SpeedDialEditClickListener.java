package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.fragment.KeypadMainFragment;
import com.app.dialer.iosphonedialer.utils.Constant;

import java.util.Objects;

/**
 * The dialog is always dismissed first. Only when the label reads exactly "Edit" does it hand the
 * keypad's key to the speed-dial page (Constant.selectedSong) and open the contact picker with
 * from=speedDialCall.
 */
public final class SpeedDialEditClickListener implements View.OnClickListener {
    public final KeypadMainFragment fragment;
    public final TextView label;
    public final Dialog dialog;

    public SpeedDialEditClickListener(KeypadMainFragment fragment, TextView label, Dialog dialog) {
        this.fragment = fragment;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        TextView label = this.label;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(fragment);
        // The comparison is exact and case-sensitive, so any other label text just closes the
        // dialog.
        boolean isEdit = label.getText().toString().equals("Edit");
        dialog.dismiss();
        if (isEdit) {
            Constant.selectedSong = this.fragment.speedDialKey;
            Intent intent = new Intent(fragment.getContext(), ContactList1Activity.class);
            intent.putExtra("from", "speedDialCall");
            fragment.startActivity(intent);
        }
    }
}
