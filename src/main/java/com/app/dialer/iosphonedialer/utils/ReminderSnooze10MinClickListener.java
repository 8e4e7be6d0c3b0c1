/*
 * Handles the 10-minute snooze choice on an incoming-call sheet: it dismisses the controller's
 * bottom sheet, writes the delay, SIM slot, caller number and caller name as extras on the
 * supplied intent, starts that intent as a service, then calls controller.reject(null).
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.Intent;
import android.view.View;

public final class ReminderSnooze10MinClickListener implements View.OnClickListener {
    public final IncomingCallController controller;
    public final Intent intent;
    public final String callerName;

    public ReminderSnooze10MinClickListener(IncomingCallController controller, Intent intent, String callerName) {
        this.controller = controller;
        this.intent = intent;
        this.callerName = callerName;
    }

    @Override
    public final void onClick(View view) {
        IncomingCallController controller = this.controller;
        Intent intent = this.intent;
        controller.bottomSheet.dismiss();
        // The delay goes in as an int count of minutes; extras are put on the same intent object
        // each click, so a repeated tap overwrites them.
        intent.putExtra("reminder_time", 10);
        intent.putExtra("sim_type", controller.simSlot);
        intent.putExtra("caller_number", controller.callerNumber);
        intent.putExtra("caller_name", this.callerName);
        controller.activity.startService(intent);
        controller.reject(null);
    }
}
