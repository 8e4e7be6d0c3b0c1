/*
 * Dispatches a click by the type code fixed at construction. Type 0 opens the rate-app flow from
 * the start screen. Type 1 requests contact read and write permissions for the favourites
 * fragment. Any other value requests external storage permissions for the ringtone list fragment.
 * target must match the type, or the cast throws.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.StartActivity;
import com.app.dialer.iosphonedialer.fragment.FavouriteMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import app.fragment.RingtoneListFragment;
import androidx.core.app.ActivityCompat;

public final class MultiActionClickListener3 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public MultiActionClickListener3(Object target,int type) {
        this.type=type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                StartActivity activity =(StartActivity)target;
                AdsManager.Utils.rateApp(activity);
                break;
            case 1:
                FavouriteMainFragment fragment = (FavouriteMainFragment) target;
                // Request code 102 marks this contacts request in the host activity's
                // permission-result callback, so that handler must check the same code.
                ActivityCompat.requestPermissions(
                        fragment.getActivity(),
                        new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"},
                        102
                );
                break;
            default:
                RingtoneListFragment ringtoneListFragment = (RingtoneListFragment) target;
                // Unlike getActivity() above, requireActivity() throws IllegalStateException when
                // the fragment is not attached. Request code 100 marks this storage request in the
                // result callback.
                ActivityCompat.requestPermissions(
                        ringtoneListFragment.requireActivity(),
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"},
                        100
                );
                break;

        }
    }
}
