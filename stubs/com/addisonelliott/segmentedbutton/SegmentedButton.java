// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButton (SegmentedButton): one segment of a SegmentedButtonGroup, drawn as its text.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

public class SegmentedButton extends View {
    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        if (attrs != null) {
            // Only the app:text attribute is read here, as a resource or a literal; the library's
            // SegmentedButton also reads attributes for colors, drawables and selection styling.
            int textRes = attrs.getAttributeResourceValue(NS_APP, "text", 0);
            text = textRes != 0 ? context.getString(textRes) : attrs.getAttributeValue(NS_APP, "text");
        }
        setClickable(true);
    }

    private SegmentedButtonGroup group() {
        ViewParent parent = getParent();
        return parent instanceof SegmentedButtonGroup ? (SegmentedButtonGroup) parent : null;
    }

    /** True for the first segment of its group (or when it has no group). */
    public boolean isLeftButton() {
        SegmentedButtonGroup group = group();
        return group == null || group.buttons.indexOf(this) == 0;
    }

    /** True for the last segment of its group (or when it has no group). */
    public boolean isRightButton() {
        SegmentedButtonGroup group = group();
        return group == null || group.buttons.indexOf(this) == group.buttons.size() - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = text != null ? textPaint.measureText(text) : 0;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the text is painted, always in black; the library's button also draws its
        // background, its selected highlight and any drawable.
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
