// Stand-in for com.airbnb.lottie.LottieAnimationView (lottie): an ImageView that keeps its composition and play state and tells animator listeners; draws no frames.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";

    // Drives the listeners and the progress in time; nothing is drawn from it.
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private LottieComposition composition;
    private String imageAssetsFolder;
    private boolean playWhenSet;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            if (attrs.getAttributeBooleanValue(NS_APP, "lottie_loop", false)) {
                setRepeatCount(ValueAnimator.INFINITE);
            }
            imageAssetsFolder = attrs.getAttributeValue(NS_APP, "lottie_imageAssetsFolder");
            String fileName = attrs.getAttributeValue(NS_APP, "lottie_fileName");
            if (fileName != null && !isInEditMode()) {
                setAnimation(fileName);
            }
            if (attrs.getAttributeBooleanValue(NS_APP, "lottie_autoPlay", false)) {
                playAnimation();
            }
        }
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        animator.setDuration((long) composition.getDuration());
        if (playWhenSet) {
            playWhenSet = false;
            animator.start();
        }
    }

    public LottieComposition getComposition() {
        return composition;
    }

    public void setAnimation(String assetName) {
        LottieCompositionFactory.fromAsset(getContext(), assetName).addListener(this::setComposition);
    }

    public void setAnimation(int rawRes) {
        LottieCompositionFactory.fromRawRes(getContext(), rawRes).addListener(this::setComposition);
    }

    public void setAnimationFromJson(String jsonString, String cacheKey) {
        LottieCompositionFactory.fromJsonString(jsonString, cacheKey).addListener(this::setComposition);
    }

    public void setImageAssetsFolder(String imageAssetsFolder) {
        this.imageAssetsFolder = imageAssetsFolder;
    }

    public String getImageAssetsFolder() {
        return imageAssetsFolder;
    }

    public void playAnimation() {
        if (composition == null) {
            playWhenSet = true;
            return;
        }
        animator.start();
    }

    public void resumeAnimation() {
        if (composition == null) {
            playWhenSet = true;
            return;
        }
        animator.resume();
    }

    public void pauseAnimation() {
        playWhenSet = false;
        animator.pause();
    }

    public void cancelAnimation() {
        playWhenSet = false;
        animator.cancel();
    }

    public boolean isAnimating() {
        return animator.isRunning() && !animator.isPaused();
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public int getRepeatCount() {
        return animator.getRepeatCount();
    }

    public void setRepeatMode(int mode) {
        animator.setRepeatMode(mode);
    }

    public void loop(boolean loop) {
        setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
    }

    public void setSpeed(float speed) {
    }

    public void setProgress(float progress) {
        animator.setCurrentFraction(progress);
    }

    public float getProgress() {
        return animator.getAnimatedFraction();
    }

    public long getDuration() {
        return composition != null ? (long) composition.getDuration() : 0L;
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    public void removeAllAnimatorListeners() {
        animator.removeAllListeners();
    }

    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (isAnimating()) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
