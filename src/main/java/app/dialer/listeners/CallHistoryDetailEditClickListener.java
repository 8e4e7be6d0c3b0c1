package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Forwards a click to the activity's onEditClick and keeps no state of its own.
 */
public class CallHistoryDetailEditClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryDetailEditClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onEditClick(v);
    }
}
