/*
 * Asks for confirmation before clearing the recent calls: a click builds a dialog from the recents
 * fragment held in a static field and shows it. The no button gets a ModeToggleClickListener of
 * type 2, and the yes button hands the fragment and dialog to ClearCallLogClickListener.
 */
package app.dialer.listeners;

import android.graphics.Color;
import android.view.Window;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;
import com.icall.callscreen.icalldialer.R;

import app.dialog.DialogFactory;
import app.listener.ClearCallLogClickListener;
import android.graphics.drawable.ColorDrawable;

public final class ClearRecentsClickListener implements View.OnClickListener {

    public static final ClearRecentsClickListener INSTANCE = new ClearRecentsClickListener();

    @Override
    public final void onClick(View view) {
        RecentsMainFragment fragment = RecentsMainFragment.instance;
        // Does nothing when no RecentsMainFragment is currently stored.
        if(fragment != null) {
            Dialog callDialog = new Dialog(fragment.getContext(), R.style.CustomDialog);
            // A transparent window background lets the dialog layout draw its own shape instead of
            // the theme's default background.
            DialogFactory.prepare(callDialog, Window.FEATURE_NO_TITLE, true, R.layout.dialog_clear_all_recents).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Lookups come after prepare, which receives the layout holding tv_no and tv_yes.
            TextView btnNo = callDialog.findViewById(R.id.tv_no);
            TextView btnYes = callDialog.findViewById(R.id.tv_yes);
            btnNo.setOnClickListener(new ModeToggleClickListener(callDialog, 2));
            btnYes.setOnClickListener(new ClearCallLogClickListener(fragment, callDialog));
            callDialog.show();
        }
    }
}
