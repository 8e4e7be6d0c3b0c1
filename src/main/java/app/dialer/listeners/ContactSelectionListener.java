/*
 * Handles a tap on a contact in the contact list, using the activity's "from" extra to pick the
 * action. "blockList" adds the number to the system blocked numbers provider. "fakeCall" stores
 * the position in Constant's static fields. "favourite" adds the contact to the favourite
 * database. "speedDialCall" stores the position, enables the song flag and opens
 * SuccessFunctionActivity. Each of these then finishes the activity, while any other value returns
 * and leaves it open. The extra must be present, because a null value would throw
 * NullPointerException at the first equals.
 */
package app.dialer.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.BlockedNumberContract;

import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.activity.SuccessFunctionActivity;
import com.app.dialer.iosphonedialer.model.ContactBean;
import com.app.dialer.iosphonedialer.model.ContactsList;
import com.app.dialer.iosphonedialer.utils.Constant;
import app.adapter.ContactIndexAdapter;

public class ContactSelectionListener implements ContactIndexAdapter.ContactClickListener {
    public final ContactList1Activity activity;

    public ContactSelectionListener(ContactList1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContactClick(ContactBean contactBean, int position) {
        // The "from" extra tells which screen asked for a contact
        if (activity.getIntent().getStringExtra("from").equals("blockList")) {
            ContentValues values = new ContentValues();
            values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, contactBean.number);
            // The system lets only certain apps, such as the default dialer, write to this
            // provider.
            activity.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
        } else if (activity.getIntent().getStringExtra("from").equals("fakeCall")) {
            Constant.fakeCallPosition = position;
            Constant.isFakeCallSelected = true;
        } else if (activity.getIntent().getStringExtra("from").equals("favourite")) {
            // The isFavourite check keeps a contact from being added twice.
            if (!activity.favouriteDatabase.isFavourite(contactBean.contactId)) {
                activity.favouriteDatabase.addFavourite(new ContactsList(contactBean.contactId));
            }
        } else {
            if (!activity.getIntent().getStringExtra("from").equals("speedDialCall")) {
                return;
            }
            // The adapter position is stored as it is in selectedLanguageIndex, and
            // SuccessFunctionActivity receives "fromSuccess" set to "SpeedDial".
            Constant.selectedLanguageIndex = position;
            Constant.songEnabled = true;
            Intent intent = new Intent(activity, SuccessFunctionActivity.class);
            intent.putExtra("fromSuccess", "SpeedDial");
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
