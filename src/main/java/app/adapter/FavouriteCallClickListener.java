/*
 * Places a call to a favourite contact when the contact's row is tapped. It reads the number from
 * the adapter list at the stored position. For context, activity and permission requests it goes
 * through the adapter's listener, which must be a FavouriteMainFragment. Without CALL_PHONE it
 * only requests the permission, and that tap places no call. With the permission, the call goes
 * through PhoneBookUtils when this app is the default dialer, and through an ACTION_CALL intent
 * otherwise.
 */
package app.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.dialer.iosphonedialer.fragment.FavouriteMainFragment;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;

public final class FavouriteCallClickListener implements View.OnClickListener {
    public final FavouriteAdapter.FavouriteViewHolder holder;
    public final int position;

    public FavouriteCallClickListener(FavouriteAdapter.FavouriteViewHolder viewHolder, int position) {
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FavouriteAdapter.FavouriteViewHolder viewHolder = this.holder;
        String number = viewHolder.adapter.contacts.get(position).number;

        FavouriteMainFragment favouriteMainFragment = (FavouriteMainFragment) viewHolder.adapter.listener;


        // The permission result comes back to the activity under request code 102.
        if (ContextCompat.checkSelfPermission(favouriteMainFragment.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(favouriteMainFragment.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 102);
        } else if (ContextCompat.checkSelfPermission(favouriteMainFragment.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(favouriteMainFragment.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 103);
        } else if (((TelecomManager) favouriteMainFragment.getContext().getSystemService(Context.TELECOM_SERVICE)).getDefaultDialerPackage().equals(favouriteMainFragment.getContext().getPackageName())) {
            // In this branch an empty number places no call and shows no message.
            if (!number.equals("")) {
                PhoneBookUtils.callNumber(favouriteMainFragment.getActivity(), number);
            }
        } else {
            try {
                // ACTION_CALL dials at once with the "tel:" URI. Any exception from building or
                // starting the intent shows a long "Error: Call" toast, so the tap does not crash.
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + number));
                favouriteMainFragment.getContext().startActivity(intent);
            } catch (Exception unused) {
                Toast.makeText(favouriteMainFragment.getContext(), "Error: Call", Toast.LENGTH_LONG).show();
            }
        }

    }
}
