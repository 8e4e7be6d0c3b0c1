/*
 * Abstract binding base for a contact item. It keeps the current ContactsList in mContact for
 * subclasses to read when bindings run, and leaves setContact to them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.dialer.iosphonedialer.model.ContactsList;

public abstract class ContactBaseBinding extends ViewDataBinding {
    public ContactsList mContact;

    public ContactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setContact(@Nullable ContactsList contact);
}
