/*
 * Click listener whose kind chooses the target type and the action. Kind 0 finishes the exit
 * screen and the activities below it that share its affinity, and kind 1 goes back from the
 * wallpaper preview. Kind 2 asks for contacts and call log permissions. Any other kind offers,
 * from the fourth intro page, to make the app the default dialer.
 */
package app.dialer.listeners;

import android.view.Window;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import app.intro.DismissDialogListener;
import app.intro.IntroPageFourFragment;
import app.intro.SetDefaultDialerListener;

import com.app.dialer.iosphonedialer.activity.ExitActivity;
import com.app.dialer.iosphonedialer.activity.WallpaperPreviewActivity;
import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.icall.callscreen.icalldialer.R;
import androidx.core.app.ActivityCompat;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MainClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:

                ExitActivity exitActivity = (ExitActivity) target;

                exitActivity.finishAffinity();
                return;

            case 1:
                WallpaperPreviewActivity wallpaperPreviewActivity = (WallpaperPreviewActivity) target;

                wallpaperPreviewActivity.onBackPressed();
                return;

            case 2:
                RecentsMainFragment recentsMainFragment = (RecentsMainFragment) target;

                // The four permissions are requested together under code 133, and the result goes
                // to the fragment's activity.
                ActivityCompat.requestPermissions(recentsMainFragment.getActivity(), new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG"}, 133);
                return;
            default:

                IntroPageFourFragment introPageFourFragment = (IntroPageFourFragment) target;

                // When the app is already the default dialer, the click does nothing.
                if (!UtilsIos.isDefaultDialer(introPageFourFragment.getContext())) {

                    final Dialog dialog = new Dialog(introPageFourFragment.getContext(), R.style.CustomDialog);
                    // The feature has to be requested before setContentView, which throws if the
                    // order is reversed.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Because the dialog is not cancelable, back presses and touches outside do
                    // not close it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_make_default);
                    // A transparent window background leaves only the layout's own drawing
                    // visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    final TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                    final TextView tv_set_default = dialog.findViewById(R.id.tv_set_default);

                    // Cancel and set-default get separate listeners, each built with the fragment
                    // and this dialog.
                    tv_cancel.setOnClickListener(new DismissDialogListener(introPageFourFragment, dialog));
                    tv_set_default.setOnClickListener(new SetDefaultDialerListener(introPageFourFragment, dialog));

                    dialog.show();
                }
        }
    }
}
