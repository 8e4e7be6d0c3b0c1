/*
 * Filters a ContactSearchAdapter's contacts for the search box and writes the result back into the
 * adapter and into the shared Constant.contactsList. performFiltering runs on Filter's worker
 * thread and scans adapter.filteredContacts, the full list, so each query starts from every
 * contact and not from the last result. publishResults runs on the UI thread. It replaces
 * adapter.contacts, refreshes the list, and sets the first-name and "+N more" labels that the
 * adapter holds.
 */
package app.adapter;

import android.util.TypedValue;
import android.widget.Filter;

import androidx.core.content.ContextCompat;

import com.app.dialer.iosphonedialer.model.ContactsList;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.icall.callscreen.icalldialer.R;

import java.util.ArrayList;

public class ContactFilter extends Filter {

    public final ContactSearchAdapter adapter;

    public ContactFilter(ContactSearchAdapter contactSearchAdapter) {
        this.adapter = contactSearchAdapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        Filter.FilterResults filterResults = new Filter.FilterResults();
        // A null or empty query returns the whole list, so clearing the search box restores every
        // contact.
        if (charSequence == null || charSequence.length() == 0) {
            filterResults.count = this.adapter.filteredContacts.size();
            filterResults.values = this.adapter.filteredContacts;
        } else {
            ArrayList arrayList = new ArrayList();
            // Matching is a case-insensitive substring test on number, sortName and the query,
            // all with their spaces removed.
            String lowerCase = charSequence.toString().toLowerCase().replace(" ", "");
            charSequence.toString();
            for (ContactsList contact : this.adapter.filteredContacts) {
                // Example: the query "Ann M" becomes "annm" and matches the sortName "Ann Marie",
                // which becomes "annmarie". A contact matches if either field contains the query,
                // and both number and sortName must be non-null here.
                if (contact.number.toLowerCase().replace(" ", "").contains(lowerCase.toLowerCase()) || contact.sortName.toLowerCase().replace(" ", "").contains(lowerCase.toLowerCase())) {
                    arrayList.add(contact);
                }

                filterResults.count = arrayList.size();
                filterResults.values = arrayList;

            }
        }
        return filterResults;
    }


    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Nothing is published while the full list is empty, so the labels keep their earlier
        // text.
        if (this.adapter.filteredContacts.size() != 0) {
            ArrayList<ContactsList> arrayList = (ArrayList) filterResults.values;
            this.adapter.contacts = arrayList;
            Constant.contactsList = arrayList;
            this.adapter.notifyDataSetChanged();
            // The label shows the first match's sortName. With no match it reads "Add Number" in
            // the colour the theme gives for app_txt_color.
            if (!Constant.contactsList.isEmpty()) {
                this.adapter.firstNameText.setText(Constant.contactsList.get(0).sortName);
            } else {
                this.adapter.firstNameText.setText("Add Number");
                TypedValue typedValue = new TypedValue();
                this.adapter.context.getTheme().resolveAttribute(R.attr.app_txt_color, typedValue, true);
                this.adapter.firstNameText.setTextColor(ContextCompat.getColor(this.adapter.context, typedValue.resourceId));
            }
            if (Constant.contactsList.size() != 0) {
                // size counts the matches after the first one. Example: with 4 matches and text in
                // searchInput, the label shows "  +3 more" and the method returns early. With an
                // empty searchInput and more than one match, firstNameText is blanked instead.
                int size = Constant.contactsList.size() - 1;
                if (size > 0) {
                    if (!this.adapter.searchInput.getText().toString().isEmpty()) {
                        this.adapter.moreCountText.setText("  +" + String.valueOf(size) + " more");
                        return;
                    }
                    this.adapter.firstNameText.setText("");
                }
            }
            // This is reached with one match, with no match, or with an empty search box, and the
            // more-count label is cleared.
            this.adapter.moreCountText.setText("");
        }
    }


}
