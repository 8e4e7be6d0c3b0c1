// Stand-in for com.facebook.shimmer.ShimmerFrameLayout (shimmer): a FrameLayout that keeps the shimmer's started/visible state; nothing moves.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private boolean started;
    private boolean visible = true;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            started = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "shimmer_auto_start", true);
        }
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startShimmer() {
        started = true;
    }

    public void stopShimmer() {
        started = false;
    }

    public boolean isShimmerStarted() {
        return started;
    }

    public void showShimmer(boolean startShimmer) {
        visible = true;
        if (startShimmer) {
            startShimmer();
        }
    }

    public void hideShimmer() {
        stopShimmer();
        visible = false;
    }

    public boolean isShimmerVisible() {
        return visible;
    }
}
