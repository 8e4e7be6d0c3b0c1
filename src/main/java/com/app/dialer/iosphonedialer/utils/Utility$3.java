package com.app.dialer.iosphonedialer.utils;

import android.content.DialogInterface;
import android.content.Intent;

class Utility$3 implements DialogInterface.OnClickListener {
    Utility$3() {
    }

    @Override
    public void onClick(DialogInterface param1DialogInterface, int param1Int) {
        try {
            new Intent().setAction("android.telecom.action.CHANGE_DEFAULT_DIALER");
            Utility.findSystemDialerPackage(null);
            throw null;
        } catch (Exception exception) {
            exception.printStackTrace();
            param1DialogInterface.dismiss();
        }
    }
}
