// Stand-in for com.google.android.material.appbar.AppBarLayout (material): a vertical LinearLayout that keeps a collapse offset and tells its listeners.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";

    private final List<BaseOnOffsetChangedListener> listeners = new ArrayList<>();
    private int currentOffset = 0;
    private int lastDispatchedOffset = Integer.MIN_VALUE;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public interface BaseOnOffsetChangedListener<T extends AppBarLayout> {
        void onOffsetChanged(T appBarLayout, int verticalOffset);
    }

    public interface OnOffsetChangedListener extends BaseOnOffsetChangedListener<AppBarLayout> {
        @Override
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(BaseOnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        addOnOffsetChangedListener((BaseOnOffsetChangedListener) listener);
    }

    public void removeOnOffsetChangedListener(BaseOnOffsetChangedListener listener) {
        listeners.remove(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        removeOnOffsetChangedListener((BaseOnOffsetChangedListener) listener);
    }

    /** The height the bar can scroll away: the scrolling children from the top, less the
     *  collapsed height of an exitUntilCollapsed child. */
    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams raw = child.getLayoutParams();
            int flags = raw instanceof LayoutParams ? ((LayoutParams) raw).scrollFlags : 0;
            if ((flags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            int margins = raw instanceof MarginLayoutParams
                    ? ((MarginLayoutParams) raw).topMargin + ((MarginLayoutParams) raw).bottomMargin : 0;
            range += child.getHeight() + margins;
            if ((flags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        currentOffset = expanded ? 0 : -getTotalScrollRange();
        setTranslationY(currentOffset);
        dispatchOffsetUpdates();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A collapsed bar stays collapsed to the new range.
        if (currentOffset != 0) {
            currentOffset = -getTotalScrollRange();
            setTranslationY(currentOffset);
        }
        dispatchOffsetUpdates();
    }

    @SuppressWarnings("unchecked")
    private void dispatchOffsetUpdates() {
        if (currentOffset == lastDispatchedOffset) {
            return;
        }
        lastDispatchedOffset = currentOffset;
        for (BaseOnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, currentOffset);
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
        if (p instanceof LinearLayout.LayoutParams) {
            return new LayoutParams((LinearLayout.LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_NO_SCROLL = 0;
        public static final int SCROLL_FLAG_SCROLL = 1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 2;
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 4;
        public static final int SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 8;
        public static final int SCROLL_FLAG_SNAP = 16;
        public static final int SCROLL_FLAG_SNAP_MARGINS = 32;

        int scrollFlags = SCROLL_FLAG_SCROLL;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs != null) {
                scrollFlags = readScrollFlags(attrs);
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

        public LayoutParams(LinearLayout.LayoutParams source) {
            super(source);
        }

        public void setScrollFlags(int flags) {
            scrollFlags = flags;
        }

        public int getScrollFlags() {
            return scrollFlags;
        }

        private static int readScrollFlags(AttributeSet attrs) {
            String raw = attrs.getAttributeValue(NS_APP, "layout_scrollFlags");
            if (raw == null) {
                return SCROLL_FLAG_NO_SCROLL;
            }
            int flags = 0;
            boolean named = false;
            for (String part : raw.split("\\|")) {
                switch (part.trim()) {
                    case "scroll": flags |= SCROLL_FLAG_SCROLL; named = true; break;
                    case "exitUntilCollapsed": flags |= SCROLL_FLAG_EXIT_UNTIL_COLLAPSED; named = true; break;
                    case "enterAlways": flags |= SCROLL_FLAG_ENTER_ALWAYS; named = true; break;
                    case "enterAlwaysCollapsed": flags |= SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED; named = true; break;
                    case "snap": flags |= SCROLL_FLAG_SNAP; named = true; break;
                    case "snapMargins": flags |= SCROLL_FLAG_SNAP_MARGINS; named = true; break;
                    case "noScroll": named = true; break;
                    default: break;
                }
            }
            // A compiled flags attribute reads as a number.
            return named ? flags : attrs.getAttributeIntValue(NS_APP, "layout_scrollFlags", SCROLL_FLAG_NO_SCROLL);
        }
    }
}
