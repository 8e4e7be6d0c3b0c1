/*
 * Opens the detail screen for one favourite contact once an interstitial ad has closed.
 * FavouriteAdClickListener creates it with the row's holder and adapter position. AdsManager then
 * calls onAdClosed, which reads the contact from the holder's adapter list and starts the detail
 * activity with that contact's id and number.
 */
package app.adapter;

import android.content.Intent;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import java.util.Objects;

public final class CallHistoryAdListener implements AdsManager.InternalAdListener {
    public final FavouriteAdapter.FavouriteViewHolder holder;
    public final int position;

    public CallHistoryAdListener(FavouriteAdapter.FavouriteViewHolder viewHolder, int position) {
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onAdClosed() {
        FavouriteAdapter.FavouriteViewHolder viewHolder = holder;
        Objects.requireNonNull(viewHolder);
        // The adapter's context starts the activity. contacts.get(position) is read once for each
        // extra, so position must still be inside the list when the ad closes; otherwise get
        // throws IndexOutOfBoundsException.
        Intent intent = new Intent(viewHolder.adapter.context, CallHistoryDetailActivity.class);
        // The position is read when the ad closes, so a
        // list change after the click shifts which contact opens.
        intent.putExtra("contact_id", viewHolder.adapter.contacts.get(position).contactId);
        intent.putExtra("show_logs", false);
        intent.putExtra("title", "Favourite");
        intent.putExtra("phone_number", viewHolder.adapter.contacts.get(position).number);
        viewHolder.adapter.context.startActivity(intent);
    }
}
