/*
 * Gives the call log screen's components layout a pressed look by lowering its alpha while a
 * finger is down.
 */
package app.dialer.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallLogActivity;

import java.util.Objects;

public class CallLogTouchListener implements View.OnTouchListener {
    public final CallLogActivity activity;

    public CallLogTouchListener(CallLogActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        Objects.requireNonNull(activity);
        // Dim the layout while pressed, restore on release or cancel
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.componentsLayout.setAlpha(0.3f);
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP && motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            activity.componentsLayout.setAlpha(1.0f);
        }
        // Returns false in every case, so the view's own touch handling still runs.
        return false;
    }
}
