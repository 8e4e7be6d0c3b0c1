/*
 * Touch listener that returns false for every event, so no touch is consumed and the view's normal
 * touch handling still runs.
 */
package app.dialer.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.app.dialer.iosphonedialer.activity.WallpaperPreviewActivity;

public class WallpaperPreviewNoOpTouchListener implements View.OnTouchListener {

    public WallpaperPreviewNoOpTouchListener(WallpaperPreviewActivity activity) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
