/*
 * Shows the detail screen for one phone number or contact, reached with the intent extras
 * "phone_number", "show_logs" and "title", plus either a serialized "contact" call history or a
 * "contact_id". onCreate binds the views, attaches listener objects that each receive this
 * activity, and sets the favourite label. onResume works out the contact id, redraws the call-log
 * rows and starts the asynchronous contact and email loads. The click handlers then act on
 * phoneNumber, the phoneNumbers and emails lists, resolvedContactId and lookupKey to call,
 * message, mail, share, add, edit, delete, block or unblock. Back presses go through the
 * interstitial ad call instead of closing directly.
 */
package com.app.dialer.iosphonedialer.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.dialer.listeners.AdCallbackListener;
import listeners.BlockContactClickListener;
import app.dialer.listeners.BlockNumberDialogListener;
import app.dialer.listeners.CallHistoryDetailDeleteClickListener;
import app.dialer.listeners.CallHistoryDetailBackClickListener;
import app.dialer.listeners.CallHistoryContactListener;
import app.dialer.listeners.CallHistoryDetailMessageClickListener;
import app.dialer.listeners.CallHistoryDetailCallClickListener;
import app.dialer.listeners.CallHistoryDetailEditClickListener;
import app.dialer.listeners.CallHistoryDetailEmailClickListener;
import app.dialer.listeners.CallHistoryDetailShareClickListener;
import app.dialer.listeners.CallHistoryDetailLongClickListener;
import app.dialer.listeners.CallHistoryDetailAddContactClickListener;
import app.dialer.listeners.CallHistoryDetailWhatsappClickListener;
import app.dialer.listeners.CallHistoryDetailAddToExistingClickListener;
import app.dialer.listeners.CallHistoryTouchListener;
import app.dialer.listeners.EditContactTouchListener;
import app.dialer.listeners.AppBarOffsetListener;
import app.dialer.listeners.CloseDialogListener;
import app.dialer.listeners.ContactEmailListener;
import app.dialer.listeners.FavouriteToggleClickListener;
import app.dialer.listeners.OkDialogListener;
import app.dialer.listeners.UnblockNumberListener;

import dao.FavouriteDao;

import com.app.dialer.iosphonedialer.custom.CircularContactView;
import com.app.dialer.iosphonedialer.database.DBDatabase;
import com.app.dialer.iosphonedialer.model.RecentCalls;
import com.app.dialer.iosphonedialer.model.call.ContactHistoryBean;
import com.app.dialer.iosphonedialer.model.call.HistoryDetailBean;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.ContactAsyncObserver;
import com.app.dialer.iosphonedialer.utils.ContactEmailAsyncObserver;
import com.app.dialer.iosphonedialer.utils.DialogUtils;
import com.app.dialer.iosphonedialer.utils.Helper;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.icall.callscreen.icalldialer.R;

import java.util.ArrayList;
import java.util.List;

public class CallHistoryDetailActivity extends BaseActivity {

    /**
     * The views are public fields, and the listener objects built in onCreate receive this
     * activity, so those listeners can reach them.
     */
    public View separator1, separator2, separator3, separator4, separator5;
    public AppBarLayout appBarLayout;
    public RelativeLayout backLayout;
    public MaterialTextView titleText;
    public CircularContactView contactView;
    public CircularContactView contactProfile;
    public LinearLayout messageLayout, callLayout, whatsappLayout, emailLayout;
    public MaterialCardView callLogsCard, phoneNumbersCard, emailsCard;
    public MaterialTextView nameText, addContactText, addToExistingText;
    public MaterialTextView shareNumberText, favouriteText, deleteText, blockText;
    /**
     * Numbers read by onCallButtonClick, onWhatsappClick, onMessageClick and
     * onRequestPermissionsResult. The list is final, so its identity stays fixed while onResume
     * clears its contents.
     */
    public final ArrayList<String> phoneNumbers = new ArrayList<>();
    /**
     * Addresses read only by onEmailClick, which sends to all of them at once. The list is emptied
     * at the start of every onResume.
     */
    public final ArrayList<String> emails = new ArrayList<>();
    public static final int NO_FLAG = 0;
    /**
     * Number taken from the "phone_number" extra. It is used for the favourite lookup, the block
     * check, prefilling new contacts and onDetailsCallClick.
     */
    public String phoneNumber;
    /**
     * Picks the mode. When true, the call-log card is shown and the contact id is looked up from
     * phoneNumber. When false, the card is hidden and the id comes from the "contact_id" extra.
     */
    public boolean showLogs;
    /**
     * Holds the same list object as Constant.recentCalls, not a copy.
     */
    public List<RecentCalls> recentCalls;
    public MaterialTextView editContactText;
    /**
     * Set only when showLogs is false.
     */
    public String contactId;
    /**
     * Recomputed on every onResume. deleteContact and onEditClick parse it with Long.parseLong, so
     * it must hold a decimal id by then.
     */
    public String resolvedContactId;
    /**
     * Never assigned in this class. onShareClick does nothing while it is null.
     */
    public String lookupKey;
    public FavouriteDao favouriteDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_history_detail);
        AdsManager.initAds(this);

        // Fetched before the favourite label check at the end of onCreate, which queries it.
        favouriteDao = DBDatabase.getInstance(this).getDao();

        // A missing "show_logs" extra defaults to false, which puts the screen in contact mode.
        phoneNumber = getIntent().getStringExtra("phone_number");
        showLogs = getIntent().getBooleanExtra("show_logs", false);
        recentCalls = Constant.recentCalls;
        appBarLayout = findViewById(R.id.appBarLayout);
        backLayout = findViewById(R.id.back_layout);
        titleText = findViewById(R.id.tv_title);
        contactView = findViewById(R.id.img_contact_details_contact);
        // Both fields refer to the same view object.
        contactProfile = contactView;
        messageLayout = findViewById(R.id.loutMessage);
        callLayout = findViewById(R.id.loutCall);
        whatsappLayout = findViewById(R.id.loutWhatsapp);
        emailLayout = findViewById(R.id.loutEmail);

        AppCompatImageView msgImg = findViewById(R.id.ic_contact_details_message);
        AppCompatImageView callImg = findViewById(R.id.ic_contact_details_call);
        AppCompatImageView whatsappImg = findViewById(R.id.ic_contact_details_whatsapp);
        AppCompatImageView emailImg = findViewById(R.id.ic_contact_details_email);

        callLogsCard = findViewById(R.id.card_list_call_logs);
        phoneNumbersCard = findViewById(R.id.card_list_phone_numbers);
        emailsCard = findViewById(R.id.card_list_emails);

        editContactText = findViewById(R.id.text_edit_contact);
        separator1 = findViewById(R.id.view_1);
        separator2 = findViewById(R.id.view_2);
        separator3 = findViewById(R.id.view_3);
        separator4 = findViewById(R.id.view_4);
        separator5 = findViewById(R.id.view_5);
        nameText = findViewById(R.id.txt_contact_details_contact_name);
        addContactText = findViewById(R.id.txt_contact_details_add_contact);
        shareNumberText = findViewById(R.id.txt_contact_details_share_number);
        addToExistingText = findViewById(R.id.txt_contact_details_add_contact_to_existing);

        favouriteText = findViewById(R.id.txt_option_add_favourites);
        deleteText = findViewById(R.id.txt_option_delete_contact);
        blockText = findViewById(R.id.txt_option_block_contact);

        if (showLogs) {
            callLogsCard.setVisibility(View.VISIBLE);
        } else {
            callLogsCard.setVisibility(View.GONE);
            // contactId is read here only in contact mode; in log mode onResume looks the id up by
            // number instead.
            contactId = getIntent().getStringExtra("contact_id");
            // With the logs card gone, the phone numbers card gets margins of 8dp on the sides,
            // 5dp on top and 0 at the bottom. The cast needs the card's parent to be a
            // LinearLayout, otherwise it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) phoneNumbersCard.getLayoutParams();
            layoutParams.setMargins(Helper.dpToPx(8), Helper.dpToPx(5), Helper.dpToPx(8), 0);
            phoneNumbersCard.setLayoutParams(layoutParams);
        }

        String title = getIntent().getStringExtra("title");

        titleText.setText(title);

        // The initial text sizes are read before any scrolling happens and passed to
        // AppBarOffsetListener together with this activity.
        float nameTextSize = nameText.getTextSize();
        float contactTextNameSize = contactView.getTextView().getTextSize();

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, nameTextSize, contactTextNameSize));

        // Each listener is built with this activity, which gives it access to the public fields
        // and handler methods here.
        backLayout.setOnTouchListener(new CallHistoryTouchListener(this));
        backLayout.setOnClickListener(new CallHistoryDetailBackClickListener(this));
        editContactText.setOnTouchListener(new EditContactTouchListener(this));
        editContactText.setOnClickListener(new CallHistoryDetailEditClickListener(this));
        nameText.setOnLongClickListener(new CallHistoryDetailLongClickListener(this));
        messageLayout.setOnClickListener(new CallHistoryDetailMessageClickListener(this));
        callLayout.setOnClickListener(new CallHistoryDetailCallClickListener(this));
        whatsappLayout.setOnClickListener(new CallHistoryDetailWhatsappClickListener(this));
        emailLayout.setOnClickListener(new CallHistoryDetailEmailClickListener(this));
        addContactText.setOnClickListener(new CallHistoryDetailAddContactClickListener(this));
        addToExistingText.setOnClickListener(new CallHistoryDetailAddToExistingClickListener(this));
        shareNumberText.setOnClickListener(new CallHistoryDetailShareClickListener(this));

        favouriteText.setOnClickListener(new FavouriteToggleClickListener(this));
        deleteText.setOnClickListener(new CallHistoryDetailDeleteClickListener(this));
        blockText.setOnClickListener(new BlockContactClickListener(this));

        // The label depends on whether the contact id looked up from phoneNumber is stored as a
        // favourite. It is checked only here, once per creation.
        if (favouriteDao.isFavourite(PhoneBookUtils.lookupContactId(this, phoneNumber))) {
            favouriteText.setText(getResources().getString(R.string.remove_fav));
        } else {
            favouriteText.setText(getResources().getString(R.string.add_to_fav));
        }

        // Status bar takes the colour of the theme's bottom sheet background
        TypedValue typedValue = new TypedValue();
        // Resolving with resolveRefs set to true makes typedValue.resourceId name the colour
        // resource that ContextCompat then loads.
        getTheme().resolveAttribute(R.attr.app_bottom_sheet_bg, typedValue, true);
        int color = ContextCompat.getColor(this, typedValue.resourceId);
        getWindow().setStatusBarColor(color);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are emptied on each resume. The handlers below read whatever they hold at the
        // moment of the tap.
        phoneNumbers.clear();
        emails.clear();

        // In log mode the id is looked up fresh each time, so a contact saved in another screen is
        // picked up when the user returns.
        resolvedContactId = showLogs ? PhoneBookUtils.lookupContactId(this, phoneNumber) : contactId;

        if (showLogs) {
            // Removing the old rows first keeps a second onResume, for example after returning
            // from the contact editor, from duplicating every entry.
            LinearLayout logsList = findViewById(R.id.layout_logs);
            logsList.removeAllViews();
            // In log mode the "contact" extra must be present and must be a ContactHistoryBean.
            // Otherwise this line fails with a NullPointerException or a ClassCastException.
            ArrayList<HistoryDetailBean> historyDetails = ((ContactHistoryBean) getIntent().getExtras().getSerializable("contact")).history;
            for (int i = 0; i < historyDetails.size(); i++) {
                HistoryDetailBean history = historyDetails.get(i);
                // Each row is inflated without a parent and then appended, so rows appear in the
                // same order as the history list.
                View view = getLayoutInflater().inflate(R.layout.item_contact_details_call_log, null);
                logsList.addView(view);
                View divider = view.findViewById(R.id.view_divider);
                MaterialTextView callDate = view.findViewById(R.id.call_date);
                MaterialTextView callType = view.findViewById(R.id.call_type);
                MaterialTextView callDuration = view.findViewById(R.id.call_duration);
                callDate.setText(PhoneBookUtils.formatCallDate(history.timestamp));
                // Maps the platform call-log type constants to labels. Any other value, such as
                // the voicemail type, falls to the plain "Call" label.
                switch (history.callType) {
                    case CallLog.Calls.INCOMING_TYPE:
                        callType.setText("Incoming Call");
                        break;
                    case CallLog.Calls.OUTGOING_TYPE:
                        callType.setText("Outgoing Call");
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        callType.setText("Missed Call");
                        break;
                    case CallLog.Calls.REJECTED_TYPE:
                        callType.setText("Rejected Call");
                        break;
                    case CallLog.Calls.BLOCKED_TYPE:
                        callType.setText("Blocked Call");
                        break;
                    default:
                        callType.setText("Call");
                }
                callDuration.setText(history.duration);
                // Only the last row hides its divider. For three entries, i = 2 hides it, and rows
                // 0 and 1 keep theirs.
                if (i == historyDetails.size() - 1) divider.setVisibility(View.GONE);
            }
        }

        // Both loads start from resolvedContactId and report to listener objects that receive this
        // activity. They run after the log rows have been built.
        new ContactAsyncObserver(this, resolvedContactId).load(new CallHistoryContactListener(this));
        new ContactEmailAsyncObserver(this, resolvedContactId).loadEmails(new ContactEmailListener(this));
    }

    /**
     * Routes the back arrow through onBackPressed, so it also goes through the interstitial ad
     * call.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Opens the contacts app's insert screen with phoneNumber prefilled. The
     * "finishActivityOnSaveCompleted" extra asks the editor to return here after saving. If no app
     * handles the intent, a toast is shown instead.
     */
    public void onAddContactClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra("finishActivityOnSaveCompleted", true);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(CallHistoryDetailActivity.this, getString(R.string.add_contact_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ACTION_INSERT_OR_EDIT with the contact item type lets the user pick an existing contact and
     * add phoneNumber to it. Failure is handled the same way as in onAddContactClick.
     */
    public void onAddToExistingClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            intent.putExtra("finishActivityOnSaveCompleted", true);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(CallHistoryDetailActivity.this, getString(R.string.add_contact_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirmation dialog that back presses and outside taps cannot cancel. The title uses the
     * name currently displayed. Its tv_block button runs deleteContact, and cancel only dismisses
     * the dialog.
     */
    public void onDeleteClick(View view) {
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_delete_contact);
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tv_delete_title);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvBlock = dialog.findViewById(R.id.tv_block);
        tvTitle.setText("Are you sure you want to delete ".concat(nameText.getText().toString()).concat(" ?"));
        tvBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteContact(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void deleteContact(final View view) {
        String contactId = resolvedContactId;
        final long numericContactId = Long.parseLong(contactId);
        String[] args = {contactId};
        String contactLookupKey;
        // try-with-resources closes the cursor even if reading the lookup key throws.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", args, null)) {
            if (cursor.moveToFirst()) {
                contactLookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY));
            } else {
                // When the contact has no phone rows, the placeholder "Unknown" is used as the
                // lookup key in the URI.
                contactLookupKey = "Unknown";
            }
        }
        Uri uri = ContactsContract.Contacts.getLookupUri(numericContactId, contactLookupKey);
        try {
            // The phone rows are deleted first, then the contact itself through its lookup URI
            // (also when the first delete threw).
            getContentResolver().delete(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "contact_id = ?", args);
            PhoneBookUtils.deleteUri(this, uri);
        } catch (Exception e) {
            PhoneBookUtils.deleteUri(this, uri);
        }

        // The activity closes after the delete attempt, whether or not it succeeded.
        finish();
    }

    /**
     * Both branches inflate the same dialog layout and change only the title, the button label and
     * the listeners. The branch is chosen by whether phoneNumber is currently blocked.
     */
    public void onBlockClick(View view) {
        if (PhoneBookUtils.isNumberBlocked(this, phoneNumber)) {
            Dialog dialog = new Dialog(this, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_block_contact_1);
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            TextView tvTitle = dialog.findViewById(R.id.tv_block_title);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            TextView tvBlock = dialog.findViewById(R.id.tv_block);
            tvTitle.setText("UnBlock " + phoneNumber + " ?");
            tvBlock.setText("Unblock");
            tvBlock.setOnClickListener(new UnblockNumberListener(this, dialog));
            tvCancel.setOnClickListener(new OkDialogListener(this, dialog));
            dialog.show();
        } else {
            Dialog dialog = new Dialog(this, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_block_contact_1);
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            TextView tvTitle = dialog.findViewById(R.id.tv_block_title);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            TextView tvBlock = dialog.findViewById(R.id.tv_block);
            tvTitle.setText("Block " + phoneNumber + " ?");
            tvBlock.setText("Block");
            tvBlock.setOnClickListener(new BlockNumberDialogListener(this, dialog));
            tvCancel.setOnClickListener(new CloseDialogListener(this, dialog));
            dialog.show();
        }
    }

    public void onEditClick(View view) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(resolvedContactId));
        intent.setData(uri);
        intent.putExtra("finishActivityOnSaveCompleted", true);
        startActivity(intent);
    }

    /**
     * With no numbers a toast is shown, and with one number it is dialled directly. With several,
     * the chooser's returned position indexes into phoneNumbers.
     */
    public void onCallButtonClick(View view) {
        if (phoneNumbers.size() == 0) {
            Toast.makeText(this, "No number found for this contact.", Toast.LENGTH_SHORT).show();
        } else if (phoneNumbers.size() == 1) {
            String numberToBeCalled = phoneNumbers.get(0);
            PhoneBookUtils.callNumber(this, numberToBeCalled);
        } else {
            DialogUtils.showPhoneAccountChooser(CallHistoryDetailActivity.this, "Dial call in", phoneNumbers, new DialogUtils.GetPositionListener() {
                @Override
                public void onPositionSelected(int position) {
                    PhoneBookUtils.callNumber(CallHistoryDetailActivity.this, phoneNumbers.get(position));
                }
            });
        }
    }

    /**
     * Dials the number from the intent extra, independent of what the phoneNumbers list holds.
     */
    public void onDetailsCallClick(View view) {
        PhoneBookUtils.callNumber(this, phoneNumber);
    }

    public void onWhatsappClick(View view) {
        if (phoneNumbers.size() == 0) {
            Toast.makeText(this, "No number for this contact.", Toast.LENGTH_SHORT).show();

        } else {

            // Only the first number is used, and this local variable hides the phoneNumber field.
            String phoneNumber = phoneNumbers.get(0);
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);

            try {
                String url = "https://api.whatsapp.com/send?phone=" + phoneNumber;
                intent.setPackage("com.whatsapp");
                intent.setData(Uri.parse(url));
                // resolveActivity checks that the package set on the intent can open the URL. If
                // it cannot, a toast is shown instead of letting startActivity throw.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "WhatsApp in not installed", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(this, "WhatsApp in not installed", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    public void onEmailClick(View view) {

        if (emails.size() == 0)
            Toast.makeText(this, "No email address found for this contact.", Toast.LENGTH_SHORT).show();
        else {

            // The whole list becomes the recipient array, so two stored addresses mean one mail to
            // both.
            String[] recipients = new String[emails.size()];
            recipients = emails.toArray(recipients);

            // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. The
            // recipients travel in EXTRA_EMAIL.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Send Mail");

            startActivity(Intent.createChooser(intent, "Choose an Email client :"));
        }
    }

    public void onShareClick(View view) {
        // Shares the contact as a vCard built from its lookup key. Nothing happens while lookupKey
        // is null.
        if (lookupKey != null) {
            Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/x-vcard");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(shareIntent);
        }
    }

    public void onMessageClick(View view) {
        if (phoneNumbers.size() == 0)
            Toast.makeText(this, "No number found.", Toast.LENGTH_SHORT).show();
        else {
            // Opens the SMS app for the first number only. Failures are only logged, with no
            // message shown to the user.
            String phoneNumber = phoneNumbers.get(0);
            try {
                Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phoneNumber));
                startActivity(smsIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called directly here. The ad call receives an
        // AdCallbackListener built with this activity and 0.
        AdsManager.showBackInterstitial(this, new AdCallbackListener(this, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 103, the call is placed only when exactly one number is known. With
        // zero or several numbers, nothing happens.
        if (requestCode == 103) {
            if (phoneNumbers.size() == 0) {
                return;
            } else if (phoneNumbers.size() == 1) {
                String numberToBeCalled = phoneNumbers.get(0);
                PhoneBookUtils.callNumber(this, numberToBeCalled);
            }
        }
    }
}
