package swipemanager;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which row of an adapter is swiped open, closes the others when one opens, and restores
 * the open state when a recycled row is laid out again.
 */
public class SwipeItemManager {
    public final RecyclerView.Adapter adapter;
    public final Set<SwipeLayout> openLayouts = new HashSet<>();
    public int openPosition = -1;

    public SwipeItemManager(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /** Opens or closes a layout, as its row was left, each time it is laid out. */
    public class PositionLayoutListener implements SwipeLayout.OnLayout {
        public int position;

        public PositionLayoutListener(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout layout) {
            if (openPosition == position) {
                layout.open(false, false);
            } else {
                layout.close(false, false);
            }
        }
    }

    /** Records the row that opens and closes every other wired layout. */
    public class PositionSwipeListener extends SimpleSwipeListener {
        public int position;

        public PositionSwipeListener(int position) {
            this.position = position;
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            openPosition = position;
            for (SwipeLayout other : openLayouts) {
                if (other != layout) {
                    other.close(true, true);
                }
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (openPosition == position) {
                openPosition = -1;
            }
        }
    }

    /** Stored as a SwipeLayout's tag once its listeners are attached. */
    public class TagHolder {
        public final int position;
        public final PositionSwipeListener swipeListener;
        public final PositionLayoutListener layoutListener;

        public TagHolder(int position, PositionSwipeListener swipeListener,
                PositionLayoutListener layoutListener) {
            this.position = position;
            this.swipeListener = swipeListener;
            this.layoutListener = layoutListener;
        }
    }
}
