package app.views;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * A single callback serves both the button and the ad interface. The activity must be a
 * MainActivity, or a() throws ClassCastException.
 */
public final class MainActivityAdListener implements AdsManager.InternalAdListener {

    public final Object activity;

    @Override
    public void a() {
        MainActivity activity = (MainActivity) this.activity;
        // Whichever callback fires, the result is the same proceed() call.
        activity.proceed();
    }

    public MainActivityAdListener(Object activity) {
        this.activity = activity;
    }
}
