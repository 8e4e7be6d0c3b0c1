package com.app.dialer.iosphonedialer.utils;

import android.content.DialogInterface;
import android.os.Build;

class Utility$2 implements DialogInterface.OnClickListener {
    Utility$2() {
    }

    @Override
    public final void onClick(DialogInterface param1DialogInterface, int param1Int) {
        try {
            if (Build.VERSION.SDK_INT>=29){
                throw null;
            }
            throw null;
        } catch (Exception e) {
            // Any exception on this path sets the default_dailer_failed flag. The singleton is
            // created here if nothing has created it yet.
            if (PreferenceUtils.instance == null) {
                PreferenceUtils.instance = new PreferenceUtils();
            }
            PreferenceUtils preferenceUtils = PreferenceUtils.instance;
            preferenceUtils.editor.putBoolean("default_dailer_failed", true);
            preferenceUtils.editor.commit();
        }
    }
}
