/*
 * Handles clicks for five hosts chosen by action. The actions save the fake caller's photo, name
 * and number before an ad, open the contact picker for favourites, back out of wallpaper preview,
 * request the Bluetooth connect permission, or call showMakeDefaultDialog. Each branch casts host
 * to its own type, so a mismatch throws ClassCastException on click.
 */
package app.dialer.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import app.fragment.BlockedUsersFragment;
import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.activity.FakeCallerInfoActivity;
import com.app.dialer.iosphonedialer.activity.MainActivity;
import com.app.dialer.iosphonedialer.activity.WallpaperPreviewActivity;
import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.SharedPref;

import java.io.ByteArrayOutputStream;
import androidx.core.app.ActivityCompat;

public final class MultiActionClickListener2 implements View.OnClickListener {

    // 0 = FakeCallerInfoActivity, 1 = MainActivity, 2 = WallpaperPreviewActivity, 3 = RecentsMainFragment, 4 = BlockedUsersFragment
    private final int action;
    private final Object host;

    public MultiActionClickListener2(Object host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                FakeCallerInfoActivity activity = (FakeCallerInfoActivity) host;
                // The thumbnail is written only when a photo exists, so an earlier
                // fake_caller_thumb stays when no photo is set.
                if (activity.photo != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The bitmap is compressed to JPEG at quality 100 and then Base64-encoded with
                    // DEFAULT flags, which wraps lines. This turns the image into a string that
                    // SharedPref can store.
                    activity.photo.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    new SharedPref(activity).putString("fake_caller_thumb", encoded);
                }

                // Name and number are saved even when empty, overwriting earlier values.
                String callerName = activity.binding.nameInput.getText().toString();
                new SharedPref(activity).putString("fake_caller_name", callerName);
                String callerNumber = activity.binding.numberInput.getText().toString();
                new SharedPref(activity).putString("fake_caller_number", callerNumber);

                // The ad is shown only after all values are written, so its callback sees the
                // saved data.
                AdsManager.showInterstitial(activity, new ActionCallbacks(activity));
                break;
            }

            case 1: {
                Activity context = (MainActivity) host;
                Intent intent = new Intent(context, ContactList1Activity.class);
                intent.putExtra("from", "favourite");
                context.startActivity(intent);
                break;
            }

            case 2: {
                WallpaperPreviewActivity activity = (WallpaperPreviewActivity) host;
                activity.onBackPressed();
                break;
            }

            case 3: {
                RecentsMainFragment fragment = (RecentsMainFragment) host;
                // 1234 is the request code that comes back with the permission result to the
                // fragment's activity.
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.BLUETOOTH_CONNECT"}, 1234);
                break;
            }

            // Any action above 3 lands here.
            default: {
                BlockedUsersFragment fragment = (BlockedUsersFragment) host;
                fragment.showMakeDefaultDialog();
                break;
            }
        }
    }
}
