package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.ParentCallActivity;

/**
 * The single callback a(int) is empty, and the activity argument is not kept.
 */
public class ParentCallPlayerViewListener implements com.google.android.exoplayer2.ui.b_2.d_2 {
    @Override
    public void a(int i) {
    }

    public ParentCallPlayerViewListener(ParentCallActivity activity) {
    }
}
