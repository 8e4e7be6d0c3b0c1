// Stand-in for com.google.android.exoplayer2.ui.PlayerView (exoplayer-ui 2.x): holds a Player and a shutter; renders no video frames.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final View shutterView;
    private Player player;
    private boolean useController = true;
    private boolean controllerVisible;
    private PlayerControlView.VisibilityListener controllerVisibilityListener;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The shutter is never hidden, since no first frame ever renders; ExoPlayer hides it on
        // the first rendered frame.
        shutterView = new View(context);
        shutterView.setBackgroundColor(Color.BLACK);
        addView(shutterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** With controls in use, setting a player shows them. */
    public void setPlayer(Player player) {
        this.player = player;
        if (player != null && useController && !controllerVisible) {
            setControllerVisible(true);
        }
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public void hideController() {
        if (controllerVisible) {
            setControllerVisible(false);
        }
    }

    private void setControllerVisible(boolean visible) {
        controllerVisible = visible;
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.onVisibilityChange(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    public void setShutterBackgroundColor(int color) {
        shutterView.setBackgroundColor(color);
    }
}
