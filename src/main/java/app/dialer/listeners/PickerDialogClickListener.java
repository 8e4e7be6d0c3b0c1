/*
 * Click listener whose kind chooses the target type and the action. Kind 0 lets the fake caller
 * screen pick an image, and kind 1 shows a make-default-dialer dialog over the recents screen. Any
 * other kind asks for the Bluetooth connect permission from the blocked users screen.
 */
package app.dialer.listeners;

import android.view.Window;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import app.fragment.BlockedUsersFragment;

import app.listener.DismissClickListener;
import app.listener.SetDefaultDialerClickListener;

import com.app.dialer.iosphonedialer.activity.FakeCallerInfoActivity;
import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;
import com.icall.callscreen.icalldialer.R;
import androidx.core.app.ActivityCompat;

public final class PickerDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PickerDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:

                FakeCallerInfoActivity fakeCallerInfoActivity = (FakeCallerInfoActivity) target;

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser wraps a GET_CONTENT request for any image type, and the picked image
                // returns to the activity's onActivityResult with request code 200.
                fakeCallerInfoActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 200);
                return;

            case 1:

                RecentsMainFragment recentsMainFragment = (RecentsMainFragment) target;

                // Unlike the intro page version, this dialog is shown without first checking
                // whether the app is already the default dialer.
                final Dialog dialog = new Dialog(recentsMainFragment.getContext(), R.style.CustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back presses and touches outside do not close the dialog.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_make_default);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                final TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                final TextView tv_set_default = dialog.findViewById(R.id.tv_set_default);

                tv_cancel.setOnClickListener(new DismissClickListener(recentsMainFragment, dialog));
                tv_set_default.setOnClickListener(new SetDefaultDialerClickListener(recentsMainFragment, dialog));
                dialog.show();
                return;

            default:

                BlockedUsersFragment blockedUsersFragment = (BlockedUsersFragment) target;

                // requireActivity() throws IllegalStateException if the fragment is not attached.
                // The result arrives at the activity with code 1111.
                ActivityCompat.requestPermissions(blockedUsersFragment.requireActivity(), new String[]{"android.permission.BLUETOOTH_CONNECT"}, 1111);
        }
    }
}
