/*
 * Click handler that shows an interstitial before a follow-up step: kind 0 shows it on the main
 * screen, and any other kind shows it on the settings fragment, with the target cast to match.
 */
package app.dialer.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import app.listener.SettingsAdListener;

public final class MainClickHandler implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public MainClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // FavouriteTabAdListener kind 1 performs the favourites tab switch, so from this
                // click the tab changes only through the ad callback.
                AdsManager.showInterstitial(activity, new FavouriteTabAdListener(activity, 1));
                return;
            }
            default: {
                SettingsMainFragment fragment = (SettingsMainFragment) target;
                // SettingsAdListener kind 1 receives the fragment; requireActivity throws
                // IllegalStateException if the fragment is detached.
                AdsManager.showFragmentInterstitial((AppCompatActivity) fragment.requireActivity(), new SettingsAdListener(fragment, 1));
                return;
            }
        }
    }
}
