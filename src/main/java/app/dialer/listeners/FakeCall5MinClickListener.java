/*
 * Handles the five-minute choice on the fake-call scheduling screen. It highlights that option,
 * puts the delay on the given intent, starts the service with it and closes the screen.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.FakeScheduleCallActivity;

public final class FakeCall5MinClickListener implements View.OnClickListener {
    public final FakeScheduleCallActivity activity;
    /**
     * The listener keeps a reference to the caller's intent rather than a copy, so the extra is
     * added to that same object.
     */
    public final Intent intent;

    public FakeCall5MinClickListener(FakeScheduleCallActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        activity.selectOption(activity.viewBinding.fiveMinuteView);
        // 300 matches the five-minute option read as seconds (5 × 60). The extra is set before the
        // service starts.
        intent.putExtra("fake_call_time", 300);
        activity.startService(intent);
        // finish runs last, after the service has been requested.
        activity.finish();
    }
}
