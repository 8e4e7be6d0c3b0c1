/*
 * Passes each click to the call history detail screen's onDetailsCallClick, so all the click
 * behaviour lives in that activity and not in this listener.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Forwards the clicked view unchanged to the activity's onDetailsCallClick.
 */
public class ShowDetailsClickListener implements android.view.View.OnClickListener {

    final CallHistoryDetailActivity activity;

    public ShowDetailsClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        this.activity.onDetailsCallClick(view);
    }
}
