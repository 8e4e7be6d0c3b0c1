/*
 * Dims the edit-contact text of CallHistoryDetailActivity while a touch is down, and restores full
 * opacity on release or cancel. Every event returns false, so the touch is never consumed and the
 * view's own handling still runs.
 */
package app.dialer.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

import java.util.Objects;

public class EditContactTouchListener implements View.OnTouchListener {
    public final CallHistoryDetailActivity activity;

    public EditContactTouchListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Objects.requireNonNull(activity);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.editContactText.setAlpha(0.3f);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.editContactText.setAlpha(1);
            return false;
        }
        return false;
    }
}
