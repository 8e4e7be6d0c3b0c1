/*
 * Asks the system to make this app the default phone app, then closes the dialog. If the telecom
 * service already reports this package as the default dialer, it only shows a toast. On Android 10
 * and later it requests the dialer role through RoleManager. On older versions it sends the
 * telecom change-default-dialer intent naming this package. Both requests are started from the
 * fragment with request code 100, so any result is delivered to that fragment.
 */
package app.intro;

import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public class SetDefaultDialerListener implements View.OnClickListener {

    public final Dialog dialog;

    public final IntroPageFourFragment fragment;

    public SetDefaultDialerListener(IntroPageFourFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TelecomManager telecomManager = (TelecomManager) fragment.getContext().getSystemService("telecom");
        if (telecomManager.getDefaultDialerPackage().equals(fragment.getContext().getPackageName())) {
            Toast.makeText(fragment.getContext(), "Your App Is Already Default", Toast.LENGTH_SHORT).show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = fragment.getContext().getSystemService(RoleManager.class);
            // If the dialer role is unavailable, no request is made; if it is already held, only a
            // debug log line is written.
            if (roleManager.isRoleAvailable("android.app.role.DIALER")) {
                if (roleManager.isRoleHeld("android.app.role.DIALER")) {
                    Log.d("role", "role");
                } else {
                    Intent intent = roleManager.createRequestRoleIntent("android.app.role.DIALER");
                    fragment.startActivityForResult(intent, 100);
                }
            }
        } else if (!fragment.getContext().getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
            Intent intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", fragment.getContext().getPackageName());
            fragment.startActivityForResult(intent,100);
        }
        // Reached after every branch, so the dialog closes whether or not a request was started.
        this.dialog.dismiss();
    }

}
