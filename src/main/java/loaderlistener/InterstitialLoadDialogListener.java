package loaderlistener;

import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * Tag of the loader shown while an interstitial loads on demand.
 */
public final class InterstitialLoadDialogListener implements AdsManager.ShowAdMessageDialog.DialogListener {
    public static final InterstitialLoadDialogListener INSTANCE = new InterstitialLoadDialogListener();
}
