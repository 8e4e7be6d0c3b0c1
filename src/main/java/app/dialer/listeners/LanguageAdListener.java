/*
 * When the ad closes, presses back on the language list screen through its back-press dispatcher,
 * so any registered back callbacks run first.
 */
package app.dialer.listeners;

import androidx.activity.ComponentActivity;

import com.app.dialer.iosphonedialer.activity.LanguageListActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

public final class LanguageAdListener implements AdsManager.InternalAdListener {
    /**
     * Must be a LanguageListActivity; any other type makes onAdClosed throw ClassCastException.
     */
    private final Object target;

    public LanguageAdListener(Object target) {
        this.target = target;
    }

    @Override
    public void onAdClosed() {
        ComponentActivity activity = (LanguageListActivity) target;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
