package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.ActivityCallInfoDialog;

/**
 * Re-enables the close button of the call-info dialog after the tap (same as ReEnableViewTask).
 */
public class CallInfoCloseDelayedAction extends ReEnableViewTask {

    public CallInfoCloseDelayedAction(ActivityCallInfoDialog activity, View view) {
        super(activity, view);
    }
}
