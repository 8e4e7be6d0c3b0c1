/*
 * Shrinks the contact name on the call history detail screen as its app bar collapses, scaling the
 * text by how far the bar is still expanded.
 */
package app.dialer.listeners;

import android.util.TypedValue;
import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.utils.Helper;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CallHistoryDetailActivity activity;
    /**
     * Name text size in pixels at full expansion; multiplied by the expansion factor.
     */
    public final float textSizeBase;

    public AppBarOffsetListener(CallHistoryDetailActivity activity, float textSizeBase, float phoneNoTextSizeBase) {
        this.activity = activity;
        this.textSizeBase = textSizeBase;
    }
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Objects.requireNonNull(activity);
        Helper.dpToPx(80);
        Helper.dpToPx(80);
        // Scale the name text with how far the app bar is still expanded
        float collapsePercent = (appBarLayout.getY() / ((float) appBarLayout.getTotalScrollRange())) + 1;
        // At one half or below the text keeps the last size it was given.
        if (collapsePercent > 0.5d) {
            activity.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeBase * collapsePercent);
        }
    }
}
