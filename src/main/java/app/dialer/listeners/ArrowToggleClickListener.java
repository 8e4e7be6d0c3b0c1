/*
 * Handles a click for one of two hosts chosen by action. Action 0 opens the policy page through
 * AdsManager.Utils from StartActivity. Any other value toggles an expandable section in a
 * HelpFragment.
 */
package app.dialer.listeners;

import android.view.View;

import app.fragment.HelpFragment;
import com.app.dialer.iosphonedialer.activity.StartActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

public final class ArrowToggleClickListener implements View.OnClickListener {

    // 0 StartActivity, 1 HelpFragment
    private final int action;
    private final Object host;

    public ArrowToggleClickListener(Object host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                StartActivity activity = (StartActivity) host;
                AdsManager.Utils.openPolicy(activity);
                break;
            }

            default: {
                HelpFragment fragment = (HelpFragment) host;
                // The layout's visibility is the only state. VISIBLE collapses to GONE with a down
                // arrow, while GONE or INVISIBLE expands to VISIBLE with an up arrow, so each
                // click flips the section and its arrow icon together.
                if (fragment.binding.expandableLayout.getVisibility() == View.VISIBLE) {
                    fragment.binding.expandableLayout.setVisibility(View.GONE);
                    fragment.binding.ivQu4.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    fragment.binding.expandableLayout.setVisibility(View.VISIBLE);
                    fragment.binding.ivQu4.setImageResource(R.drawable.ic_arrow_up);
                }
                break;
            }
        }
    }
}
