/*
 * Forwards every click to CallLogActivity.onViewClicked along with the clicked view.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallLogActivity;

public class CallLogClickListener implements View.OnClickListener {
    public final CallLogActivity activity;

    public CallLogClickListener(CallLogActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        this.activity.onViewClicked(v);
    }
}
