/*
 * Handles a dialog button for one of two activities chosen by action, and the payload's type
 * depends on that action. Action 0 expects a Dialog and may place a call on SIM index 0 before
 * closing the dialog and the activity. Any other action expects an Intent: it marks the 30-minute
 * option, sets fake_call_time to 1800 (30 minutes in seconds), starts that service and finishes.
 */
package app.dialer.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.ActivitySimSelectionDialogs;
import com.app.dialer.iosphonedialer.activity.FakeScheduleCallActivity;

public final class DialogActionClickListener implements View.OnClickListener {

    // 0 = ActivitySimSelectionDialogs, 1 = FakeScheduleCallActivity
    private final int action;
    private final Object host;
    private final Object payload;

    public DialogActionClickListener(androidx.appcompat.app.AppCompatActivity activity, Object payload, int action) {
        this.action = action;
        this.host = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ActivitySimSelectionDialogs activity = (ActivitySimSelectionDialogs) host;
                Dialog dialog = (Dialog) payload;

                String type = activity.getIntent().getStringExtra("type");
                String num = activity.getIntent().getStringExtra("num");

                boolean placeCall;
                // A miss request places the call only when num is non-empty, so type miss with an
                // empty num skips the call. Any other type, including null, uses the checksim
                // extra, which defaults to false.
                if (!TextUtils.isEmpty(type) && type.equals("miss")) {
                    placeCall = !TextUtils.isEmpty(num) && !num.equals("");
                } else {
                    placeCall = activity.getIntent().getBooleanExtra("checksim", false);
                }
                if (placeCall) {
                    // On the checksim path num is passed as read and may be null.
                    activity.callWithSim(num, 0);
                }
                // Dismissing and finishing happen whether or not a call was placed.
                dialog.dismiss();
                activity.finish();
                break;
            }
            default: {
                FakeScheduleCallActivity activity = (FakeScheduleCallActivity) host;
                Intent intent = (Intent) payload;
                activity.selectOption(activity.binding.option30Min);
                intent.putExtra("fake_call_time", 1800);
                activity.startService(intent);
                activity.finish();
                break;
            }
        }
    }
}
