// Stand-in for com.ncorti.slidetoact.SlideToActView (slidetoact): a slide-to-confirm bar; a drag to the end completes it, resetSlider() resets it; listeners are told at once, with no motion.
package com.ncorti.slidetoact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SlideToActView extends View {
    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";

    public interface OnSlideToActAnimationEventListener {
        void onSlideCompleteAnimationStarted(SlideToActView view, float threshold);

        void onSlideCompleteAnimationEnded(SlideToActView view);

        void onSlideResetAnimationStarted(SlideToActView view);

        void onSlideResetAnimationEnded(SlideToActView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSlideToActAnimationEventListener onSlideToActAnimationEventListener;
    private CharSequence text = "";
    private boolean completed;
    private boolean dragging;
    private float position; // 0 = thumb at the start, 1 = at the end

    public SlideToActView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            int textRes = attrs.getAttributeResourceValue(NS_APP, "text", 0);
            String raw = textRes != 0 ? context.getString(textRes) : attrs.getAttributeValue(NS_APP, "text");
            text = raw != null ? raw : "";
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    public void setOnSlideToActAnimationEventListener(OnSlideToActAnimationEventListener listener) {
        this.onSlideToActAnimationEventListener = listener;
    }

    /** Puts a completed slider back at the start. */
    public void resetSlider() {
        if (!completed) {
            return;
        }
        if (onSlideToActAnimationEventListener != null) {
            onSlideToActAnimationEventListener.onSlideResetAnimationStarted(this);
        }
        completed = false;
        position = 0f;
        invalidate();
        if (onSlideToActAnimationEventListener != null) {
            onSlideToActAnimationEventListener.onSlideResetAnimationEnded(this);
        }
    }

    private void complete() {
        if (completed) {
            return;
        }
        if (onSlideToActAnimationEventListener != null) {
            onSlideToActAnimationEventListener.onSlideCompleteAnimationStarted(this, position);
        }
        completed = true;
        position = 1f;
        invalidate();
        if (onSlideToActAnimationEventListener != null) {
            onSlideToActAnimationEventListener.onSlideCompleteAnimationEnded(this);
        }
    }

    private float thumbSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || completed) {
            return super.onTouchEvent(event);
        }
        float thumb = thumbSize();
        float track = getWidth() - getPaddingLeft() - getPaddingRight() - thumb;
        float thumbLeft = getPaddingLeft() + position * track;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getX() >= thumbLeft && event.getX() <= thumbLeft + thumb;
                if (dragging && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (dragging && track > 0) {
                    position = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft() - thumb / 2f) / track));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return super.onTouchEvent(event);
                }
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && position >= 1f) {
                    complete();
                } else {
                    // Let go before the end: the thumb goes back to the start.
                    position = 0f;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
        int defaultWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec), resolveSize(defaultHeight, heightMeasureSpec));
    }

    /**
     * Paints only the label and a white circle for the thumb, with no background. The library view
     * instead draws a rounded bar in its outer colour and an inner-coloured thumb that carries an
     * arrow icon.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float thumb = thumbSize();
        float track = getWidth() - getPaddingLeft() - getPaddingRight() - thumb;
        if (!completed) {
            paint.setColor(Color.WHITE);
            canvas.drawText(text.toString(), getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
        float cx = getPaddingLeft() + position * track + thumb / 2f;
        canvas.drawCircle(cx, getHeight() / 2f, thumb / 2f, paint);
    }
}
