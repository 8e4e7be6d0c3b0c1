package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Forwards the click to onEmailClick on the activity. The sibling listeners forward to
 * onAddContactClick, onAddToExistingClick and onShareClick.
 */
public class CallHistoryDetailEmailClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryDetailEmailClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onEmailClick(v);
    }
}
