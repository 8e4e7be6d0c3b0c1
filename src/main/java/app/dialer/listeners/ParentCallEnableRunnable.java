/*
 * When run, it sets the static ParentCallActivity player to play when ready. The constructor
 * argument is not kept.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.ParentCallActivity;

public class ParentCallEnableRunnable implements Runnable {

    @Override
    public void run() {
        ParentCallActivity.player.setPlayWhenReady(true);
    }

    public ParentCallEnableRunnable(ParentCallActivity activity) {
    }
}
