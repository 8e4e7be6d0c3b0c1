/*
 * Routes a tap on a contact row through the ad step first, then into that contact's detail screen,
 * by handing the fragment and the tapped contact to a ContactHistoryOpener.
 */
package app.listener;

import com.app.dialer.iosphonedialer.fragment.ContactsMainFragment;
import com.app.dialer.iosphonedialer.model.ContactBean;
import com.app.dialer.iosphonedialer.utils.AdsManager;

import app.adapter.ContactIndexAdapter;

public class ContactClickHandler implements ContactIndexAdapter.ContactClickListener {
    public final ContactsMainFragment fragment;

    public ContactClickHandler(ContactsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onContactClick(ContactBean bean, int position) {
        ContactsMainFragment fragment = this.fragment;
        // The cast requires the hosting activity to be an AppCompatActivity; any other host throws
        // a ClassCastException before the ad step starts.
        AdsManager.showAdOrContinue((androidx.appcompat.app.AppCompatActivity) fragment.requireActivity(), new ContactHistoryOpener(fragment, bean));
    }

}
