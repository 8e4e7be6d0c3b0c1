/*
 * Touch listener that keeps nothing from its activity and returns false, so the touch is not
 * consumed and the view handles it as usual.
 */
package app.dialer.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;

public class NoOpTouchListener implements View.OnTouchListener {
    public NoOpTouchListener(final FakeInComingCallActivity activity) {

    }
    @Override
    public boolean onTouch(View v, MotionEvent event) { return false; }
}
