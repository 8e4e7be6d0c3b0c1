/*
 * Fills the answer and decline views of the fake incoming call screen through Glide. It builds
 * each image address by adding a slash and a fixed webp file name to baseUrl.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.FakeInComingCallActivity;
import com.bumptech.glide.Glide;

public class IncomingCallImagesRunnable implements Runnable {
    public final FakeInComingCallActivity activity;
    public final String baseUrl;

    public IncomingCallImagesRunnable(FakeInComingCallActivity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        // Glide is given the application context, so these loads follow the app's lifecycle, not
        // the activity's.
        Glide.with(activity.getApplicationContext()).load(baseUrl + "/incoming_answer.webp").into(activity.viewBinding2.ivAnswer);

        Glide.with(activity.getApplicationContext()).load(baseUrl + "/incoming_decline.webp").into(activity.viewBinding2.ivDecline);
    }
}
