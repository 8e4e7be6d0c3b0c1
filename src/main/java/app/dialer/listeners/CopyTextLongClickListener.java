/*
 * Long-press handler for a call history detail row that shows a short toast reading Text copied.
 */
package app.dialer.listeners;

import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;

import java.util.Objects;

public class CopyTextLongClickListener implements View.OnLongClickListener {
    final CallHistoryDetailActivity activity;

    public CopyTextLongClickListener(CallHistoryDetailActivity activity, ContactDetailModel contactDetailModel) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Fails with NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "Text copied", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so the view does not also perform a click for
        // the same gesture.
        return true;
    }
}
