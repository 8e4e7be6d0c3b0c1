package app.views;

import android.content.Context;
import android.view.View;

import com.addisonelliott.segmentedbutton.SegmentedButton;

/**
 * Sizes itself from mButton rather than from its own content, so mButton must already be measured
 * when this view is measured.
 */
public class SegmentedLayout extends View {

    public SegmentedButton mButton = null;
    public int mInset = 0;

    public SegmentedLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        if (mButton != null) {
            int inset = 0;

            // Inset is subtracted in full when neither isLeftButton() nor isRightButton() holds, halved when exactly one
            // holds, and not subtracted when both hold. With mInset 10 that gives 10, 5 or 0.
            if (!(mButton.isLeftButton() && mButton.isRightButton())) {
                inset = mButton.isLeftButton() || mButton.isRightButton() ? mInset / 2 : mInset;
            }

            width = resolveSize(mButton.getMeasuredWidth() - inset, widthMeasureSpec);
            height = mButton.getMeasuredHeight();
        } else {
            width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            height = getSuggestedMinimumHeight();
        }

        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
