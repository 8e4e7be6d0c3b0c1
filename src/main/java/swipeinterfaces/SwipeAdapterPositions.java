package swipeinterfaces;

/**
 * An adapter whose rows hold a SwipeLayout tells under which view id it sits.
 */
public interface SwipeAdapterPositions {
    int getSwipeLayoutId(int position);
}
