/*
 * Runnable that loads the answer and decline animations for the fake incoming call screen from
 * files under baseUrl into the two binding image views.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.bumptech.glide.Glide;

public class IncomingAnimationLoader implements Runnable {
    public final FakeInComingCallActivity activity;
    public final String baseUrl;

    public IncomingAnimationLoader(FakeInComingCallActivity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        // Each path is baseUrl followed by a slash and a fixed file name, and Glide binds each
        // result to its view asynchronously.
        Glide.with(activity.getApplicationContext()).load(baseUrl + "/incoming_answer.webp").into(activity.viewBinding.answerImage);
        Glide.with(activity.getApplicationContext()).load(baseUrl + "/incoming_decline.webp").into(activity.viewBinding.declineImage);
    }
}
