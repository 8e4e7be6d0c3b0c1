/*
 * When run, it sets the fake incoming call's static player to play when ready. The constructor's
 * activity argument is ignored.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;

public class FakeInComingCallEnableRunnable implements Runnable {

    @Override
    public void run() {
        FakeInComingCallActivity.player.setPlayWhenReady(true);
    }

    public FakeInComingCallEnableRunnable(FakeInComingCallActivity activity) {
    }
}
