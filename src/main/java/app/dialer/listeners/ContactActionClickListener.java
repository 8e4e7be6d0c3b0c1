/*
 * Handles clicks from three different activities, chosen by type: type 0 opens the system
 * add-contact screen, type 1 shows an interstitial ad before the ringtone screen's next step, and
 * any other type goes back. Each target is cast to the activity class its type expects.
 */
package app.dialer.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.activity.BaseActivity;
import com.app.dialer.iosphonedialer.activity.ContactList1Activity;
import com.app.dialer.iosphonedialer.activity.FakeSetRingtoneActivity;
import com.app.dialer.iosphonedialer.activity.SuccessFunctionActivity;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import java.util.Objects;

public final class ContactActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Typed as BaseActivity, yet onClick casts to one of three subclasses by type; a mismatched
     * pair throws ClassCastException on click.
     */
    public ContactActionClickListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ContactList1Activity contactList1Activity = (ContactList1Activity) this.target;
                Objects.requireNonNull(contactList1Activity);
                try {
                    Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                    // This extra asks the contacts app to return here once the contact is saved.
                    intent.putExtra("finishActivityOnSaveCompleted", true);
                    contactList1Activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(contactList1Activity, contactList1Activity.getString(R.string.add_contact_not_supported), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                FakeSetRingtoneActivity fakeSetRingtoneActivity = (FakeSetRingtoneActivity) this.target;
                // AdActionHandler with type 0 receives the activity for the step after the ad.
                AdsManager.showInterstitial(fakeSetRingtoneActivity, new AdActionHandler(fakeSetRingtoneActivity, 0));
                break;
            default:
                SuccessFunctionActivity successFunctionActivity = (SuccessFunctionActivity) this.target;
                // Any type other than 0 and 1 lands here, so the target must be a
                // SuccessFunctionActivity.
                successFunctionActivity.onBackPressed();
                break;
        }
    }
}
