package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the screen-on, screen-off and media-button broadcasts ParentCallActivity registers for
 * and hands each one to the listener. The listener's methods do nothing unless overridden.
 */
public class ScreenEventReceiver extends BroadcastReceiver {
    public interface Listener {
        default void onScreenOn() {
        }

        default void onScreenOff() {
        }

        default void onMediaButton(Intent intent) {
        }
    }

    public final Listener listener;

    public ScreenEventReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            listener.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            listener.onScreenOff();
        } else if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            listener.onMediaButton(intent);
        }
    }
}
