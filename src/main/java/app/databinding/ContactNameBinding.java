/*
 * Binding for a contact-name row that shows the contact's sortName in its one text view. It maps
 * two slots without an id table: slot 0 is a RelativeLayout and slot 1 is the text view.
 * setContact stores the model, sets dirty bit 0x1, notifies property 3 and requests a rebind.
 * executeBindings clears the flags and, when 0x1 or 0x2 is set, writes sortName, or null, through
 * TextAdapter.setText.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.ContactsList;
import com.icall.callscreen.icalldialer.R;

import adapters.TextAdapter;

public class ContactNameBinding extends ContactBaseBinding {

    @NonNull
    public final TextView mboundView1;
    public long mDirtyFlags = -1L;

    public ContactNameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }

    private ContactNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactsList contact = mContact;
        java.lang.String contactSortName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null contact leaves contactSortName null, so the text view is still set, with
            // null, rather than skipped.
            if (contact != null) {
                // read contact.sortName
                contactSortName = contact.sortName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextAdapter.setText(this.mboundView1, contactSortName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContact(@Nullable ContactsList Contact) {
        this.mContact = Contact;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
