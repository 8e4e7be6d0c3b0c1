/*
 * Runs one of two click actions, chosen by kind. With kind 0, the click sends a back press on the
 * contact list. With any other kind, the target is the keypad fragment, and the tvAddNumber label
 * decides the action. When it reads "Add Number", the contacts app's insert screen opens with the
 * typed number filled in, under request code 101 so the fragment's result handling can recognize
 * it. Otherwise, the number field takes the first recent call's number.
 */
package app.dialer.listeners;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.fragment.KeypadMainFragment;
import com.app.dialer.iosphonedialer.utils.Constant;

public final class ContactOrKeypadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ContactOrKeypadClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ContactList1Activity activity = (ContactList1Activity) target;
                activity.onBackPressed();
                break;
            default:
                KeypadMainFragment fragment = (KeypadMainFragment) target;
                String addLabel = fragment.binding.tvAddNumber.getText().toString();
                // The comparison is exact and case-sensitive. Any other label, including an empty
                // one, goes to the recent call branch.
                if (addLabel.equals("Add Number")) {
                    String number = fragment.binding.tvNumber.getText().toString();
                    try {
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
                        // Any exception, such as when no app can handle the insert intent, ends in
                        // a short failure toast and is not rethrown.
                        fragment.startActivityForResult(intent, 101);
                    } catch (Exception e) {
                        Toast.makeText(fragment.getContext(), "Fail to Add Contact", Toast.LENGTH_SHORT).show();
                    }
                } else if (!Constant.recentCallList.isEmpty()) {
                    // Otherwise the number field is overwritten with the first recent call.
                    fragment.binding.tvNumber.setText(Constant.recentCallList.get(0).number);
                }
                break;
        }
    }
}
