/*
 * Once Lottie delivers a loaded animation composition, this listener points the decline animation
 * view of the owning task's activity at the "images" asset folder and sets the composition on that
 * view.
 */
package com.app.dialer.iosphonedialer.activity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public class DeclineCompositionListener implements LottieListener {
    public final FakeInComingCallActivity.LoadDeclineAnimationTask owner;

    @Override
    public void onResult(Object result) {
        LottieComposition composition = (LottieComposition) result;
        // Set the image folder before the composition so that image assets referenced by the
        // animation resolve from "images".
        this.owner.activity.binding.declineAnimationView.setImageAssetsFolder("images");
        this.owner.activity.binding.declineAnimationView.setComposition(composition);
    }

    public DeclineCompositionListener(FakeInComingCallActivity.LoadDeclineAnimationTask task) {
        this.owner = task;
    }
}
