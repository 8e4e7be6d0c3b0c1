// Stand-in for com.google.android.exoplayer2.ui.PlayerView (exoplayer-ui 2.x): holds a Player and a shutter; renders no video frames.
package com.google.android.exoplayer2.ui;

import android.content.Context;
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

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shutterView = new View(context);
        shutterView.setBackgroundColor(0xFF000000);
        addView(shutterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        this.player = player;
        if (player != null && useController) {
            showController();
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public boolean getUseController() {
        return useController;
    }

    public void showController() {
        if (useController && !controllerVisible) {
            controllerVisible = true;
            if (controllerVisibilityListener != null) {
                controllerVisibilityListener.onVisibilityChange(View.VISIBLE);
            }
        }
    }

    public void hideController() {
        if (controllerVisible) {
            controllerVisible = false;
            if (controllerVisibilityListener != null) {
                controllerVisibilityListener.onVisibilityChange(View.GONE);
            }
        }
    }

    public boolean isControllerVisible() {
        return controllerVisible;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    public void setShutterBackgroundColor(int color) {
        shutterView.setBackgroundColor(color);
    }

    public View getVideoSurfaceView() {
        return null;
    }
}
