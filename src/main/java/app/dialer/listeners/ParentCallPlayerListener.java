package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.ParentCallActivity;

/**
 * Both callbacks are empty, so player events cause no action here.
 */
public class ParentCallPlayerListener implements g5.b0_2.a_2 {
    @Override
    public void p(boolean z, int playbackState) {
    }

    @Override
    public void t(d6.g0_2 g0, u6.h_2 h0) {
    }

    public ParentCallPlayerListener(ParentCallActivity activity) {
    }
}
