package dialoglistener;

import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * Tag of the loader shown for one second before a preloaded interstitial.
 */
public final class InterstitialReadyDialogListener implements AdsManager.ShowAdMessageDialog.DialogListener {
    public static final InterstitialReadyDialogListener INSTANCE = new InterstitialReadyDialogListener();
}
