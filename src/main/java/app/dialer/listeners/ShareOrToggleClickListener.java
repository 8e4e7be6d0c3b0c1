/*
 * Handles two clicks, chosen by the type code. Type 0 opens the system share chooser from the
 * start screen, with the app name as subject and the app name plus a store link as text. Any other
 * value expands or collapses the help fragment's details section and flips its arrow icon.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.StartActivity;
import com.icall.callscreen.icalldialer.R;

import app.fragment.HelpFragment;

public final class ShareOrToggleClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public ShareOrToggleClickListener(Object target,int type) {
        this.type=type;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:
                StartActivity activity =(StartActivity)target;
                // Any exception while building or launching the share intent is caught and
                // printed. A failed share therefore leaves the start screen as it was instead of
                // crashing.
                try {

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                    // The text is the app name, a newline, then the store link on its own line.
                    String shareText = activity.getString(R.string.app_name) + "\n";
                    shareText = shareText + "https://play.google.com/store/apps/details?id=com.example.app";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    // createChooser makes the picker appear every time instead of reusing a
                    // default target app.
                    activity.startActivity(Intent.createChooser(sendIntent, "Share App using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                HelpFragment fragment = (HelpFragment) target;
                // The current visibility is the only state kept. VISIBLE collapses to GONE with a
                // down arrow, and any other value, GONE or INVISIBLE, expands with an up arrow.
                if (fragment.binding.detailsLayout.getVisibility() == View.VISIBLE) {
                    fragment.binding.detailsLayout.setVisibility(View.GONE);
                    fragment.binding.arrowIcon.setImageResource(com.icall.callscreen.icalldialer.R.drawable.ic_arrow_down);
                } else {
                    fragment.binding.detailsLayout.setVisibility(View.VISIBLE);
                    fragment.binding.arrowIcon.setImageResource(com.icall.callscreen.icalldialer.R.drawable.ic_arrow_up);
                }
                break;

        }

    }
}
