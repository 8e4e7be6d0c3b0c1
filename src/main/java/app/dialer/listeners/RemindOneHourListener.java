package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;

/**
 * "Remind me in 1 hour" on the fake incoming call: closes the reminder dialog and ends the fake
 * call.
 */
public final class RemindOneHourListener implements View.OnClickListener {
    private final FakeInComingCallActivity activity;

    public RemindOneHourListener(FakeInComingCallActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reminderDialog.dismiss();
        activity.stopRingtoneAndMedia();
        activity.finish();
    }
}
