// Stand-in for com.daimajia.androidanimations.library.YoYo (androidanimations): plays a technique on a view as a timed animator that moves nothing; its listeners run at the real times.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class YoYo {
    public static final long DURATION = 1000;
    public static final long NO_DELAY = 0;
    public static final int INFINITE = -1;

    private YoYo() {
    }

    public static AnimationComposer with(Techniques techniques) {
        return new AnimationComposer(techniques);
    }

    public static final class AnimationComposer {
        private final Techniques techniques;
        private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
        private long duration = DURATION;
        private long delay = NO_DELAY;
        private int repeatTimes = 0;
        private int repeatMode = ValueAnimator.RESTART;
        private Interpolator interpolator;

        private AnimationComposer(Techniques techniques) {
            this.techniques = techniques;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationComposer delay(long delay) {
            this.delay = delay;
            return this;
        }

        public AnimationComposer interpolate(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public AnimationComposer repeat(int times) {
            if (times < INFINITE) {
                throw new RuntimeException("Can not be less than -1, -1 is infinite loop");
            }
            this.repeatTimes = times;
            return this;
        }

        public AnimationComposer repeatMode(int mode) {
            this.repeatMode = mode;
            return this;
        }

        public AnimationComposer withListener(Animator.AnimatorListener listener) {
            listeners.add(listener);
            return this;
        }

        public YoYoString playOn(View target) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            animator.setStartDelay(delay);
            animator.setRepeatCount(repeatTimes);
            animator.setRepeatMode(repeatMode);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            for (Animator.AnimatorListener l : listeners) {
                animator.addListener(l);
            }
            animator.start();
            return new YoYoString(animator, target);
        }
    }

    public static final class YoYoString {
        private final Animator animator;
        private final View target;

        private YoYoString(Animator animator, View target) {
            this.animator = animator;
            this.target = target;
        }

        public boolean isStarted() {
            return animator.isStarted();
        }

        public boolean isRunning() {
            return animator.isRunning();
        }

        public void stop() {
            stop(true);
        }

        public void stop(boolean reset) {
            animator.cancel();
        }
    }
}
