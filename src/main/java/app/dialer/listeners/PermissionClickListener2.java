/*
 * Routes a click by kind to one of three actions. It requests contact permissions from
 * ContactList1Activity, goes back in FakeSetRingtoneActivity, or requests storage permissions for
 * WallpaperPermissionFragment's activity.
 */
package app.dialer.listeners;

import android.view.View;

import app.fragment.WallpaperPermissionFragment;
import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.activity.FakeSetRingtoneActivity;

import java.util.Objects;
import androidx.core.app.ActivityCompat;

public final class PermissionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PermissionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1 takes the storage branch. target must be an instance of the
        // matching class, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ContactList1Activity activity = (ContactList1Activity) target;
                Objects.requireNonNull(activity);
                // Request code 102 comes back in the activity's onRequestPermissionsResult, which
                // lets it tell this request apart from others.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"}, 102);
                return;
            case 1:
                FakeSetRingtoneActivity activity2 = (FakeSetRingtoneActivity) target;
                activity2.onBackPressed();
                return;
            default:
                androidx.fragment.app.Fragment fragment = (WallpaperPermissionFragment) target;
                // Request code 144 is delivered with the result to the hosting activity, not to
                // the fragment, because the request is made on the activity.
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 144);
                return;
        }
    }
}
