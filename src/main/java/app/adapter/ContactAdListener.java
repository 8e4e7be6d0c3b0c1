package app.adapter;

import android.view.View;

import com.app.dialer.iosphonedialer.model.ContactBean;
import com.app.dialer.iosphonedialer.utils.AdsManager;

/**
 * Called back by AdsManager after the ad. It forwards the saved contact and position to the outer
 * adapter's listener.
 */
public final class ContactAdListener implements AdsManager.InternalAdListener {
    public final ContactIndexAdapter listener;
    public final ContactBean contact;
    public final View view;
    public final int position;

    public ContactAdListener(ContactIndexAdapter contactItemListener, ContactBean contactInfo, View view2, int i) {
        this.listener = contactItemListener;
        this.contact = contactInfo;
        this.view = view2;
        this.position = i;
    }

    @Override
    public final void onAdComplete() {
        ContactIndexAdapter contactItemListener = this.listener;
        ContactBean contactBean = this.contact;
        int i = this.position;
        // position is the value captured when the ad was requested, not re-read from a view
        // holder.
        contactItemListener.listener.onContactClick(contactBean, i);
    }
}
