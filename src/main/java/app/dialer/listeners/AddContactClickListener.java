/*
 * Opens the system contact editor to insert a new contact, starting it from the contacts fragment
 * held in a static field. One shared, stateless instance is exposed through INSTANCE.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.fragment.ContactsMainFragment;

public final class AddContactClickListener implements View.OnClickListener {

    public static final AddContactClickListener INSTANCE = new AddContactClickListener();
    @Override
    public final void onClick(View view) {
        Fragment contactsMainFragment = ContactsMainFragment.instance;
        // Nothing happens when no ContactsMainFragment is currently stored.
        if(contactsMainFragment != null) {
            try {
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                // The result returns to the fragment with request code 101; a launch failure, such
                // as no app handling the insert intent, shows a toast instead.
                contactsMainFragment.startActivityForResult(intent, 101);
            } catch (Exception e) {
                Toast.makeText(contactsMainFragment.getContext(), "Fail to Add Contact", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
