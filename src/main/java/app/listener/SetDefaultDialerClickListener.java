/*
 * Handles a dialog button that asks the user to make this app the default dialer, choosing the
 * request flow by Android version, and dismisses the dialog on every path. Both request paths
 * start the system screen with request code 100, so the fragment's onActivityResult receives the
 * answer under that code.
 */
package app.listener;

import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;

public class SetDefaultDialerClickListener implements View.OnClickListener {
    public final RecentsMainFragment fragment;
    public final Dialog dialog;

    public SetDefaultDialerClickListener(RecentsMainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        Intent intent;
        androidx.fragment.app.Fragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        TelecomManager telecomManager = (TelecomManager) fragment.getContext().getSystemService(Context.TELECOM_SERVICE);
        if (!telecomManager.getDefaultDialerPackage().equals(fragment.getContext().getPackageName())) {
            // From Android 10 (API 29) the dialer role is requested through RoleManager; older
            // versions use the TelecomManager change-default-dialer intent instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RoleManager roleManager = fragment.getContext().getSystemService(RoleManager.class);
                if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                    // When the role is already held, nothing is requested and only a log line is
                    // written; when the role is not available on the device, nothing happens apart
                    // from the dismiss.
                    if (roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                        Log.d("role", "role");
                    } else {
                        intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                        fragment.startActivityForResult(intent, 100);
                    }
                }

            } else if (!fragment.getContext().getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                        .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, fragment.getContext().getPackageName());
                fragment.startActivityForResult(intent, 100);
            }
        } else {
            // Already the default: only a toast is shown, and the dialog still closes below.
            Toast.makeText(fragment.getContext(), "Your App Is Already Default", Toast.LENGTH_SHORT).show();

        }
        dialog.dismiss();
    }
}
