package app.dialer.listeners;

import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;

import java.util.Objects;

/**
 * Handles a long press on the call history detail screen by showing a "Text copied" toast.
 */
public class CallHistoryLongClickListener implements View.OnLongClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryLongClickListener(CallHistoryDetailActivity activity, ContactDetailModel contactDetailModel) {
        this.activity = activity;
    }
    @Override
    public final boolean onLongClick(View v) {
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "Text copied", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
