package swipeadapter;

import androidx.recyclerview.widget.RecyclerView;

import swipeinterfaces.SwipeAdapterPositions;
import swipemanager.SwipeItemManager;

/**
 * A RecyclerView adapter whose rows can be swiped open; itemManager keeps at most one row open.
 */
public abstract class SwipeRecyclerAdapter extends RecyclerView.Adapter implements SwipeAdapterPositions {
    public final SwipeItemManager itemManager = new SwipeItemManager(this);
}
