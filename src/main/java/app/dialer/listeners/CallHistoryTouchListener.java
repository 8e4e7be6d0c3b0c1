/*
 * Gives the back area of the call history detail screen a pressed look by lowering its alpha while
 * a finger is down.
 */
package app.dialer.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

import java.util.Objects;

public class CallHistoryTouchListener implements View.OnTouchListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryTouchListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        Objects.requireNonNull(activity);
        // Dim the back button while pressed, restore on release or cancel
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.backLayout.setAlpha(0.3f);
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP && motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            activity.backLayout.setAlpha(1.0f);
        }
        // Returns false in every case, so the view's own touch handling, including its click
        // listener, still runs.
        return false;
    }
}
