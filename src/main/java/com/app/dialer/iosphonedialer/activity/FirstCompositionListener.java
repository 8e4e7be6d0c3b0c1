package com.app.dialer.iosphonedialer.activity;

import animation.Composition;
import animation.ResultListener;

/**
 * Puts the loaded answer animation into answerAnimationView.
 */
public class FirstCompositionListener implements ResultListener {
    public final FakeInComingCallActivity.LoadAnswerAnimationTask owner;

    @Override
    public void onResult(Object result) {
        Composition composition = (Composition) result;
        // The folder is set first so the composition's images come from the "images" assets.
        this.owner.activity.binding.answerAnimationView.setImageAssetsFolder("images");
        this.owner.activity.binding.answerAnimationView.setComposition(composition);
    }

    public FirstCompositionListener(FakeInComingCallActivity.LoadAnswerAnimationTask task) {
        this.owner = task;
    }
}
