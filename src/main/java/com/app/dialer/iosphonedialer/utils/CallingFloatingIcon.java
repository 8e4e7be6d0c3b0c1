/*
 * Groups nested listener types: two touch listeners, two gesture listeners, an animator listener,
 * a Runnable and an empty tap interface. They share no state, and the Runnable's owner reference
 * is the only field.
 */
package com.app.dialer.iosphonedialer.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public class CallingFloatingIcon{
    // Обработчик перетаскивания: состояние значка отсутствует, поэтому обработка событий завершается исключением
    public class Dragable implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                throw null;
            }
            if (action == MotionEvent.ACTION_UP) {
                Objects.requireNonNull(null);
                throw null;
            }
            if (action != MotionEvent.ACTION_MOVE) {
                Objects.requireNonNull(null);
                throw null;
            }
            // This line is reached only for ACTION_MOVE; returning false tells the view system the
            // event was not consumed.
            if (view == null) {
                return false;
            }
            try {
                event.getRawX();
                throw null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Returning true from onSingleTapUp makes GestureDetector report the tap as handled.
     * SingleTapUpListener does the same but is static, so it needs no outer instance.
     */
    public class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    public interface OnTapListener {}

    static class IconTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            throw null;
        }

        static class AnimationEndLogger extends AnimatorListenerAdapter {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Logs an empty message at error level under the tag "dd" each time an animation
                // ends.
                Log.e("dd", "");
            }
        }
    }

    static class OwnerRunnable implements Runnable {
        public CallingFloatingIcon owner;
        @Override
        public void run() {
            Objects.requireNonNull(owner);
            throw null;
        }

    }

    static class SingleTapUpListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }
}
