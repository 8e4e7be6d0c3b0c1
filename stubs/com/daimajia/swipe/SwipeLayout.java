// Stand-in for com.daimajia.swipe.SwipeLayout (swipelayout): a FrameLayout whose last child (the surface) slides sideways to reveal the child behind it; open and close tell the swipe listeners.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    private enum Status { Middle, Open, Close }

    private enum DragEdge { Left, Right }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout v);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> onLayoutListeners = new ArrayList<>();
    private final int touchSlop;
    private DragEdge dragEdge = DragEdge.Right;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            // Only a left or right edge is recognised, by substring, and any other value keeps
            // Right. The library also supports top and bottom edges.
            String edge = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "drag_edge");
            if (edge != null && edge.contains("left")) {
                dragEdge = DragEdge.Left;
            }
        }
    }

    public void addSwipeListener(SwipeListener l) {
        swipeListeners.add(l);
    }

    public void addOnLayoutListener(OnLayout l) {
        onLayoutListeners.add(l);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int openOffset() {
        View bottom = getCurrentBottomView();
        int width = bottom == null ? 0 : bottom.getWidth();
        return dragEdge == DragEdge.Left ? width : -width;
    }

    private float offset() {
        View surface = getSurfaceView();
        return surface == null ? 0 : surface.getTranslationX();
    }

    private Status getOpenStatus() {
        float offset = offset();
        if (offset == 0) {
            return Status.Close;
        }
        return offset == openOffset() ? Status.Open : Status.Middle;
    }

    public void open(boolean smooth, boolean notify) {
        // The smooth flag is ignored here and in close, so the surface jumps straight to place.
        // The library's SwipeLayout slides it there when smooth is true.
        moveTo(openOffset(), notify);
    }

    public void close(boolean smooth, boolean notify) {
        moveTo(0, notify);
    }

    private void moveTo(float target, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        Status before = getOpenStatus();
        float from = surface.getTranslationX();
        if (from == target) {
            return;
        }
        boolean opening = Math.abs(target) > Math.abs(from);
        if (notify && before != Status.Middle) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                if (opening) {
                    l.onStartOpen(this);
                } else {
                    l.onStartClose(this);
                }
            }
        }
        surface.setTranslationX(target);
        if (notify) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                l.onUpdate(this, (int) target, 0);
            }
            Status after = getOpenStatus();
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                if (after == Status.Open) {
                    l.onOpen(this);
                } else if (after == Status.Close) {
                    l.onClose(this);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getCurrentBottomView();
        if (bottomView != null) {
            // The bottom view lies under the surface, on the side it is revealed from.
            int w = bottomView.getMeasuredWidth();
            // The bottom view stays in place while the surface slides over it. The library's
            // default PullOut mode moves the bottom view along with the surface.
            int l = dragEdge == DragEdge.Left ? getPaddingLeft() : right - left - getPaddingRight() - w;
            bottomView.layout(l, bottomView.getTop(), l + w, bottomView.getBottom());
        }
        for (OnLayout l : new ArrayList<>(onLayoutListeners)) {
            l.onLayout(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getCurrentBottomView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getCurrentBottomView() == null) {
            return super.onTouchEvent(ev);
        }
        View surface = getSurfaceView();
        int open = openOffset();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = startOffset + ev.getX() - downX;
                float clamped = open < 0 ? Math.max(open, Math.min(0, x)) : Math.min(open, Math.max(0, x));
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                        if (getOpenStatus() == Status.Close) {
                            l.onStartOpen(this);
                        } else if (getOpenStatus() == Status.Open) {
                            l.onStartClose(this);
                        }
                    }
                }
                if (dragging) {
                    surface.setTranslationX(clamped);
                    for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                        l.onUpdate(this, (int) clamped, 0);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                        // Both velocities are always passed as zero, and the choice to open or
                        // close below depends only on position. The library reports the measured
                        // fling velocity.
                        l.onHandRelease(this, 0f, 0f);
                    }
                    // Past half way it opens, otherwise it closes.
                    if (Math.abs(offset()) > Math.abs(open) / 2f) {
                        moveTo(open, true);
                    } else {
                        moveTo(0, true);
                    }
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }
}
