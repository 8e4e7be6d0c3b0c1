package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Forwards each click to the activity's onBackClick, passing the clicked view unchanged.
 */
public class CallHistoryDetailBackClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryDetailBackClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackClick(view);
    }
}
