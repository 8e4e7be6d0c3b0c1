/*
 * Handles taps on the recents show-all button by passing the adapter's activity, which must be an
 * AppCompatActivity, to AdsManager.showAd together with a CallLogAdListener that wraps this
 * listener and the tapped view.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.utils.AdsManager;

public class AdClickListener implements View.OnClickListener {

    public final RecentsAdapter adapter;

    public AdClickListener(RecentsAdapter historyAdapter) {
        this.adapter = historyAdapter;
    }

    @Override
    public final void onClick(View view) {
        AdsManager.showAd((AppCompatActivity) this.adapter.activity, new CallLogAdListener(this, view));
    }
}
