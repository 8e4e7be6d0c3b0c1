/*
 * A touch listener that never consumes events: returning false lets the view's own touch handling
 * go ahead. The activity argument is ignored.
 */
package app.dialer.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.ParentCallActivity;

public class ParentCallNoOpTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent e) {
        return false;
    }

    public ParentCallNoOpTouchListener(ParentCallActivity activity) {
    }
}
