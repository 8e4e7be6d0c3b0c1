// Stand-in for com.daimajia.androidanimations.library.YoYo (androidanimations): plays a technique as a timed animator that moves nothing; its listeners run at the real times.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class YoYo {
    private YoYo() {
    }

    public static AnimationComposer with(Techniques techniques) {
        return new AnimationComposer();
    }

    public static final class AnimationComposer {
        private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
        private long duration = 1000;

        private AnimationComposer() {
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationComposer withListener(Animator.AnimatorListener listener) {
            listeners.add(listener);
            return this;
        }

        public YoYoString playOn(View target) {
            // The technique and the target view are ignored, so nothing moves; YoYo itself plays
            // the technique's animation on the view. Only the duration and the listeners take
            // effect.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            for (Animator.AnimatorListener l : listeners) {
                animator.addListener(l);
            }
            animator.start();
            return new YoYoString();
        }
    }

    public static final class YoYoString {
        private YoYoString() {
        }
    }
}
