package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.ActivityCallInfoDialog;

/**
 * Re-enables the SMS button of the call-info dialog after the tap (same as ReEnableViewTaskB).
 */
public class CallInfoSmsDelayedAction extends ReEnableViewTaskB {

    public CallInfoSmsDelayedAction(ActivityCallInfoDialog activity, View view) {
        super(activity, view);
    }
}
