/*
 * Answers a long press on the call history detail screen with a "Text copied" toast. The code
 * copies nothing itself, and returning true consumes the long press, so no click follows it.
 */
package app.dialer.listeners;

import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

public class CallHistoryDetailLongClickListener implements View.OnLongClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryDetailLongClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        Toast.makeText(activity, "Text copied", Toast.LENGTH_SHORT).show();
        return true;
    }
}
