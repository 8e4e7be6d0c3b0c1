package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

/**
 * Forwards each click to the activity's onBackClick, passing the clicked view unchanged.
 */
public class CallHistoryClickListener3 implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryClickListener3(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackClick(view);
    }
}
