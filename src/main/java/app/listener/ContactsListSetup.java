/*
 * Runs when contacts finish loading and wires up the contact list: its empty view, its sidebar, a
 * new ContactIndexAdapter over the loaded contacts, and a sidebar listener that jumps to sections.
 * The adapter is stored on the fragment so the list, the sidebar and the listener all share that
 * one instance.
 */
package app.listener;

import com.app.dialer.iosphonedialer.fragment.ContactsMainFragment;
import com.app.dialer.iosphonedialer.utils.AllContactAsyncObserver;

import app.adapter.ContactIndexAdapter;

import java.util.ArrayList;

public class ContactsListSetup implements AllContactAsyncObserver.AllContactAsyncObserverListener {
    public final ContactsMainFragment fragment;

    public ContactsListSetup(ContactsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onContactsLoaded(ArrayList contacts, ArrayList starredContacts) {
        ContactsMainFragment fragment = this.fragment;

        fragment.binding.contactList.setEmptyView(fragment.binding.emptyView);
        fragment.binding.contactList.setSideBarView(fragment.binding.sidebar);
        fragment.binding.contactList.setEnableHeaderTransparencyChanges(false);

        // Only the contacts list reaches the adapter; starredContacts is not read here.
        ContactClickHandler callback = new ContactClickHandler(fragment);

        fragment.adapter = new ContactIndexAdapter(fragment.getContext(), contacts, callback);

        fragment.binding.contactList.setAdapter(fragment.adapter);
        fragment.binding.contactList.setOnScrollListener(fragment.adapter);
        fragment.binding.contactList.setEnableHeaderTransparencyChanges(false);
        // The sidebar's sections come from the adapter just built, so they can only be set after
        // it exists; each load replaces both the adapter and its sections.
        fragment.binding.sidebar.setSections(fragment.adapter.getSections());
        fragment.binding.sidebar.setOnTouchSectionListener(new SidebarSectionListener(fragment, fragment.adapter));

    }
}
