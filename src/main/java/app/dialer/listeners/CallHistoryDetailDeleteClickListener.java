package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Forwards clicks to activity.onDeleteClick with the clicked view and keeps no state.
 */
public class CallHistoryDetailDeleteClickListener implements View.OnClickListener {
    private final CallHistoryDetailActivity activity;

    public CallHistoryDetailDeleteClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onDeleteClick(v);
    }
}
