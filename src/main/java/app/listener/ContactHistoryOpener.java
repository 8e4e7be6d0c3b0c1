/*
 * Runs once the ad step finishes and opens CallHistoryDetailActivity for one contact, passing its
 * id and number with show_logs off and "Contacts" as the title.
 */
package app.listener;

import android.content.Intent;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.fragment.ContactsMainFragment;
import com.app.dialer.iosphonedialer.model.ContactBean;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import java.util.Objects;

public final class ContactHistoryOpener implements AdsManager.InternalAdListener {
    public final ContactsMainFragment fragment;
    public final ContactBean contact;

    public ContactHistoryOpener(ContactsMainFragment fragment, ContactBean contact) {
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public final void onAdFinished() {
        androidx.fragment.app.Fragment fragment = this.fragment;
        ContactBean contact = this.contact;
        // Fails fast with a NullPointerException when no fragment was given, before any Intent is
        // built.
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(fragment.getContext(), CallHistoryDetailActivity.class);

        // These extras are looked up by key on the receiving side, so the key strings must match
        // what CallHistoryDetailActivity reads.
        intent.putExtra("contact_id", contact.contactId);
        intent.putExtra("show_logs", false);
        intent.putExtra("title", "Contacts");
        intent.putExtra("phone_number", contact.number);
        fragment.startActivity(intent);
    }
}
