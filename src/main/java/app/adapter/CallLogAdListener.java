/*
 * Ad callback that, when the ad is dismissed, starts CallLogActivity from the activity held by the
 * RecentsAdapter reached through the owning AdClickListener.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallLogActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;

public final class CallLogAdListener implements AdsManager.InternalAdListener {
    public final AdClickListener owner;
    public final View view;

    @Override
    public final void onAdDismissed() {
        RecentsAdapter adapter = this.owner.adapter;
        Intent intent = new Intent(adapter.activity, CallLogActivity.class);
        adapter.activity.startActivity(intent);
    }

    public CallLogAdListener(AdClickListener adClickListener, View view) {
        this.owner = adClickListener;
        this.view = view;
    }
}
