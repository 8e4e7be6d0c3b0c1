/*
 * Pushes a resolved caller name, number and photo into ParentCallActivity. It stores them on the
 * activity and in SharedPref, passes them to the incoming call controller, and fills the name,
 * info and photo views unless the activity is cancelled. If the activity is cancelled, whether
 * before or after the views are filled, applyAlternateLayout() runs at the end.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;
import android.graphics.Bitmap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class CallerInfoUpdateTask implements Runnable {
    public final ParentCallActivity activity;
    public final String callerName, callerNumber, photoUrl;

    public CallerInfoUpdateTask(ParentCallActivity activity, String callerName, String callerNumber, String photoUrl) {
        this.activity = activity;
        this.callerName = callerName;
        this.callerNumber = callerNumber;
        this.photoUrl = photoUrl;
    }

    @Override
    public final void run() {
        activity.callerName = callerName;
        activity.callerNumber = callerNumber;
        new SharedPref(activity).putString(activity.callerNumber, activity.callerNumber);
        // With no name, the controller gets an empty name, and below the number stands in as the
        // displayed name.
        if (activity.callerName != null) {
            new SharedPref(activity).putString(activity.callerName, "");
            activity.incomingCallController.setCallInfo(activity.callerName, activity.callerNumber, activity.accountLabel);
        } else {
            new SharedPref(activity).putString(activity.callerName, activity.callerName);
            activity.incomingCallController.setCallInfo("", activity.callerNumber, activity.accountLabel);
        }
        if (!activity.cancelled) {
            activity.accountImage.setImageDrawable(activity.accountIcon);
            if (callerName != null) {
                activity.nameText.setText(callerName);
                // A named caller shows the account label and the number joined by a dot separator.
                // An unnamed caller shows the label alone.
                activity.infoText.setText(activity.accountLabel + " \u2981 " + callerNumber);
            } else {
                activity.nameText.setText(callerNumber);
                activity.infoText.setText(activity.accountLabel);
            }
            if (photoUrl != null) {
                // Glide loads the photo asynchronously, crops it to a circle and binds it to
                // photoView.
                RequestBuilder<Bitmap> request = Glide.with(activity.getApplicationContext()).asBitmap().load(photoUrl);
                request.circleCrop().into(activity.photoView);
            } else {
                activity.photoView.setImageResource(R.drawable.contdefault);
            }
            // cancelled is checked again here, so a value set by this point still switches to the
            // alternate layout.
            if (!activity.cancelled) {
                return;
            }
        }
        activity.applyAlternateLayout();
    }
}
