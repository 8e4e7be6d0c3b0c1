// Stand-in for com.google.android.material.appbar.AppBarLayout (material): a vertical LinearLayout; it never scrolls, so after layout it tells its listeners offset 0 (expanded).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private boolean offsetDispatched;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The height the bar could scroll away: the children from the top that have the scroll flag,
     *  less the collapsed (minimum) height of an exitUntilCollapsed child. */
    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams raw = child.getLayoutParams();
            int flags = raw instanceof LayoutParams ? ((LayoutParams) raw).scrollFlags : 0;
            if ((flags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            MarginLayoutParams margins = (MarginLayoutParams) raw;
            range += child.getHeight() + margins.topMargin + margins.bottomMargin;
            if ((flags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The offset is reported only once, as 0, after the first layout, and a listener added
        // later never hears it; the library reports each new offset as the bar scrolls.
        if (!offsetDispatched) {
            offsetDispatched = true;
            for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
                listener.onOffsetChanged(this, 0);
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_SCROLL = 1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 2;

        int scrollFlags = SCROLL_FLAG_SCROLL;

        // app:layout_scrollFlags, by name ("scroll|exitUntilCollapsed") or as the compiled number.
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            String ns = "http://schemas.android.com/apk/res-auto";
            String raw = attrs != null ? attrs.getAttributeValue(ns, "layout_scrollFlags") : null;
            scrollFlags = 0;
            if (raw != null) {
                if (raw.contains("scroll") || raw.contains("Collapsed") || raw.contains("noScroll")) {
                    // Named flags other than scroll and exitUntilCollapsed, such as enterAlways or
                    // snap, are dropped here, while the library keeps them.
                    for (String part : raw.split("\\|")) {
                        if (part.trim().equals("scroll")) {
                            scrollFlags |= SCROLL_FLAG_SCROLL;
                        } else if (part.trim().equals("exitUntilCollapsed")) {
                            scrollFlags |= SCROLL_FLAG_EXIT_UNTIL_COLLAPSED;
                        }
                    }
                } else {
                    scrollFlags = attrs.getAttributeIntValue(ns, "layout_scrollFlags", 0);
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
