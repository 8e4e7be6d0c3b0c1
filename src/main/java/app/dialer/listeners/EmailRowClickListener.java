/*
 * Click listener for the email row of the call history detail screen; its click only checks that
 * the activity reference is non-null.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;

import java.util.Objects;

public class EmailRowClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public EmailRowClickListener(CallHistoryDetailActivity activity, ContactDetailModel contactDetailModel) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        // Throws NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(activity);
    }
}
