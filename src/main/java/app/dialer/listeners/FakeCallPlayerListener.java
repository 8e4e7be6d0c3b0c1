/*
 * Player control visibility listener that keeps nothing from its activity argument and ignores
 * every visibility change.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.google.android.exoplayer2.ui.PlayerControlView;

public class FakeCallPlayerListener implements PlayerControlView.VisibilityListener {
    public FakeCallPlayerListener(final FakeInComingCallActivity activity) {

    }
    @Override
    public void onVisibilityChange(int visibility) { }
}
