/*
 * Wires a share button on the call history detail screen to its activity. Only the activity
 * reference is held, so all share behavior lives there.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Forwards the click to onShareClick on the activity.
 */
public class CallHistoryDetailShareClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryDetailShareClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onShareClick(v);
    }
}
