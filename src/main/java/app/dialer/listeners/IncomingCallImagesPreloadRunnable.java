/*
 * Does the same two Glide loads as IncomingCallImagesLoadRunnable: it fills viewBinding2's answer
 * and decline views from baseUrl followed by "/incoming_answer.webp" and "/incoming_decline.webp".
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.bumptech.glide.Glide;

public class IncomingCallImagesPreloadRunnable implements Runnable {
    public final FakeInComingCallActivity activity;
    public final String baseUrl;

    public IncomingCallImagesPreloadRunnable(FakeInComingCallActivity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        // The application context is used for Glide, so the requests are not bound to the
        // activity's lifecycle. A trailing slash on baseUrl would double up.
        Glide.with(activity.getApplicationContext()).load(baseUrl+"/incoming_answer.webp").into(activity.viewBinding2.ivAnswer);

        Glide.with(activity.getApplicationContext()).load(baseUrl+"/incoming_decline.webp").into(activity.viewBinding2.ivDecline);
    }
}
