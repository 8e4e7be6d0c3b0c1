package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Forwards clicks to activity.onBlockClick with the clicked view and keeps no state.
 */
public class CallHistoryDetailBlockClickListener implements View.OnClickListener {
    private final CallHistoryDetailActivity activity;

    public CallHistoryDetailBlockClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBlockClick(v);
    }
}
