/*
 * Once Lottie delivers a loaded animation composition, this listener points the answer animation
 * view of the owning task's activity at the "images" asset folder and sets the composition on that
 * view.
 */
package com.app.dialer.iosphonedialer.activity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public class AnswerCompositionListener implements LottieListener {
    public final FakeInComingCallActivity.LoadAnswerAnimationTask owner;

    @Override
    public void onResult(Object result) {
        LottieComposition composition = (LottieComposition) result;
        // Set the image folder before the composition so that image assets referenced by the
        // animation resolve from "images".
        this.owner.activity.binding.answerAnimationView.setImageAssetsFolder("images");
        this.owner.activity.binding.answerAnimationView.setComposition(composition);
    }

    public AnswerCompositionListener(FakeInComingCallActivity.LoadAnswerAnimationTask task) {
        this.owner = task;
    }
}
