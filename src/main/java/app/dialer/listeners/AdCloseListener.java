/*
 * Runs the step that follows an interstitial ad, picked by type. Type 0 switches the main activity
 * to its settings tab. Any other type relaunches the main activity from the dark-mode fragment,
 * closes the fragment's host and then applies the night mode. AdsManager calls onAdDone through
 * its InternalAdListener interface.
 */
package app.dialer.listeners;

import android.content.Intent;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import app.fragment.DarkModeFragment;

import java.util.Objects;

public final class AdCloseListener implements AdsManager.InternalAdListener {
    public final int type;
    public final Object target;

    public AdCloseListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdDone() {
        switch (type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.showSettingsTab();
                break;
            default:
                final DarkModeFragment darkModeFragment = (DarkModeFragment) this.target;
                Objects.requireNonNull(darkModeFragment);
                // Restart the main screen so the new mode is applied
                Intent intent = new Intent(darkModeFragment.getContext(), MainActivity.class);
                // CLEAR_TOP closes activities above an existing MainActivity in the task instead
                // of stacking a second copy on them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                darkModeFragment.startActivity(intent);
                darkModeFragment.requireActivity().finish();
                // Night mode is applied last, after the relaunch is queued; requireContext throws
                // if the fragment is no longer attached.
                ICallApplication.applyNightMode(darkModeFragment.requireContext());
                break;
        }
    }
}
