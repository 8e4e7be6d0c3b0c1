package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;

/**
 * "Remind me in 30 minutes" on the fake incoming call: closes the reminder dialog and ends the fake
 * call.
 */
public final class RemindThirtyMinListener implements View.OnClickListener {
    private final FakeInComingCallActivity activity;

    public RemindThirtyMinListener(FakeInComingCallActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reminderDialog.dismiss();
        activity.stopRingtoneAndMedia();
        activity.finish();
    }
}
