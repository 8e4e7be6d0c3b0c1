/*
 * Shows contacts in a RecyclerView and filters them through ContactFilter as the user types. It
 * keeps two list references: filteredContacts holds the list passed in and is what every filter
 * pass searches, while contacts is what the rows display and is replaced with each filter result.
 * It also holds the search field and two labels so ContactFilter can update them. Row taps reach
 * ContactSearchListener, with the position, through ContactSearchClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.ContactsList;
import com.icall.callscreen.icalldialer.R;

import app.databinding.ContactBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public TextView moreCountText;
    public EditText searchInput;
    public List<ContactsList> contacts;
    public List<ContactsList> filteredContacts;
    public ContactSearchListener listener;
    public TextView firstNameText;

    public ContactSearchAdapter(Context context, List<ContactsList> list, ContactSearchListener contactSearchListener, TextView txtMoreCount, TextView txtFName, EditText etSearch) {
        this.context = context;
        this.contacts = list;
        // After the next line, both fields refer to the same list that was passed in. That shared
        // list is why an empty query in ContactFilter brings back every contact.
        this.filteredContacts = new ArrayList<>();
        this.filteredContacts = list;
        this.listener = contactSearchListener;
        this.moreCountText = txtMoreCount;
        this.firstNameText = txtFName;
        this.searchInput = etSearch;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // ViewUtils.inflate's result is cast to ContactBaseBinding, so row_contact_list must
        // produce that binding type or the cast fails.
        ContactBaseBinding itemBinding = (ContactBaseBinding) ViewUtils.inflate(viewGroup, R.layout.row_contact_list,viewGroup, false);
        return new ContactSearchViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ContactSearchViewHolder viewHolder = (ContactSearchViewHolder) holder;
        // Rows read from contacts, the current filter result, so position indexes that result and
        // not the full list.
        ContactsList contactsList = contacts.get(position);
        viewHolder.binding.setContact(contactsList);
        // The listener keeps the position from this bind and passes it to
        // ContactSearchListener.onItemClick, so it indexes contacts as the list stood at bind
        // time.
        viewHolder.itemView.setOnClickListener(new ContactSearchClickListener(viewHolder, position));

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new ContactFilter, so filter objects are not shared between calls.
        return new ContactFilter(this);
    }

    public interface ContactSearchListener {
        void onItemClick(int position);
    }

    public class ContactSearchViewHolder extends RecyclerView.ViewHolder {
        public ContactBaseBinding binding;
        // enclosing adapter, read by the click listener
        public final ContactSearchAdapter adapter = ContactSearchAdapter.this;

        public ContactSearchViewHolder(@NonNull ContactBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
