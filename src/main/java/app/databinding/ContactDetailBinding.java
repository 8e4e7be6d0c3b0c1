/*
 * Concrete contact-detail binding that writes the contact's sortName and number into the two text
 * views. setContact stores the model, ORs bit 0x1 into mDirtyFlags, notifies property 2 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock. If bit 0x1 or
 * 0x2 is set, it reads both fields (null when the contact is null) and passes them to
 * TextAdapter.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.ContactsList;
import com.icall.callscreen.icalldialer.R;

import adapters.TextAdapter;
import de.hdodenhof.circleimageview.CircleImageView;

public class ContactDetailBinding extends ContactDetailBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the two images are listed here. Slots 1 and 2, cast to tvName and tvNumber, and
        // slot 0, the RelativeLayout, are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_contact_img, 3);
        sViewsWithIds.put(R.id.iv_contact_info, 4);
    }

    public long mDirtyFlags = -1L;

    public ContactDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private ContactDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.nsvMain.setTag(null);
        // Tags are cleared on the root and on the two text views that executeBindings() writes.
        this.tvName.setTag(null);
        this.tvNumber.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means that a setContact arriving after this point
        // sets a fresh bit, which the next pass handles.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactsList contact = mContact;
        String contactNumber = null;
        String contactSortName = null;

        // The 0x3 mask covers bit 0x1 from setContact and bit 0x2 from construction, so the first
        // pass writes even if no contact was set. For example, flags 2 & 3 = 2, which is nonzero,
        // so both views get null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (contact != null) {
                // read contact.number
                contactNumber = contact.number;
                // read contact.sortName
                contactSortName = contact.sortName;
            }
        }
        // Uses the same mask as the read above, so the fields are read and written in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            TextAdapter.setText(this.tvName, contactSortName);
            TextAdapter.setText(this.tvNumber, contactNumber);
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
        notifyPropertyChanged(2);
        requestRebind();
    }
}
