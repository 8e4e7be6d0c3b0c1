package foreground;

import android.app.Activity;

import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * Closes the call log screen once the back interstitial is done.
 */
public final class BackPressCallback implements AdsManager.InternalAdListener {
    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
