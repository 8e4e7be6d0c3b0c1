/*
 * Handles taps on a recents row's view button by passing the adapter's activity, which must be an
 * AppCompatActivity, to AdsManager.showAd together with a HistoryAdListener that holds this
 * listener, the row's holder and the view.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.utils.AdsManager;

public class HistoryAdClickListener implements View.OnClickListener {

    public final RecentsAdapter adapter;
    public final RecentsAdapter.RecentsViewHolder holder;

    public HistoryAdClickListener(RecentsAdapter historyAdapter, RecentsAdapter.RecentsViewHolder historyViewHolder) {
        this.adapter = historyAdapter;
        this.holder = historyViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AdsManager.showAd((AppCompatActivity) this.adapter.activity, new HistoryAdListener(this, this.holder, view));
    }
}
