/*
 * Lets CallHistoryDetailActivity's add-contact handler act as a view click listener by keeping the
 * activity and delegating each click to it.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Forwards the click to onAddContactClick on the activity.
 */
public class CallHistoryDetailAddContactClickListener implements View.OnClickListener {
    /**
     * The listener holds a strong reference, so the activity stays reachable while a view keeps
     * this listener.
     */
    public final CallHistoryDetailActivity activity;

    public CallHistoryDetailAddContactClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null activity throws NullPointerException here.
        activity.onAddContactClick(v);
    }
}
