package app.dialer.listeners;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.utils.AllContactAsyncObserver;
import app.adapter.ContactIndexAdapter;
import app.databinding.ActivityContactList1Binding;

import java.util.ArrayList;

public class ContactListLoadedListener implements AllContactAsyncObserver.AllContactAsyncObserverListener {
    public final ContactList1Activity activity;

    public ContactListLoadedListener(ContactList1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContactsLoaded(ArrayList arrayList, ArrayList arrayList2) {
        ContactList1Activity contactActivity = activity;
        // The list is set up only once, on the first load
        if (contactActivity.adapter == null) {
            ActivityContactList1Binding binding = contactActivity.binding;
            binding.lvContacts.setEmptyView(binding.emptyView);
            ActivityContactList1Binding binding1 = contactActivity.binding;
            binding1.lvContacts.setSideBarView(binding1.sidebar);
            contactActivity.binding.lvContacts.setEnableHeaderTransparencyChanges(false);
            ContactIndexAdapter adapter = new ContactIndexAdapter(contactActivity, arrayList, new ContactSelectionListener(contactActivity));
            // The adapter field is assigned before setOnScrollListener and getSections read it;
            // moving this line later would pass null to both.
            contactActivity.adapter = adapter;
            contactActivity.binding.lvContacts.setAdapter(adapter);
            contactActivity.binding.lvContacts.setOnScrollListener(contactActivity.adapter);
            contactActivity.binding.lvContacts.setEnableHeaderTransparencyChanges(false);
            contactActivity.binding.sidebar.setSections(contactActivity.adapter.getSections());
            contactActivity.binding.sidebar.setOnTouchSectionListener(new ContactSidebarListener(contactActivity, adapter));
        }
    }
}
