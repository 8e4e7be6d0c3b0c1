/*
 * Handles a tap on a favourite row's info icon by showing an interstitial through AdsManager. The
 * adapter's context must be an AppCompatActivity or the cast throws. CallHistoryAdListener then
 * opens the contact's detail screen when the ad closes.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.utils.AdsManager;

public final class FavouriteAdClickListener implements View.OnClickListener {
    public final FavouriteAdapter.FavouriteViewHolder holder;
    public final int position;

    public FavouriteAdClickListener(FavouriteAdapter.FavouriteViewHolder viewHolder, int position) {
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AdsManager.showInterstitial((AppCompatActivity)this.holder.adapter.context,new CallHistoryAdListener(holder,position));
    }
}
