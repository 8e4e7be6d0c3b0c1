package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.ActivityCallInfoDialog;

/**
 * Re-enables the call button of the call-info dialog 150 ms after the tap (same as EnableViewRunnable).
 */
public class CallInfoCallDelayedAction extends EnableViewRunnable {

    public CallInfoCallDelayedAction(ActivityCallInfoDialog activity, View view) {
        super(activity, view);
    }
}
