/*
 * A control view visibility callback for the parent call player that ignores every change. Nothing
 * is kept from the constructor's activity argument.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.google.android.exoplayer2.ui.PlayerControlView;

public class ParentCallPlayerViewListener implements PlayerControlView.VisibilityListener {
    @Override
    public void onVisibilityChange(int visibility) {
    }

    public ParentCallPlayerViewListener(ParentCallActivity activity) {
    }
}
