package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;

/**
 * Empty callback, so visibility changes are ignored. The activity argument is not kept.
 */
public class FakeCallPlayerListener implements com.google.android.exoplayer2.ui.b_2.d_2 {
    public FakeCallPlayerListener(final FakeInComingCallActivity activity) {

    }
    @Override
    public void a(int visibility) { }
}
