/*
 * Fills the email card of the call-history detail screen once emails finish loading
 * asynchronously. It inflates one row per address and gives each row its own click and long-click
 * listeners. It also sets the favourite row's text from the favourites store. That label is
 * updated only when at least one email exists. An empty list only hides the email card.
 */
package app.dialer.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;
import com.app.dialer.iosphonedialer.utils.ContactEmailAsyncObserver;
import com.google.android.material.textview.MaterialTextView;
import com.icall.callscreen.icalldialer.R;

import java.util.ArrayList;

public class ContactEmailListener implements ContactEmailAsyncObserver.ContactEmailAsyncObserverListener {
    public final CallHistoryDetailActivity activity;

    public ContactEmailListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEmailsLoaded(ArrayList<ContactDetailModel> emails) {
        // emails must not be null. An empty list leaves emailLayout, activity.emails and the
        // favourite text untouched.
        if (emails.size() != 0) {
            activity.emailLayout.setEnabled(true);
            activity.emailsCard.setVisibility(View.VISIBLE);
            LinearLayout layoutEmail = activity.findViewById(R.id.layout_email);
            // Rows are removed before rebuilding, so repeated loads do not stack views.
            layoutEmail.removeAllViews();
            for (int i = 0; i < emails.size(); i++) {
                ContactDetailModel contact = emails.get(i);
                // Each address is appended to activity.emails in the same order as the rows.
                activity.emails.add(contact.value);
                View item = activity.getLayoutInflater().inflate(R.layout.item_contact_details_number_email, null);
                layoutEmail.addView(item);
                MaterialTextView contactType = item.findViewById(R.id.txt_contact_details_contact_type);
                MaterialTextView contactNumber = item.findViewById(R.id.txt_contact_details_contact_number);
                MaterialTextView blockLabel = item.findViewById(R.id.text_block);
                View separator = item.findViewById(R.id.view_divider);
                // Only the last row hides its divider. Every other row keeps the visibility set in
                // the row layout.
                if (i == emails.size() - 1) {
                    separator.setVisibility(View.GONE);
                }
                // Email rows never offer blocking, so the block label is hidden on every row.
                blockLabel.setVisibility(View.GONE);
                contactType.setText(contact.type);
                contactNumber.setText(contact.value);
                item.setOnClickListener(new EmailRowClickListener(activity,contact));
                item.setOnLongClickListener(new CallHistoryLongClickListener(activity,contact));
            }
            // The favourite row reads remove or add depending on whether contactId is stored as a
            // favourite.
            if (activity.favouriteDao.isFavourite(activity.contactId)) {
                activity.favouriteText.setText(activity.getResources().getString(R.string.remove_fav));
            } else {
                activity.favouriteText.setText(activity.getResources().getString(R.string.add_to_fav));
            }
        } else {
            activity.emailsCard.setVisibility(View.GONE);
        }
    }
}
