package com.app.dialer.iosphonedialer.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.utils.CallManager;
import com.icall.callscreen.icalldialer.R;

import java.util.List;

import app.dialer.listeners.DialogActionClickListener;
import app.dialer.listeners.DialogCancelListener;
import app.dialer.listeners.SimSelectionClickListener;

/**
 * Asks which SIM to call the number in extra "num" with; extras "type" and "checksim" decide
 * whether a call is placed at all.
 */
public class ActivitySimSelectionDialogs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sim_selection);
        dialog.setOnCancelListener(new DialogCancelListener(this));
        dialog.findViewById(R.id.tv_sim_1).setOnClickListener(new SimSelectionClickListener(this, dialog));
        dialog.findViewById(R.id.tv_sim_2).setOnClickListener(new DialogActionClickListener(this, dialog, 0));
        dialog.show();
    }

    /** sim 1 calls through the first phone account, any other value through the second. */
    public void callWithSim(String number, int sim) {
        List<PhoneAccountHandle> accounts = CallManager.getPhoneAccounts(this);
        int index = sim == 1 ? 0 : 1;
        Bundle extras = new Bundle();
        if (accounts != null && index < accounts.size()) {
            extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, accounts.get(index));
        }
        ((TelecomManager) getSystemService(TELECOM_SERVICE)).placeCall(Uri.fromParts("tel", number, null), extras);
    }
}
