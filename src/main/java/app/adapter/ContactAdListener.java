package app.adapter;

import android.view.View;

import com.app.dialer.iosphonedialer.model.ContactBean;
import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * Called back by AdsManager after the ad. It forwards the saved contact and position to the outer
 * adapter's listener.
 */
public final class ContactAdListener implements AdsManager.InternalAdListener {
    public final ContactIndexAdapter adapter;
    public final ContactBean contact;
    public final View view;
    public final int position;

    public ContactAdListener(ContactIndexAdapter adapter, ContactBean contact, View view, int position) {
        this.adapter = adapter;
        this.contact = contact;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onAdComplete() {
        // position is the value captured when the ad was requested, not re-read from a view
        // holder.
        this.adapter.listener.onContactClick(this.contact, position);
    }
}
