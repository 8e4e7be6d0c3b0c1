// Stand-in for com.google.android.material.slider.BaseSlider (material): keeps one value in valueFrom..valueTo (app: attributes, default 0..1) and tells its listeners; a drag sets it; draws a plain track and thumb.
package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSlider<S extends BaseSlider<S, L>, L extends BaseOnChangeListener<S>> extends View {
    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";

    private final List<L> changeListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float valueFrom = 0.0f;
    private float valueTo = 1.0f;
    private float stepSize = 0.0f;
    private float value;

    public BaseSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            valueFrom = readFloat(attrs, "valueFrom", valueFrom);
            valueTo = readFloat(attrs, "valueTo", valueTo);
            stepSize = readFloat(attrs, "stepSize", stepSize);
            value = readFloat(attrs, "value", valueFrom);
        } else {
            value = valueFrom;
        }
    }

    private static float readFloat(AttributeSet attrs, String name, float fallback) {
        String raw = attrs.getAttributeValue(NS_APP, name);
        if (raw == null) {
            return fallback;
        }
        try {
            return Float.parseFloat(raw);
        } catch (NumberFormatException e) {
            return attrs.getAttributeFloatValue(NS_APP, name, fallback);
        }
    }

    @SuppressWarnings("unchecked")
    void setBaseValue(float newValue, boolean fromUser) {
        if (newValue == value) {
            return;
        }
        value = newValue;
        for (L listener : new ArrayList<>(changeListeners)) {
            listener.onValueChange((S) this, value, fromUser);
        }
        invalidate();
    }

    public void addOnChangeListener(L listener) {
        changeListeners.add(listener);
    }

    // As in the library, a value off the range or off a step fails when the slider is drawn.
    private void validate() {
        // Unlike the library, which throws when valueFrom is not below valueTo or when stepSize is
        // not a factor of the range, this check accepts both.
        if (value < valueFrom || value > valueTo) {
            throw new IllegalStateException("Slider value(" + value + ") must be greater or equal to valueFrom("
                    + valueFrom + "), and lower or equal to valueTo(" + valueTo + ")");
        }
        if (stepSize > 0.0f) {
            double steps = (value - valueFrom) / stepSize;
            if (Math.abs(steps - Math.round(steps)) > 1.0E-4) {
                throw new IllegalStateException("Value(" + value + ") must be equal to valueFrom(" + valueFrom
                        + ") plus a multiple of stepSize(" + stepSize + ") when using stepSize(" + stepSize + ")");
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(minHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        validate();
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2.0f;
        paint.setStrokeWidth(4.0f);
        canvas.drawLine(left, cy, right, cy, paint);
        float x = left + (right - left) * ((value - valueFrom) / (valueTo - valueFrom));
        canvas.drawCircle(x, cy, 10.0f * getResources().getDisplayMetrics().density, paint);
    }

    // A touch or drag moves the value to the touched point (snapped to the step) and tells the listeners, fromUser true.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = width > 0 ? Math.max(0.0f, Math.min(1.0f, (event.getX() - getPaddingLeft()) / width)) : 0.0f;
        float touched = valueFrom + fraction * (valueTo - valueFrom);
        if (stepSize > 0.0f) {
            touched = Math.min(valueTo, valueFrom + Math.round((touched - valueFrom) / stepSize) * stepSize);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setBaseValue(touched, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setBaseValue(touched, true);
                return true;
            case MotionEvent.ACTION_UP:
                setBaseValue(touched, true);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
