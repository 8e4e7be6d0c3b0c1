/*
 * Finishes setting up the contact list when the asynchronous contact load reports back. On the
 * first call it builds a ContactIndexAdapter from the first list and attaches it to the list view
 * as both adapter and scroll listener. It also gives the sidebar the adapter's sections and a
 * touch listener for jumping to them. The second list is not used, and later calls change nothing.
 */
package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.utils.AllContactAsyncObserver;
import app.adapter.ContactIndexAdapter;

import java.util.ArrayList;

public class ContactListLoadedListener implements AllContactAsyncObserver.AllContactAsyncObserverListener {
    public final ContactList1Activity activity;

    public ContactListLoadedListener(ContactList1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContactsLoaded(ArrayList arrayList, ArrayList arrayList2) {
        // The list is set up only once, on the first load
        if (activity.adapter == null) {
            activity.binding.lvContacts.setEmptyView(activity.binding.emptyView);
            activity.binding.lvContacts.setSideBarView(activity.binding.sidebar);
            activity.binding.lvContacts.setEnableHeaderTransparencyChanges(false);
            // Taps on contacts go to ContactSelectionListener. The sidebar listener gets this same
            // adapter, so section positions line up with the list rows.
            ContactIndexAdapter adapter = new ContactIndexAdapter(activity, arrayList, new ContactSelectionListener(activity));
            activity.adapter = adapter;
            activity.binding.lvContacts.setAdapter(adapter);
            activity.binding.lvContacts.setOnScrollListener(activity.adapter);
            activity.binding.lvContacts.setEnableHeaderTransparencyChanges(false);
            // Sections can be read only after the adapter exists, so this call follows its
            // creation.
            activity.binding.sidebar.setSections(activity.adapter.getSections());
            activity.binding.sidebar.setOnTouchSectionListener(new ContactSidebarListener(activity, adapter));
        }
    }
}
