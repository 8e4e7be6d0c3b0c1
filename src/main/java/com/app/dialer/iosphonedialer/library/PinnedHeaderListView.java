/*
 * ListView that carries two extra pieces of state for its owner: the section sidebar shown beside
 * it and a header-transparency flag that starts true. It adds no drawing or touch handling of its
 * own; both values are only stored here.
 */
package com.app.dialer.iosphonedialer.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.app.dialer.iosphonedialer.library.scroller.EasyRecyclerViewSidebar;

/**
 * The contacts ListView; it keeps the sidebar beside it and the header-transparency switch.
 */
public class PinnedHeaderListView extends ListView {
    /**
     * Null until setSideBarView is called; being public, it may also be assigned directly.
     */
    public EasyRecyclerViewSidebar sideBarView;
    public boolean enableHeaderTransparencyChanges = true;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSideBarView(EasyRecyclerViewSidebar sideBarView) {
        this.sideBarView = sideBarView;
    }

    public void setEnableHeaderTransparencyChanges(boolean enable) {
        this.enableHeaderTransparencyChanges = enable;
    }
}
