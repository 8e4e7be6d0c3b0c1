/*
 * Three click actions keyed by kind. Kind 0 shows an interstitial on the main screen followed by
 * ScreenAdListener kind 0. Kind 1 shows one on the settings fragment followed by
 * SettingsOptionAdListener. Any other kind asks for storage permissions from the call button
 * fragment.
 */
package app.dialer.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import app.fragment.CallButtonFragment;
import settings.SettingsOptionAdListener;
import androidx.core.app.ActivityCompat;

public final class PermissionClickHandler implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public PermissionClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                AdsManager.showInterstitial(activity, new ScreenAdListener(activity, 0));
                return;
            }
            case 1: {
                SettingsMainFragment fragment = (SettingsMainFragment) target;
                // requireActivity throws IllegalStateException if the fragment is detached, and
                // the cast needs an AppCompatActivity host.
                AdsManager.showFragmentInterstitial((AppCompatActivity) fragment.requireActivity(), new SettingsOptionAdListener(fragment));
                return;
            }
            default: {
                CallButtonFragment fragment = (CallButtonFragment) target;
                // The result, tagged with request code 100, arrives in the host activity's
                // onRequestPermissionsResult. getActivity returns null when the fragment is not
                // attached.
                ActivityCompat.requestPermissions(fragment.getActivity(),
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                return;
            }
        }
    }
}
