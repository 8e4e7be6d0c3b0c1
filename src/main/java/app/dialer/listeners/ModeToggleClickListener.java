/*
 * Sends a click to one of four behaviours chosen by action: picking a contact for a fake caller,
 * flipping the recents edit mode in MainActivity, dismissing a dialog, or showing an interstitial
 * before the call announcer's language list. The host must match the action, because it is cast
 * inside each branch.
 */
package app.dialer.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.fragment.CallAnnouncerFragment;
import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.activity.FakeCallerInfoActivity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.Constant;

public final class ModeToggleClickListener implements View.OnClickListener {

    // 0 FakeCallerInfoActivity, 1 MainActivity, 2 dialog, 3 CallAnnouncerFragment
    private final int action;
    private final Object host;

    public ModeToggleClickListener(Object host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                FakeCallerInfoActivity activity = (FakeCallerInfoActivity) host;
                Intent intent = new Intent(activity, ContactList1Activity.class);
                // Tags the request with from set to fakeCall. MultiActionClickListener2 opens the
                // same activity with from set to favourite.
                intent.putExtra("from", "fakeCall");
                activity.startActivity(intent);
                break;
            }

            case 1: {
                MainActivity activity = (MainActivity) host;
                // The button label is the mode state. Done means edit mode is on, so the click
                // leaves it. Any other text, including Edit, enters edit mode.
                if (activity.binding.editButton.getText().toString().equals("Done")) {
                    activity.binding.editButton.setText("Edit");
                    activity.binding.editModeLayout.setVisibility(View.GONE);
                    // Constant.vibrationEnabled is a static flag that follows the mode: false in
                    // normal mode, true in edit mode.
                    Constant.vibrationEnabled = false;
                    activity.binding.normalModeLayout.setVisibility(View.VISIBLE);
                    RecentsMainFragment instance = RecentsMainFragment.instance;
                    if (instance != null) {
                        // clearAllRecents runs on both transitions, and only when a
                        // RecentsMainFragment instance is live.
                        instance.clearAllRecents();
                    }
                } else {
                    activity.binding.editButton.setText("Done");
                    Constant.vibrationEnabled = true;
                    RecentsMainFragment instance = RecentsMainFragment.instance;
                    if (instance != null) {
                        instance.clearAllRecents();
                    }
                    activity.binding.normalModeLayout.setVisibility(View.GONE);
                    activity.binding.editModeLayout.setVisibility(View.VISIBLE);
                }
                break;
            }

            // Here the host is the Dialog itself, not an activity.
            case 2: {
                Dialog dialog = (Dialog) host;
                dialog.dismiss();
                break;
            }

            // Any action above 2 falls into this branch.
            default: {
                CallAnnouncerFragment fragment = (CallAnnouncerFragment) host;
                // requireActivity() must return an AppCompatActivity or the cast throws. AdActionListener with
                // action 1 opens the language list after the ad.
                AdsManager.showInterstitial((androidx.appcompat.app.AppCompatActivity) fragment.requireActivity(), new AdActionListener(fragment, 1));
                break;
            }
        }
    }
}
