package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;

/**
 * Loads the answer and decline images from baseUrl.
 */
public class IncomingAnimationLoader implements Runnable {
    public final FakeInComingCallActivity activity;
    public final String baseUrl;

    public IncomingAnimationLoader(FakeInComingCallActivity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        // baseUrl should not end in a slash, or the paths get a double slash.
        com.bumptech.glide.b_2.d(activity.getApplicationContext()).n(baseUrl + "/incoming_answer.webp").y(activity.viewBinding.answerImage);
        com.bumptech.glide.b_2.d(activity.getApplicationContext()).n(baseUrl + "/incoming_decline.webp").y(activity.viewBinding.declineImage);
    }
}
