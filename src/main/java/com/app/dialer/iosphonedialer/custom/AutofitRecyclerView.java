/*
 * RecyclerView that toggles between itself and a separate empty view, showing the empty view when
 * there is no adapter or the adapter has zero items. One data observer watches the current adapter
 * and moves with it when the adapter changes. Emptiness is rechecked on setAdapter, setEmptyView
 * and every full data-change notification.
 */
package com.app.dialer.iosphonedialer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows an empty view in its place while its adapter has no items.
 */
public class AutofitRecyclerView extends RecyclerView {
    private View emptyView;
    /**
     * Only onChanged is overridden, so item-range notifications such as notifyItemInserted do not
     * recheck; emptiness updates on notifyDataSetChanged or a new adapter.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }
    };

    public AutofitRecyclerView(Context context) {
        super(context);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // Unregistering from the previous adapter first stops its later changes from toggling this
        // view.
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * Does nothing until an empty view is set. With 0 items the empty view becomes VISIBLE and the
     * list GONE; with 3 items it is the reverse.
     */
    private void checkIfEmpty() {
        if (emptyView != null) {
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
