package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;

import java.util.Objects;

/**
 * Click handler tied to a CallHistoryDetailActivity. A null activity makes each click throw
 * NullPointerException.
 */
public class CallHistoryClickListener2 implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryClickListener2(CallHistoryDetailActivity activity, ContactDetailModel contactDetailModel) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
    }
}
