package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Forwards the click to _lambda$setOnClick$12 on the activity. The sibling listeners forward to
 * $13, $14 and $15.
 */
public class CallHistoryDetailEmailClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryDetailEmailClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity._lambda$setOnClick$12(v);
    }
}
