/*
 * Reads the device call log on an I/O thread and groups it into history entries, each holding one
 * or more call details, plus a separate grouping of missed calls, then hands both to a listener on
 * the main thread. The constructor flags decide how many rows are requested: latestOnly asks for
 * one, recentOnly for fifty, and otherwise all rows are read. For each row, the mapper looks up
 * the number in contacts, attaches the SIM name, slot and tint by matching the row's account id,
 * and merges the row into the previous entry when number, SIM and call type all match. The results
 * go into the public fields histories and missedHistories, and onComplete passes those fields to
 * the listener.
 */
package com.app.dialer.iosphonedialer.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;

import com.app.dialer.iosphonedialer.model.call.ContactHistoryBean;
import com.app.dialer.iosphonedialer.model.call.HistoryDetailBean;
import com.icall.callscreen.icalldialer.R;

import java.util.ArrayList;
import java.util.List;

public class CallLogAsyncObserver {

    public final Context context;
    public final boolean recentOnly;
    /**
     * When both flags are true, latestOnly wins, because it is tested first in loadCallLogs.
     */
    public final boolean latestOnly;
    /**
     * Replaced only at the end of a full read; a null cursor or a missing permission leaves the
     * previous contents in place.
     */
    public ArrayList<ContactHistoryBean> histories = new ArrayList<>();
    public ArrayList<ContactHistoryBean> missedHistories = new ArrayList<>();


    public CallLogAsyncObserver(Context context, boolean recentOnly, boolean latestOnly) {
        this.context = context;
        this.recentOnly = recentOnly;
        this.latestOnly = latestOnly;
    }

    public interface CallLogAsyncObserverListener {
        void onCallLogsLoaded(ArrayList<ContactHistoryBean> histories, ArrayList<ContactHistoryBean> missedHistories);
    }

    public void loadCallLogs(CallLogAsyncObserverListener listener) {
        // Reads the call log once and stores the results in the fields reported on completion.
        Function<String, ObservableSource<?>> mapper = s -> {
            Uri callUri = CallLog.Calls.CONTENT_URI;

            if (latestOnly) {
                // The limit and offset parameters go to the provider; combined with the default
                // newest-first date ordering, limit 1 and offset 0 request only the most recent
                // call.
                callUri = CallLog.Calls.CONTENT_URI.buildUpon()
                        .appendQueryParameter("limit", String.valueOf(1))
                        .appendQueryParameter("offset", String.valueOf(0))
                        .build();
            } else if (recentOnly) {
                // Same request with limit 50, which gives the fifty newest calls.
                callUri = CallLog.Calls.CONTENT_URI.buildUpon()
                        .appendQueryParameter("limit", String.valueOf(50))
                        .appendQueryParameter("offset", String.valueOf(0))
                        .build();
            } else {
                callUri = CallLog.Calls.CONTENT_URI;
            }


            Cursor q_callHistory = context.getContentResolver().query(callUri,
                    new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls._ID, CallLog.Calls.PHONE_ACCOUNT_ID},
                    null,
                    null,
                    CallLog.Calls.DEFAULT_SORT_ORDER);
            // With no cursor, histories and missedHistories keep their previous contents and
            // those are reported.
            if (q_callHistory != null) {
                // Column indexes are looked up once and then reused for every row.
                int idxNumber = q_callHistory.getColumnIndex(CallLog.Calls.NUMBER);
                int idxType = q_callHistory.getColumnIndex(CallLog.Calls.TYPE);
                int idxDate = q_callHistory.getColumnIndex(CallLog.Calls.DATE);
                int idxDuration = q_callHistory.getColumnIndex(CallLog.Calls.DURATION);
                int idxId = q_callHistory.getColumnIndex(CallLog.Calls._ID);
                int idxSimId = q_callHistory.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_ID);
                ArrayList<ContactHistoryBean> newHistories = new ArrayList<>();
                ArrayList<ContactHistoryBean> newMissedHistories = new ArrayList<>();
                List<SubscriptionInfo> listInfo = PhoneBookUtils.getSubscriptionInfoList(context);
                TelecomManager telecomManager;
                telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                // Without READ_PHONE_STATE, the cursor is closed and an empty stream is returned
                // before the fields are assigned. onComplete still fires, so the listener receives
                // the previous histories and missedHistories, which are empty on a first call.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {

                } else {
                    q_callHistory.close();
                    return Observable.fromIterable(new ArrayList<>());
                }
                // Called only after the permission check above, because listing call-capable
                // accounts requires READ_PHONE_STATE.
                List<PhoneAccountHandle> simaccountHandle = telecomManager.getCallCapablePhoneAccounts();
                int i = 0;
                // Declared outside the loop, so each row overwrites these values in the contact
                // lookup step instead of starting from fresh ones.
                String str_defaultName = null, str_defaultPhoto = null, str_contactId = null,
                        str_contactName = null, str_name = null, str_photoUri = null,
                        str_label = null, str_lookup = null;
                ContactHistoryBean contactHistoryBean = null;
                // Walks the rows by position, from 0 to count minus 1, in the provider's
                // newest-first order.
                while (i < q_callHistory.getCount()) {
                    q_callHistory.moveToPosition(i);
                    String str_number = q_callHistory.getString(idxNumber);
                    int callType = q_callHistory.getInt(idxType);
                    String str_date = q_callHistory.getString(idxDate);
                    String str_duration = PhoneBookUtils.formatDuration(q_callHistory.getString(idxDuration));
                    String str_callId = q_callHistory.getString(idxId);
                    String sim_id = q_callHistory.getString(idxSimId);
                    // Collects the matched subscription's slot index as text, and stays empty when
                    // no account matches.
                    StringBuilder simID = new StringBuilder();

                    // A row with a null or empty number is skipped entirely and appears in neither
                    // list.
                    if (!(str_number == null || str_number.equals(""))) {
                        String str_simName = "";
                        int sim_color = 1;

                        // The j-th subscription is paired with the j-th call-capable account. A
                        // row whose PHONE_ACCOUNT_ID equals that account's id takes the
                        // subscription's name, slot index and tint. With no match, the SIM name
                        // stays empty and the color stays 1. Accounts past the last subscription
                        // get no pair.
                        if (listInfo != null && listInfo.size() > 0) {
                            int size = Math.min(simaccountHandle.size(), listInfo.size());
                            for (int j = 0; j < size; j++) {
                                SubscriptionInfo subscrip = listInfo.get(j);
                                PhoneAccountHandle handle = simaccountHandle.get(j);
                                // If more than one pair matches, each later match overwrites the
                                // name and tint and appends another slot index. For example,
                                // matches at j equal to 0 and 1 with slots 0 and 1 give the name
                                // and tint of the second and a simID of "01".
                                if (subscrip != null && handle != null && sim_id != null && sim_id.equals(handle.getId())) {
                                    str_simName = subscrip.getDisplayName().toString();
                                    simID.append(subscrip.getSimSlotIndex());
                                    sim_color = subscrip.getIconTint();
                                }
                            }

                        }

                        Cursor q_contact = null;
                        try {
                            // Uri.encode turns the number into a single path segment, so
                            // characters such as '+' or '#' reach the PhoneLookup filter intact. A
                            // RuntimeException from the query leaves q_contact null.
                            q_contact = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str_number))
                                    , new String[]{
                                            ContactsContract.PhoneLookup.DISPLAY_NAME,
                                            ContactsContract.PhoneLookup._ID,
                                            ContactsContract.PhoneLookup.PHOTO_URI,
                                            ContactsContract.PhoneLookup.TYPE,
                                            ContactsContract.PhoneLookup.LABEL,
                                            ContactsContract.PhoneLookup.LOOKUP_KEY
                                    }, null, null,
                                    null);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        if (q_contact == null) {
                            try {
                                str_defaultName = context.getResources().getString(R.string.no_name);
                                str_defaultPhoto = null;
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        } else {
                            str_defaultPhoto = "";
                            str_defaultName = null;
                        }

                        if (q_contact == null || !q_contact.moveToFirst()) {
                            // A contact id of "0", with an empty label and lookup key and a null
                            // contact name, marks a number that matched no contact.
                            str_contactId = "0";
                            str_name = str_defaultName;
                            str_photoUri = str_defaultPhoto;
                            str_label = "";
                            str_lookup = "";
                            str_contactName = null;
                        } else {
                            // These four columns are read by name, while type and label are read
                            // by positions 3 and 4, which match the projection order above.
                            String contactName = q_contact.getString(q_contact.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                            String contactId = q_contact.getString(q_contact.getColumnIndex(ContactsContract.PhoneLookup._ID));
                            String photoUri = q_contact.getString(q_contact.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI));
                            String lookupKey = q_contact.getString(q_contact.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY));
                            try {
                                // Converts the numeric phone type into display text, and uses the
                                // stored custom label when the type is the custom one.
                                str_label = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                                        context.getResources(), q_contact.getInt(3), q_contact.getString(4));
                                str_contactName = contactName;
                                str_name = str_contactName;
                                str_photoUri = photoUri;
                                str_lookup = lookupKey;
                                str_contactId = contactId;
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }

                        // Closes the lookup cursor for each row, so per-row cursors do not
                        // accumulate during the loop.
                        if (q_contact != null && !q_contact.isClosed()) {
                            q_contact.close();
                        }

                        // The first kept row always opens a new entry.
                        if (newHistories.size() == 0) {
                            ArrayList<HistoryDetailBean> havingList = new ArrayList<>();
                            try {
                                // A date that does not parse as a long throws
                                // NumberFormatException, which these SecurityException handlers do
                                // not catch, so the stream ends in onError.
                                havingList.add(new HistoryDetailBean(Long.parseLong(str_date), str_duration,
                                        callType, str_callId));
                                newHistories.add(
                                        new ContactHistoryBean(str_contactId, str_contactName, str_name, str_photoUri, str_number, havingList, str_label,
                                                str_date, str_simName, simID.toString(), sim_color, str_lookup));
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (newHistories.get(newHistories.size() - 1).number != null) {
                                // Consecutive calls with the same number, SIM and type share one entry.
                                try {
                                    contactHistoryBean = newHistories.get(newHistories.size() - 1);
                                    ArrayList<HistoryDetailBean> arrayList = contactHistoryBean.historyList;
                                    HistoryDetailBean hisDetailBean = arrayList.get(arrayList.size() - 1);
                                    // A row is compared with the last entry's last detail, so only
                                    // adjacent rows merge. For example, the newest-first rows 555
                                    // missed, 555 missed, 555 incoming and 555 missed give three
                                    // entries: two missed details, one incoming, and one missed.
                                    // Each entry keeps the contact fields and date of its newest
                                    // row.
                                    if (contactHistoryBean.simName.equals(str_simName) && contactHistoryBean.number.equals(str_number)
                                            && hisDetailBean.callType == callType) {
                                        contactHistoryBean.historyList.add(new HistoryDetailBean(Long.parseLong(str_date), str_duration,
                                                callType, str_callId));
                                    } else {
                                        ArrayList<HistoryDetailBean> havingList = new ArrayList<>();
                                        havingList.add(new HistoryDetailBean(Long.parseLong(str_date), str_duration,
                                                callType, str_callId));
                                        newHistories.add(new ContactHistoryBean(str_contactId, str_contactName,
                                                str_name, str_photoUri, str_number, havingList, str_label, str_date, str_simName,
                                                simID.toString(), sim_color, str_lookup));
                                    }
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                                // Missed calls are also grouped in a separate list.
                                if (callType == CallLog.Calls.MISSED_TYPE) {
                                    // Adjacency here is counted within the missed list, and only
                                    // SIM name and number are compared. So 555 missed, 555
                                    // incoming and 555 missed give three entries in histories but
                                    // a single missed entry with two details.
                                    if (newMissedHistories.size() != 0) {
                                        if (newMissedHistories.get(newMissedHistories.size() - 1).number != null) {
                                            try {
                                                ContactHistoryBean missedBean = newMissedHistories.get(newMissedHistories.size() - 1);
                                                if (missedBean.simName.equals(str_simName) && missedBean.number.equals(str_number)) {
                                                    missedBean.historyList.add(new HistoryDetailBean(Long.parseLong(str_date), str_duration,
                                                            callType, str_callId));
                                                } else {
                                                    ArrayList<HistoryDetailBean> havingList = new ArrayList<>();
                                                    havingList.add(new HistoryDetailBean(Long.parseLong(str_date), str_duration,
                                                            callType, str_callId));
                                                    newMissedHistories.add(
                                                            new ContactHistoryBean(str_contactId, str_contactName, str_name, str_photoUri, str_number, havingList, str_label,
                                                                    str_date, str_simName, simID.toString(), sim_color, str_lookup));
                                                }
                                            } catch (SecurityException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        ArrayList<HistoryDetailBean> havingList = new ArrayList<>();
                                        havingList.add(new HistoryDetailBean(Long.parseLong(str_date), str_duration,
                                                callType, str_callId));
                                        newMissedHistories.add(
                                                new ContactHistoryBean(str_contactId, str_contactName, str_name, str_photoUri, str_number, havingList, str_label,
                                                        str_date, str_simName, simID.toString(), sim_color, str_lookup));
                                    }
                                }

                    }

                    i++;
                }
                // The cursor is closed here, after the whole loop, so every row is read before the
                // results are published.
                if (!q_callHistory.isClosed()) {
                    q_callHistory.close();
                }
                // Assigned on the I/O thread before completion is signalled, so onComplete on the
                // main thread reads these new lists.
                histories = newHistories;
                missedHistories = newMissedHistories;
            }

            // An empty source completes without onNext, so the callback is driven by completion.
            return Observable.fromIterable(new ArrayList<String>());
        };
        // The single dummy value runs the mapper once on the I/O pool, and observeOn moves the
        // callbacks to the main thread.
        Observable.just("").flatMap(mapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object item) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the stack trace is only printed and the listener is not
                        // called.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Passes whatever the fields hold at completion: the new lists after a
                        // full read, or the earlier ones when the cursor was null or the
                        // permission was missing.
                        listener.onCallLogsLoaded(histories, missedHistories);
                    }
                });
    }
}
