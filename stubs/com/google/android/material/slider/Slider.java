// Stand-in for com.google.android.material.slider.Slider (material): a one-thumb slider that keeps its value and tells its listeners.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

public class Slider extends BaseSlider<Slider, Slider.OnChangeListener> {
    public interface OnChangeListener extends BaseOnChangeListener<Slider> {
        @Override
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value) {
        setBaseValue(value, false);
    }
}
