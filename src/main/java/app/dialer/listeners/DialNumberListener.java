/*
 * Click handler that passes the row's number to the shared call helper.
 */
package app.dialer.listeners;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;

import java.util.Objects;

/**
 * Places a call using the item's value field as the value passed to callNumber.
 */
public class DialNumberListener implements View.OnClickListener {
    final CallHistoryDetailActivity activity;
    final ContactDetailModel item;

    public DialNumberListener(CallHistoryDetailActivity activity, ContactDetailModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // item.value is read at click time, not copied at construction, so later changes to the
        // item decide what is passed.
        PhoneBookUtils.callNumber(activity, item.value);
    }
}
