package helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up how a list behaves when it is scrolled past its ends.
 */
public final class ListDecorator {

    private ListDecorator() {
    }

    /**
     * orientation 0 is vertical, 1 horizontal. The platform over-scroll glow is turned off.
     */
    public static void decorate(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
