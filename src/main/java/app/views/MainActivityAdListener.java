package app.views;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * A single callback serves both the button and the ad interface. The activity must be a
 * MainActivity, or onAdFlowEnded() throws ClassCastException.
 */
public final class MainActivityAdListener implements AdsManager.InternalAdListener {

    public final Object activity;

    @Override
    public void onAdFlowEnded() {
        MainActivity activity = (MainActivity) this.activity;
        // Whichever callback fires, the result is the same showContactsTab() call.
        activity.showContactsTab();
    }

    public MainActivityAdListener(Object activity) {
        this.activity = activity;
    }
}
