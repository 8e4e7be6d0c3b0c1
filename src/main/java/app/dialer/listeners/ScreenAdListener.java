package app.dialer.listeners;

import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * After the ad: kind 0 (MainActivity) continues with the settings tab, any other kind
 * (DarkModeFragment) relaunches MainActivity; the same steps as AdCloseListener.
 */
public final class ScreenAdListener implements AdsManager.InternalAdListener {
    private final AdCloseListener delegate;

    public ScreenAdListener(Object target, int kind) {
        this.delegate = new AdCloseListener(target, kind);
    }

    @Override
    public void onAdClosed() {
        delegate.onAdDone();
    }
}
