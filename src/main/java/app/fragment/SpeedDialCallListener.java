/*
 * Handles the first button of a speed-dial dialog. When label reads exactly "Edit", the button
 * calls number. For any other label it opens ContactList1Activity with from=speedDialCall and
 * finishes the host activity.
 */
package app.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class SpeedDialCallListener implements View.OnClickListener {
    public final SpeedDialFragment fragment;
    public final TextView label;
    public final Dialog dialog;
    public final String number;

    public SpeedDialCallListener(SpeedDialFragment fragment, TextView label, Dialog dialog, String number) {
        this.fragment = fragment;
        this.label = label;
        this.dialog = dialog;
        this.number = number;
    }

    @Override
    public final void onClick(View view) {
        boolean isEdit = label.getText().toString().equals("Edit");
        // The dialog is closed before any branch runs, including the permission request.
        dialog.dismiss();

        if(isEdit) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Without CALL_PHONE the tap only asks for it under request code 103; no call is
                // made, so the user must tap again.
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 103);
            } else {
                // When this app is the default dialer, the call goes through PhoneBookUtils and an
                // empty number is skipped. Otherwise an ACTION_CALL intent is sent to the system.
                if (((TelecomManager) fragment.getContext().getSystemService(Context.TELECOM_SERVICE)).getDefaultDialerPackage().equals(fragment.getContext().getPackageName())) {
                    if (!number.equals("")) {
                        PhoneBookUtils.callNumber(fragment.getActivity(),number);
                    }
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + number));
                        fragment.startActivity(intent);

                    } catch (Exception e) {
                        // Failures to start the call, such as no activity for tel: URIs, end in
                        // this toast.
                        Toast.makeText(fragment.getContext(), "Error: Call", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            Intent intent = new Intent(fragment.getContext(), ContactList1Activity.class);
            intent.putExtra("from", "speedDialCall");
            fragment.startActivity(intent);
            // The host activity is finished after the picker starts, so going back does not return
            // to it.
            fragment.getActivity().finish();
        }
    }
}
