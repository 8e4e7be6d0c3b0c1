package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.ParentCallActivity;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

/**
 * Pushes the caller's name, number and photo onto the call screen, then applies the alternate
 * layout if that flag is set.
 */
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
        ParentCallActivity parentCallActivity = activity;
        parentCallActivity.pendingLabel = callerName;
        parentCallActivity.pendingNumber = callerNumber;
        SharedPref xSharedPreference = new SharedPref(activity);
        // The number is stored using itself as both key and value.
        xSharedPreference.putString(activity.pendingNumber, activity.pendingNumber);
        if (activity.pendingLabel != null) {
            new SharedPref(activity).putString(activity.pendingLabel, "");
            activity.incomingCallController.setCallInfo(activity.pendingLabel, activity.pendingNumber, activity.accountLabel);
        } else {
            new SharedPref(activity).putString(activity.pendingLabel, activity.pendingLabel);
            // With no name, the controller receives an empty string rather than null.
            activity.incomingCallController.setCallInfo("", activity.pendingNumber, activity.accountLabel);
        }
        if (!activity.isAlternateLayout) {
            activity.backgroundView.setImageDrawable(activity.backgroundDrawable);
            if (callerName != null) {
                activity.nameText.setText(callerName);
                // U+2981 is a dot placed between the account label and the number.
                activity.infoText.setText(activity.accountLabel + " \u2981 " + callerNumber);
            } else {
                // With no name, the number becomes the title and the info line shows only the
                // account label.
                activity.nameText.setText(callerNumber);
                activity.infoText.setText(activity.accountLabel);
            }
            if (photoUrl != null) {
                f4.a_2 request = com.bumptech.glide.b_2.d(activity.getApplicationContext()).d().z(photoUrl);
                ((com.bumptech.glide.h_2) request.q(w3.m.b, new w3.k_2())).y(activity.photoView);
            } else {
                // With no photo URL, the bundled default avatar is shown.
                activity.photoView.setImageResource(R.drawable.contdefault);
            }
            // Inside this block the flag was false at entry, so this branch returns.
            // applyAlternateLayout runs only when the flag was already set.
            if (!activity.isAlternateLayout) {
                return;
            }
        }
        activity.applyAlternateLayout();
    }
}
