// Stand-in for com.google.android.material.slider.BaseSlider (material): keeps one value between valueFrom and valueTo on a step, tells its listeners; draws a plain track and thumb.
package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSlider<S extends BaseSlider<S, L, T>, L extends BaseOnChangeListener<S>,
        T extends BaseOnSliderTouchListener<S>> extends View {
    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";

    private final List<L> changeListeners = new ArrayList<>();
    private final List<T> touchListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float valueFrom = 0.0f;
    private float valueTo = 1.0f;
    private float stepSize = 0.0f;
    private float value = 0.0f;

    public BaseSlider(Context context) {
        this(context, null);
    }

    public BaseSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            valueFrom = readFloat(attrs, "valueFrom", valueFrom);
            valueTo = readFloat(attrs, "valueTo", valueTo);
            stepSize = readFloat(attrs, "stepSize", stepSize);
            value = readFloat(attrs, "value", valueFrom);
        } else {
            value = valueFrom;
        }
        setFocusable(true);
        setClickable(true);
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
    private S self() {
        return (S) this;
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
        invalidate();
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        invalidate();
    }

    public float getStepSize() {
        return stepSize;
    }

    public void setStepSize(float stepSize) {
        if (stepSize < 0.0f) {
            throw new IllegalArgumentException("The stepSize(" + stepSize + ") must be 0, or a factor of the valueFrom("
                    + valueFrom + ")-valueTo(" + valueTo + ") range");
        }
        this.stepSize = stepSize;
        invalidate();
    }

    float getBaseValue() {
        return value;
    }

    void setBaseValue(float newValue, boolean fromUser) {
        if (newValue == value) {
            return;
        }
        value = newValue;
        for (L listener : new ArrayList<>(changeListeners)) {
            listener.onValueChange(self(), value, fromUser);
        }
        invalidate();
    }

    public void addOnChangeListener(L listener) {
        changeListeners.add(listener);
    }

    public void removeOnChangeListener(L listener) {
        changeListeners.remove(listener);
    }

    public void clearOnChangeListeners() {
        changeListeners.clear();
    }

    public void addOnSliderTouchListener(T listener) {
        touchListeners.add(listener);
    }

    public void removeOnSliderTouchListener(T listener) {
        touchListeners.remove(listener);
    }

    public void clearOnSliderTouchListeners() {
        touchListeners.clear();
    }

    // The value must lie in the range and on a step; as in the library, a bad one fails when drawn.
    private void validate() {
        if (valueFrom >= valueTo) {
            throw new IllegalStateException("valueFrom(" + valueFrom + ") must be smaller than valueTo(" + valueTo + ")");
        }
        if (value < valueFrom || value > valueTo) {
            throw new IllegalStateException("Slider value(" + value + ") must be greater or equal to valueFrom("
                    + valueFrom + "), and lower or equal to valueTo(" + valueTo + ")");
        }
        if (stepSize > 0.0f && !onStep(value)) {
            throw new IllegalStateException("Value(" + value + ") must be equal to valueFrom(" + valueFrom
                    + ") plus a multiple of stepSize(" + stepSize + ") when using stepSize(" + stepSize + ")");
        }
    }

    private boolean onStep(float v) {
        BigDecimal steps = new BigDecimal(Float.toString(v)).subtract(new BigDecimal(Float.toString(valueFrom)))
                .divide(new BigDecimal(Float.toString(stepSize)), java.math.MathContext.DECIMAL64);
        return Math.abs(steps.doubleValue() - Math.round(steps.doubleValue())) < 1.0E-4;
    }

    private float snap(float v) {
        v = Math.max(valueFrom, Math.min(valueTo, v));
        if (stepSize > 0.0f) {
            int steps = Math.round((v - valueFrom) / stepSize);
            v = Math.min(valueTo, valueFrom + steps * stepSize);
        }
        return v;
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = width > 0 ? Math.max(0.0f, Math.min(1.0f, (event.getX() - left) / width)) : 0.0f;
        float touched = snap(valueFrom + fraction * (valueTo - valueFrom));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                for (T listener : new ArrayList<>(touchListeners)) {
                    listener.onStartTrackingTouch(self());
                }
                setBaseValue(touched, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setBaseValue(touched, true);
                return true;
            case MotionEvent.ACTION_UP:
                setBaseValue(touched, true);
                for (T listener : new ArrayList<>(touchListeners)) {
                    listener.onStopTrackingTouch(self());
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                for (T listener : new ArrayList<>(touchListeners)) {
                    listener.onStopTrackingTouch(self());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
