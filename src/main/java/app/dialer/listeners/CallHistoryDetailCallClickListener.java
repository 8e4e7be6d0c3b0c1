package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Passes the click on to onCallButtonClick of the activity and does nothing else.
 */
public class CallHistoryDetailCallClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryDetailCallClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onCallButtonClick(v);
    }
}
