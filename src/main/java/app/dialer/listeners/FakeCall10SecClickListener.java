/*
 * On click, highlights the 10-second option and writes fake_call_time as 10 into the service
 * intent supplied at construction. It then starts that service and finishes the activity. The
 * intent is changed in place, not copied.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.FakeScheduleCallActivity;

public final class FakeCall10SecClickListener implements View.OnClickListener {
    private final FakeScheduleCallActivity activity;
    private final Intent intent;

    public FakeCall10SecClickListener(FakeScheduleCallActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        activity.selectOption(activity.binding.option10Sec);
        intent.putExtra("fake_call_time", 10);
        activity.startService(intent);
        activity.finish();
    }
}
