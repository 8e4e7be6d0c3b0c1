/*
 * Tears down the parent call screen. releaseResources runs before finish, so cleanup happens while
 * the activity is still open.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.ParentCallActivity;

public class ParentCallFinishRunnable implements Runnable {
    public final ParentCallActivity activity;

    public ParentCallFinishRunnable(ParentCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.releaseResources();
        activity.finish();
    }
}
