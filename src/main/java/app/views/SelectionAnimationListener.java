/*
 * Turns a selection animation's float value into a SegmentedButtonGroup position, stepping past
 * each listed position in the direction of travel.
 */
package app.views;

import android.animation.ValueAnimator;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

import java.util.List;
import java.util.Objects;

public final class SelectionAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final SegmentedButtonGroup group;
    public final List positions;
    public final boolean forward;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Objects.requireNonNull(group);

        float value = (Float)animator.getAnimatedValue();

        // Positions are checked in list order against the already-shifted value. For example,
        // forward with [2, 3] and value 2.0 gives 3.0 and then 4.0, so setPosition receives 4.
        for (Object o : positions) {
            int position = (int) o;

            if (forward && value >= position) {
                value += 1.0F;
            } else if (!forward && value <= position){
                value -= 1.0F;
            }
        }

        group.setPosition(Math.round(value), false);
    }

    public SelectionAnimationListener(SegmentedButtonGroup group, List positions, boolean forward) {
        this.group = group;
        this.positions = positions;
        this.forward = forward;
    }
}
