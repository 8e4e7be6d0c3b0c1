/*
 * Runs one of three click actions, chosen by kind, and the target must match. With kind 0, the
 * click places a call from the call info dialog, or first asks for the CALL_PHONE permission. With
 * kind 1, SettingDetailsActivity.settingType picks an add dialog: 4 opens the block options sheet
 * on the blocked users fragment, and 6 opens the add quick response dialog. Both fragments are
 * reached through their static instance field. With any other kind, the settings main fragment
 * calls AdsManager.showAdWithDialog with a ConnectionCheckListener.
 */
package app.dialer.listeners;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Window;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.activity.ActivityCallInfoDialog;
import com.app.dialer.iosphonedialer.activity.SettingDetailsActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.icall.callscreen.icalldialer.R;
import app.fragment.AddManualBlockClickListener;
import app.fragment.BlockedUsersFragment;
import app.fragment.DismissClickListener;
import app.fragment.DismissSheetClickListener;
import app.fragment.OpenContactListClickListener;
import app.fragment.QuickResponseClickListener;
import app.fragment.QuickResponseFragment;
import app.listener.ConnectionCheckListener;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ActivityCallInfoDialog activity = (ActivityCallInfoDialog) target;
                // A nonzero result from ContextCompat.checkSelfPermission requests CALL_PHONE with code
                // 102 instead, and this tap places no call.
                if (ContextCompat.checkSelfPermission(activity.context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 102);
                } else {
                    // The number is trimmed of surrounding whitespace before dialing. The dialog
                    // then closes, and the button stays disabled until CallInfoCallDelayedAction
                    // runs 150 ms later.
                    activity.makeCall(activity.phoneNumber.trim());
                    activity.finish();
                    v.setEnabled(false);
                    v.postDelayed(new CallInfoCallDelayedAction(activity, v), 150L);
                }
                break;
            case 1:
                int settingType = ((SettingDetailsActivity) target).settingType;
                // A settingType other than 4 or 6 makes the tap do nothing.
                if (settingType == 4) {
                    // The fragment comes from a static field rather than from the activity. When
                    // that field is null, the tap does nothing.
                    BlockedUsersFragment blockedUsersFragment = BlockedUsersFragment.instance;
                    if (blockedUsersFragment != null) {
                        // Blocking needs the app to be the default dialer. Otherwise the
                        // fragment's make-default prompt is shown instead of the sheet.
                        if (!UtilsIos.isDefaultDialer(blockedUsersFragment.requireActivity())) {
                            blockedUsersFragment.showMakeDefaultDialog();
                        } else {
                            BottomSheetDialog sheet = new BottomSheetDialog(blockedUsersFragment.requireActivity(),
                                    R.style.CustomDialog);
                            // With cancel disabled, back press and outside touches do not close
                            // the sheet.
                            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            sheet.setCancelable(false);
                            sheet.setContentView(R.layout.dialog_block_contact);
                            // A transparent window background leaves only the layout's own drawing
                            // visible.
                            sheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            TextView manually = sheet.findViewById(R.id.tv_manually);
                            TextView importContact = sheet.findViewById(R.id.tv_import);
                            TextView cancel = sheet.findViewById(R.id.tv_cancel);
                            // Each of the three options gets the fragment and the sheet, so its
                            // handler can act and then close the sheet.
                            manually.setOnClickListener(new AddManualBlockClickListener(blockedUsersFragment, sheet));
                            importContact.setOnClickListener(new OpenContactListClickListener(blockedUsersFragment, sheet));
                            cancel.setOnClickListener(new DismissSheetClickListener(blockedUsersFragment, sheet));
                            sheet.show();
                        }
                    }
                } else if (settingType == 6) {
                    QuickResponseFragment quickResponseFragment = QuickResponseFragment.instance;
                    if (quickResponseFragment != null) {
                        // As with the block sheet, this dialog cannot be cancelled, so it closes
                        // only through its own buttons.
                        Dialog dialog = new Dialog(quickResponseFragment.getContext(), R.style.CustomDialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_add_quick_response);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView cancel = dialog.findViewById(R.id.tv_cancel_dialog);
                        TextView addRow = dialog.findViewById(R.id.tv_add_row);
                        EditText text = dialog.findViewById(R.id.et_quick_response);
                        // The handler gets the EditText view itself, not its current text, along
                        // with the dialog.
                        addRow.setOnClickListener(new QuickResponseClickListener(quickResponseFragment, text, dialog));
                        cancel.setOnClickListener(new DismissClickListener(quickResponseFragment, dialog));
                        dialog.show();
                    }
                }
                break;
            default:
                SettingsMainFragment fragment = (SettingsMainFragment) target;
                // The result of requireActivity() is cast to AppCompatActivity; any other host type
                // would throw ClassCastException.
                AdsManager.showAdWithDialog((androidx.appcompat.app.AppCompatActivity) fragment.requireActivity(), new ConnectionCheckListener(fragment));
                break;
        }
    }
}
