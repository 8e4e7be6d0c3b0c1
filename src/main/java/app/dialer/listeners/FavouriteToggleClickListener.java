/*
 * Toggles whether the contact behind the activity's phone number is a favourite, and sets the
 * label to the opposite action. The check and the removal look up the contact id from the number
 * on each click, while adding uses the activity's resolvedContactId. Both ids must name the same
 * contact for the toggle to stay consistent.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.ContactsList;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;
import com.icall.callscreen.icalldialer.R;

public class FavouriteToggleClickListener implements View.OnClickListener {
    private final CallHistoryDetailActivity activity;

    public FavouriteToggleClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.favouriteDao.isFavourite(PhoneBookUtils.lookupContactId(activity, activity.phoneNumber))) {
            activity.favouriteDao.removeFavourite(PhoneBookUtils.lookupContactId(activity, activity.phoneNumber));
            activity.favouriteText.setText(activity.getResources().getString(R.string.add_to_fav));
        } else {
            activity.favouriteDao.addFavourite(new ContactsList(activity.resolvedContactId));
            activity.favouriteText.setText(activity.getResources().getString(R.string.remove_fav));
        }
    }
}
