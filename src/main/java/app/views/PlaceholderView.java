/*
 * A bare View sized only by its suggested minimum width and height, resolved against the parent's
 * measure specs.
 */
package app.views;

import android.content.Context;
import android.view.View;

public class PlaceholderView extends View {

    public PlaceholderView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int width, int height) {
        // resolveSize uses the spec size under EXACTLY, the smaller value under AT_MOST, and the
        // minimum under UNSPECIFIED.
        width = resolveSize(getSuggestedMinimumWidth(), width);
        height = resolveSize(getSuggestedMinimumHeight(), height);
        setMeasuredDimension(width, height);
    }
}
