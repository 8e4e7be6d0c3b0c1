/*
 * Click listener whose integer kind picks both the action and the type that target is cast to.
 * Kind 0 blocks the call info dialog's number and schedules the clicked view to be enabled again.
 * Any other kind opens the system screen for choosing phone accounts from the settings fragment.
 */
package app.dialer.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.BlockedNumberContract;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.fragment.GeneralSettingsFragment;

import com.app.dialer.iosphonedialer.activity.ActivityCallInfoDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        // Each case casts target to the type tied to its kind, so a mismatched kind and target
        // throws ClassCastException.
        switch (kind) {

            case 0:
                ActivityCallInfoDialog activityCallInfoDialog = (ActivityCallInfoDialog) target;
                if (!activityCallInfoDialog.phoneNumber.equals("")) {
                    ContentValues values = new ContentValues();
                    values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, activityCallInfoDialog.phoneNumber);
                    activityCallInfoDialog.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
                    Toast.makeText(activityCallInfoDialog, "Blocked", Toast.LENGTH_SHORT).show();
                }
                // This is posted even when nothing was blocked, so the clicked view is set enabled
                // 150 ms after every click of this kind.
                v.postDelayed(new CallInfoBlockDelayedAction(activityCallInfoDialog, v), 150L);
                return;

            default:
                GeneralSettingsFragment fragment = (GeneralSettingsFragment) target;
                try {
                    fragment.startActivity(new Intent("android.telecom.action.CHANGE_PHONE_ACCOUNTS"));
                } catch (Exception e) {
                    // A failure to start the screen, such as no activity handling the action, is
                    // logged and shown as a toast instead of crashing.
                    Log.i("TAG", "onCreate: " + e.getMessage());
                    Toast.makeText(fragment.getContext(), "Error: SIM Preference", Toast.LENGTH_SHORT).show();
                }

        }
    }
}
