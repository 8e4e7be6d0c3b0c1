// Stand-in for com.google.android.material.slider.BaseOnSliderTouchListener (material): told when the user starts and stops dragging a slider.
package com.google.android.material.slider;

public interface BaseOnSliderTouchListener<S> {
    void onStartTrackingTouch(S slider);

    void onStopTrackingTouch(S slider);
}
