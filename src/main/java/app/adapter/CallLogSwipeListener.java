/*
 * Swipe listener whose close callback performs no action, so closing a swiped row triggers nothing
 * here.
 */
package app.adapter;

import com.daimajia.swipe.SwipeLayout;

public class CallLogSwipeListener extends com.daimajia.swipe.SimpleSwipeListener {

    public CallLogSwipeListener(RecentsAdapter recentsAdapter) {
    }

    @Override
    public void onClose(SwipeLayout swipeLayout) {
    }
}
