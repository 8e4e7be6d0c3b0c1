// Stand-in for com.google.android.material.slider.BaseOnChangeListener (material): told when a slider's value changes.
package com.google.android.material.slider;

public interface BaseOnChangeListener<S> {
    void onValueChange(S slider, float value, boolean fromUser);
}
