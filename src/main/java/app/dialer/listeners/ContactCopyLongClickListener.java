/*
 * Handles a long press on the call history detail screen by showing a "Text copied" toast.
 */
package app.dialer.listeners;

import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;

import java.util.Objects;

public class ContactCopyLongClickListener implements View.OnLongClickListener {
    public final CallHistoryDetailActivity activity;

    public ContactCopyLongClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onLongClick(View v) {
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "Text copied", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
