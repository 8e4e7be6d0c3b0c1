package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Passes the click on to onCallButtonClick of the activity and does nothing else.
 */
public class CallHistoryDetailDeleteClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryDetailDeleteClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onCallButtonClick(v);
    }
}
