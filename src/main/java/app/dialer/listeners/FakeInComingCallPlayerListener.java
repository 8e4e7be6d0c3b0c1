package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;

/**
 * Both player callbacks are empty, and the activity argument is not kept.
 */
public class FakeInComingCallPlayerListener implements g5.b0_2.a_2 {

    @Override
    public void p(boolean z, int i) {
    }

    @Override
    public void t(d6.g0_2 g0, u6.h_2 h0) {
    }

    public FakeInComingCallPlayerListener(FakeInComingCallActivity activity) {
    }
}
