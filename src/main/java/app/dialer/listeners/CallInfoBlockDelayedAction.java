/*
 * Runnable that sets its view enabled when run. ActionClickListener posts it 150 ms after a block
 * click, and the activity argument is not kept.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.ActivityCallInfoDialog;

public class CallInfoBlockDelayedAction implements Runnable {
    public final View view;

    public CallInfoBlockDelayedAction(ActivityCallInfoDialog activity, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
