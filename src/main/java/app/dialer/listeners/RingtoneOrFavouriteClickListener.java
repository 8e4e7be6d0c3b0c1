/*
 * Handles one of two clicks, chosen by the type code. Type 0 switches the ringtone screen to the
 * default-ringtone view and stores is_default_ring as false. Any other value opens the contact
 * list from the favourites fragment.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.activity.FakeSetRingtoneActivity;
import com.app.dialer.iosphonedialer.fragment.FavouriteMainFragment;
import com.app.dialer.iosphonedialer.utils.SharedPref;

public final class RingtoneOrFavouriteClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public RingtoneOrFavouriteClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        // Any type other than 0 takes the favourite branch, so target must then be a
        // FavouriteMainFragment or the cast throws.
        if (type == 0) {
            FakeSetRingtoneActivity activity = (FakeSetRingtoneActivity) target;
            activity.viewBinding.defaultRingtoneView.setVisibility(View.VISIBLE);
            activity.viewBinding.customRingtoneView.setVisibility(View.GONE);
            new SharedPref(activity).putBoolean("is_default_ring", false);
        } else {
            FavouriteMainFragment fragment = (FavouriteMainFragment) target;
            Intent intent = new Intent(fragment.getContext(), ContactList1Activity.class);
            // The opened screen receives the string extra from with the value favourite.
            intent.putExtra("from", "favourite");
            fragment.startActivity(intent);
        }
    }
}
