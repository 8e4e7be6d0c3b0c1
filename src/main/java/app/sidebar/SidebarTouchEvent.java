package app.sidebar;

/**
 * Raw touch on the contact sidebar: the MotionEvent action and the y position.
 */
public class SidebarTouchEvent {
    public final int action;
    public final float y;

    public SidebarTouchEvent(int action, float y) {
        this.action = action;
        this.y = y;
    }
}
