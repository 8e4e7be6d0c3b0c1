package touch;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Repeats callback while the view is held: first after initialDelay ms, then every interval ms,
 * until the finger is lifted. The touch is not consumed, so a plain tap still clicks.
 */
public class LongPressTouchListener implements View.OnTouchListener {
    public interface Callback {
        void onTrigger(boolean trigger);
    }

    private final int initialDelay;
    private final int interval;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            callback.onTrigger(true);
            handler.postDelayed(this, interval);
        }
    };

    public LongPressTouchListener(int initialDelay, int interval, Callback callback) {
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(repeat);
                handler.postDelayed(repeat, initialDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                break;
        }
        return false;
    }
}
