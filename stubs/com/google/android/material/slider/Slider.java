// Stand-in for com.google.android.material.slider.Slider (material): a one-thumb slider that keeps its value and tells its listeners.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

public class Slider extends BaseSlider<Slider, Slider.OnChangeListener, Slider.OnSliderTouchListener> {
    public interface OnChangeListener extends BaseOnChangeListener<Slider> {
        @Override
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    public interface OnSliderTouchListener extends BaseOnSliderTouchListener<Slider> {
        @Override
        void onStartTrackingTouch(Slider slider);

        @Override
        void onStopTrackingTouch(Slider slider);
    }

    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Slider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getValue() {
        return getBaseValue();
    }

    public void setValue(float value) {
        setBaseValue(value, false);
    }
}
