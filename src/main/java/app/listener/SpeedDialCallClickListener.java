/*
 * Branches on the dialog's label text and dismisses the dialog before either branch runs. The call
 * branch reads the number from fragment.speedDialNumber and places a call only when CALL_PHONE is
 * granted; any permission request ends the tap without calling. Which call path runs depends on
 * whether this app is currently the system's default dialer.
 */
package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.fragment.KeypadMainFragment;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;

import java.util.Objects;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Handles the speed dial dialog button. If the label reads "Edit", it tries to call the stored
 * speed dial number; otherwise it hands the keypad's key to the speed-dial page
 * (Constant.selectedSong) and opens the contact picker to choose one.
 */
public final class SpeedDialCallClickListener implements View.OnClickListener {
    public final KeypadMainFragment fragment;
    public final TextView label;
    public final Dialog dialog;

    public SpeedDialCallClickListener(KeypadMainFragment fragment, TextView label, Dialog dialog) {
        this.fragment = fragment;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        KeypadMainFragment fragment = this.fragment;
        TextView label = this.label;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(fragment);
        // The match is exact and case-sensitive, so any other label, including "edit", goes to the
        // picker branch.
        boolean isEdit = label.getText().toString().equals("Edit");
        dialog.dismiss();
        if (isEdit) {
            String numberToDial = fragment.speedDialNumber;

            // Requested under code 103; the request returns at once, so this tap places no call
            // either way.
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.CALL_PHONE"}, 103);
            } else if (((TelecomManager) fragment.requireContext().getSystemService("telecom")).getDefaultDialerPackage().equals(fragment.requireContext().getPackageName())) {
                // Only the default-dialer path also demands SEND_SMS (code 101) before
                // PhoneBookUtils.placeCall may run.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.SEND_SMS") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.SEND_SMS"}, 101);
                } else if (!numberToDial.equals("")) {
                    PhoneBookUtils.placeCall(fragment.getActivity(), numberToDial);
                }
            } else {
                // Unlike the default-dialer path, an empty number is not checked here, so the
                // intent carries just "tel:"; if starting the call activity throws, a long "Error:
                // Call" toast is shown instead.
                try {
                    Intent intent = new Intent("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + numberToDial));
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(fragment.getContext(), "Error: Call", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Constant.selectedSong = fragment.speedDialKey;
            Intent intent = new Intent(fragment.getContext(), ContactList1Activity.class);
            intent.putExtra("from", "speedDialCall");
            fragment.startActivity(intent);
        }
    }
}
