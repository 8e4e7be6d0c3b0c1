/*
 * Fills the call-history detail screen once contact data finishes loading asynchronously. It first
 * resolves a display name, using a number lookup when showLogs is set or a contact-ID query
 * otherwise, then sets the title and avatar. Next it rebuilds the number rows and
 * activity.phoneNumbers from scratch. It switches the action rows between a saved-contact layout
 * and an unknown-number layout. Each number row gets click and long-click listeners.
 * messageLayout, callLayout and whatsappLayout are enabled here only when at least one number is
 * present.
 */
package app.dialer.listeners;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.app.dialer.iosphonedialer.activity.CallHistoryDetailActivity;
import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;
import com.app.dialer.iosphonedialer.utils.ContactAsyncObserver;
import com.app.dialer.iosphonedialer.utils.DefaultUtils;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;
import com.google.android.material.textview.MaterialTextView;
import com.icall.callscreen.icalldialer.R;

import java.util.ArrayList;
import java.util.Locale;

import androidx.core.content.res.ResourcesCompat;

public class CallHistoryContactListener implements ContactAsyncObserver.ContactAsyncObserverListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryContactListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * contacts holds ContactDetailModel items, and value, type and blocked are read from each one.
     * lookupKey is stored on the activity before any other step.
     */
    @Override
    public final void onContactLoaded(ArrayList contacts, boolean isContactLoaded, String lookupKey, Bitmap photo) {
            activity.lookupKey = lookupKey;
            String name = null;
            // When showLogs is false, the name comes instead from the Phone data rows of
            // resolvedContactId.
            if (activity.showLogs) {
                // Not a saved contact: resolve the name from the phone number
                try (
                        Cursor cursor = activity.getContentResolver().query(
                                Uri.withAppendedPath(
                                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                        Uri.encode(activity.phoneNumber)
                                ),
                                new String[]{
                                        ContactsContract.PhoneLookup._ID,
                                        ContactsContract.PhoneLookup.NUMBER,
                                        ContactsContract.PhoneLookup.DISPLAY_NAME
                                },
                                null,
                                null,
                                null
                        );
                ) {
                    // Only the first match counts. Index 2 is DISPLAY_NAME in the projection
                    // above. With no matching row, name stays null.
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(2);
                    }
                }
            } else {
                // All columns are fetched, and the contact's first phone row supplies
                // DISPLAY_NAME. A contact with no phone rows leaves name null.
                try (
                        Cursor cursorName = activity.getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{ activity.resolvedContactId },
                                null
                        );
                ) {
                    if (cursorName.moveToFirst()) {
                        name = cursorName.getString(cursorName.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    }
                }
            }

            // A null name means nothing matched, so the raw number becomes the title. For example,
            // an unsaved caller's number is shown as the heading.
            if (name == null) {
                activity.nameText.setText(activity.phoneNumber);
            } else {
                activity.nameText.setText(name);
            }
            // With no name, the default avatar drawable is shown. With a name but no photo, a
            // black letter tile is built from the first character, so a name starting with k shows
            // K, and an empty name shows U. When a photo is supplied, nothing is set here.
            if (name == null) {
                activity.contactProfile.getImageView().setImageResource(R.drawable.avtar);
            } else if (photo == null) {
                    if (TextUtils.isEmpty(name)) {
                        activity.contactProfile.setLetterAndColor("U", ResourcesCompat.getColor(activity.getResources(), R.color.black, null));
                    } else {
                        String letter;
                        if (TextUtils.isEmpty(name)) {
                            letter = "";
                        } else {
                            // Uppercasing uses the device locale, so the letter follows that
                            // locale's case rules.
                            letter = name.substring(0, 1).toUpperCase(Locale.getDefault());
                        }
                        activity.contactProfile.setLetterAndColor(letter, ResourcesCompat.getColor(activity.getResources(), R.color.black, null));
                    }
            }
            LinearLayout layoutContacts = activity.findViewById(R.id.layout_contacts);
            // Rows and their numbers are rebuilt from scratch on every load, so repeated
            // callbacks do not stack them.
            layoutContacts.removeAllViews();
            activity.phoneNumbers.clear();
            // Saved-contact layout. It shows the edit, share, favourite and delete rows and the
            // numbers card. It hides add-contact, add-to-existing and the screen-level block row,
            // because blocking moves to each number row.
            if (contacts.size() != 0) {
                activity.messageLayout.setEnabled(true);
                activity.callLayout.setEnabled(true);
                activity.whatsappLayout.setEnabled(true);
                activity.editContactText.setVisibility(View.VISIBLE);
                ((View) activity.addContactText.getParent()).setVisibility(View.GONE);
                activity.separator1.setVisibility(View.GONE);
                ((View) activity.addToExistingText.getParent()).setVisibility(View.GONE);
                activity.separator2.setVisibility(View.GONE);
                ((View) activity.shareNumberText.getParent()).setVisibility(View.VISIBLE);
                activity.separator5.setVisibility(View.VISIBLE);
                ((View) activity.favouriteText.getParent()).setVisibility(View.VISIBLE);
                activity.separator3.setVisibility(View.VISIBLE);
                ((View) activity.deleteText.getParent()).setVisibility(View.VISIBLE);
                activity.separator4.setVisibility(View.VISIBLE);
                ((View) activity.blockText.getParent()).setVisibility(View.GONE);
                activity.phoneNumbersCard.setVisibility(View.VISIBLE);
                for (int i = 0; i < contacts.size(); i++) {
                    ContactDetailModel contact = (ContactDetailModel) contacts.get(i);
                    // phoneNumbers was cleared above, so it holds one entry per row.
                    activity.phoneNumbers.add(contact.value);
                    // Inflating with a null parent drops the row root's layout params. addView
                    // then gives the row the container's default params.
                    View item = activity.getLayoutInflater().inflate(R.layout.item_contact_details_number_email, null);
                    layoutContacts.addView(item);
                    View divider = item.findViewById(R.id.view_divider);
                    MaterialTextView contactType = item.findViewById(R.id.txt_contact_details_contact_type);
                    MaterialTextView contactNumber = item.findViewById(R.id.txt_contact_details_contact_number);
                    MaterialTextView blockLabel = item.findViewById(R.id.text_block);
                    View separator = item.findViewById(R.id.view_divider);
                    // The per-number block toggle appears only when this app is the default
                    // dialer. contact.blocked picks the unblock text, and the label is passed on
                    // so the listener can change it.
                    if (DefaultUtils.isDefaultDialer(activity)) {
                        blockLabel.setVisibility(View.VISIBLE);
                        if (contact.blocked) {
                            blockLabel.setText(activity.getResources().getString(R.string.unblock_this_number));
                        } else {
                            blockLabel.setText(activity.getResources().getString(R.string.block_this_number));
                        }
                        blockLabel.setOnClickListener(new BlockToggleListener(activity,contact,blockLabel));
                    } else {
                        blockLabel.setVisibility(View.GONE);
                    }
                    // contact.type goes into the type view and contact.value into the number
                    // view.
                    contactType.setText(contact.type);
                    contactNumber.setText(contact.value);
                    // Only the last row hides its divider. For example, with 3 numbers, rows 0 and
                    // 1 show it and row 2 (size - 1) does not.
                    if (contacts.size() - 1 == i) {
                        divider.setVisibility(View.GONE);
                    } else {
                        divider.setVisibility(View.VISIBLE);
                    }
                    // Each row's click and long-click listeners receive that row's own contact
                    // model, not the screen's phoneNumber.
                    item.setOnClickListener(new DialNumberListener(activity,contact));
                    item.setOnLongClickListener(new CopyTextLongClickListener(activity,contact));
                }
            } else if (activity.showLogs) {
                // Unknown-number layout, used in showLogs mode when no rows were loaded. It shows
                // add-contact and add-to-existing and hides share, favourite and delete. If
                // contacts is empty and showLogs is false, neither branch runs and these rows keep
                // their previous visibility.
                activity.editContactText.setVisibility(View.GONE);
                ((View) activity.addContactText.getParent()).setVisibility(View.VISIBLE);
                activity.separator1.setVisibility(View.VISIBLE);
                ((View) activity.addToExistingText.getParent()).setVisibility(View.VISIBLE);
                activity.separator2.setVisibility(View.VISIBLE);
                ((View) activity.shareNumberText.getParent()).setVisibility(View.GONE);
                activity.separator5.setVisibility(View.GONE);
                ((View) activity.favouriteText.getParent()).setVisibility(View.GONE);
                activity.separator3.setVisibility(View.GONE);
                ((View) activity.deleteText.getParent()).setVisibility(View.GONE);
                activity.separator4.setVisibility(View.GONE);
                // The screen-level block row appears only when this app is the default dialer. Its
                // text reflects the current block state of phoneNumber, which is queried again on
                // every load.
                if (DefaultUtils.isDefaultDialer(activity)) {
                    ((View) activity.blockText.getParent()).setVisibility(View.VISIBLE);
                    if (PhoneBookUtils.isNumberBlocked(activity, activity.phoneNumber)) {
                        activity.blockText.setText(activity.getResources().getString(R.string.unblock_this_number));
                    } else {
                        activity.blockText.setText(activity.getResources().getString(R.string.block_this_number));
                    }
                } else {
                    ((View) activity.blockText.getParent()).setVisibility(View.GONE);
                }

                // A null number is skipped. Buttons are enabled below only if phoneNumbers is
                // non-empty.
                if (activity.phoneNumber != null) {
                    activity.phoneNumbers.add(activity.phoneNumber);
                }
                activity.phoneNumbersCard.setVisibility(View.GONE);
                // One row shows phoneNumber with the fixed type text Mobile and no block toggle,
                // while the numbers card itself stays hidden.
                View item = activity.getLayoutInflater().inflate(R.layout.item_contact_details_number_email, null);
                layoutContacts.addView(item);
                View view_divider = item.findViewById(R.id.view_divider);
                MaterialTextView contactBlock = item.findViewById(R.id.text_block);
                contactBlock.setVisibility(View.GONE);
                MaterialTextView contactType = item.findViewById(R.id.txt_contact_details_contact_type);
                MaterialTextView contactNumber = item.findViewById(R.id.txt_contact_details_contact_number);
                contactType.setText("Mobile");
                contactNumber.setText(activity.phoneNumber);
                // These row listeners receive only the activity, not a contact model.
                item.setOnClickListener(new ShowDetailsClickListener(activity));
                item.setOnLongClickListener(new ContactCopyLongClickListener(activity));
                if (activity.phoneNumbers.size() != 0) {
                    activity.messageLayout.setEnabled(true);
                    activity.callLayout.setEnabled(true);
                    activity.whatsappLayout.setEnabled(true);
                }
            }
        }
}
