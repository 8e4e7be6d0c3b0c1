/*
 * Reads the device call log on an RxJava io thread, finds each row's SIM and matching contact, and
 * groups adjacent rows into ContactHistoryBean entries for two lists: all calls and missed calls
 * only. A caller builds one instance with the row-limit flags and calls load. The query, contact
 * lookups and grouping all run inside one flatMap body, and the finished lists are stored in the
 * public fields. When that body ends without an exception, the listener is called on the main
 * thread with those fields. A load that stops early leaves the fields as they were.
 */
package com.app.dialer.iosphonedialer.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;

import androidx.core.content.ContextCompat;

import com.app.dialer.iosphonedialer.model.call.ContactHistoryBean;
import com.app.dialer.iosphonedialer.model.call.HistoryDetailBean;
import com.icall.callscreen.icalldialer.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The two result fields start empty. load replaces them with new lists instead of clearing them,
 * so a later load never changes a list handed to an earlier listener call.
 */
public class CallLogAsyncObserverRecent {
    // Объект контекста
    public final Context context;
    // Флаг, указывающий нужно ли ограничивать количество загружаемых записей (до 50)
    public final boolean limitedQuery;
    // Флаг, указывающий нужно ли загружать только последнюю запись
    public final boolean firstOnly;
    // Массив для хранения истории звонков
    public ArrayList<ContactHistoryBean> contactHistories = new ArrayList<>();
    // Массив для хранения пропущенных вызовов
    public ArrayList<ContactHistoryBean> missedHistories = new ArrayList<>();

    // Конструктор класса, принимающий контекст, а также флаги выборки
    public CallLogAsyncObserverRecent(Context context, boolean limitedQuery, boolean firstOnly) {
        this.context = context;
        this.limitedQuery = limitedQuery;
        this.firstOnly = firstOnly;
    }

    // Метод для загрузки истории вызовов
    public void load(CallLogAsyncObserverListener listener) {
        // The seed string is ignored; it only makes the flatMap body run once per subscription.
        // The body returns an empty Observable, so the stream emits no items and onNext never
        // runs; completion alone signals that the lists are ready.
        Observable.just("")
                .flatMap(seed -> {
                    Uri uriCall;
                    // firstOnly is checked before limitedQuery, so it wins. Firstonly true with
                    // any limitedQuery asks for 1 row, false with true asks for 50 rows, and false
                    // with false reads the whole log. Limit and offset travel as URI query
                    // parameters, not in the sort string.
                    if (firstOnly) {
                        uriCall = CallLog.Calls.CONTENT_URI.buildUpon()
                                .appendQueryParameter("limit", "" + 1)
                                .appendQueryParameter("offset", "" + 0)
                                .build();
                    } else {
                        if (!limitedQuery) {
                            // Используем общий URI для содержимого журнала вызовов
                            uriCall = CallLog.Calls.CONTENT_URI;
                        } else {
                            // Используем ограниченный URI для журнала вызовов
                            uriCall = CallLog.Calls.CONTENT_URI.buildUpon()
                                    .appendQueryParameter("limit", "" +  50) // Ограничиваем выборку до 50 записей
                                    .appendQueryParameter("offset", "" + 0) // Начинаем выборку с первой записи
                                    .build();
                        }
                    }
                    // Запрашиваем данные из журнала вызовов
                    Cursor cursor = context.getContentResolver().query(uriCall,
                            new String[]{
                                    CallLog.Calls.NUMBER,
                                    CallLog.Calls.TYPE,
                                    CallLog.Calls.DATE,
                                    CallLog.Calls.DURATION,
                                    CallLog.Calls._ID,
                                    CallLog.Calls.PHONE_ACCOUNT_ID},
                            null,
                            null,
                            CallLog.Calls.DATE + " DESC" // Сортируем по дате в порядке убывания
                    );

                    // With a null cursor the body does nothing and still completes, so the
                    // listener receives whatever the fields held before: empty lists on a first
                    // load.
                    if (cursor != null){
                        // Индексы для извлечения данных из курсора
                        int number = cursor.getColumnIndex(CallLog.Calls.NUMBER);
                        int type = cursor.getColumnIndex(CallLog.Calls.TYPE);
                        int date = cursor.getColumnIndex(CallLog.Calls.DATE);
                        int duration = cursor.getColumnIndex(CallLog.Calls.DURATION);
                        int id = cursor.getColumnIndex(CallLog.Calls._ID);
                        // PHONE_ACCOUNT_ID is read as a string account id and is matched below
                        // against PhoneAccountHandle.getId(), not against a subscription id.
                        int subscriptionId = cursor.getColumnIndex(CallLog.Calls.PHONE_ACCOUNT_ID);

                        String phoneNumber, durationStr, dateStr, callId, phoneAccountId;
                        int callType;
                        // Значения по умолчанию для номера без найденного контакта
                        String noContactName = null, noContactPhotoUrl = null;
                        // Данные контакта сохраняются между строками журнала
                        String contactId = null, name = null, displayName = null, photoUrl = null,
                                typeOfContact = null, lookupKey = null;
                        ContactHistoryBean contactHistoryBean = null;

                        ArrayList<HistoryDetailBean> histories;
                        // These locals shadow the fields of the same name. Results reach the
                        // fields only after the loop, so an early return or an exception leaves
                        // the previous results in place.
                        ArrayList<ContactHistoryBean> contactHistories = new ArrayList<>();
                        ArrayList<ContactHistoryBean> missedHistories = new ArrayList<>();
                        List<SubscriptionInfo> subscriptionInfoList;
                        // Fetched before the permission check below. A null or empty result is
                        // allowed and just leaves every row with the default SIM values.
                        subscriptionInfoList = PhoneBookUtils.getActiveSubscriptions(context);

                        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                        // getCallCapablePhoneAccounts needs READ_PHONE_STATE, so without it the
                        // load ends here. The cursor is closed, nothing is grouped, and the
                        // listener still gets the old field values through onComplete.
                        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            cursor.close();
                            return Observable.fromIterable(new ArrayList<String>());
                        }
                        List<PhoneAccountHandle> phoneAccounts = telecomManager.getCallCapablePhoneAccounts();

                        // Rows come newest first because of the DATE DESC sort, and the grouping
                        // below relies on that. Each group's first history entry, and the date
                        // stored on the group, belong to its newest call.
                        for (int i = 0; i < cursor.getCount(); i++){
                            cursor.moveToPosition(i);
                            phoneNumber = cursor.getString(number);
                            callType = cursor.getInt(type);
                            dateStr = cursor.getString(date);
                            durationStr = cursor.getString(duration);
                            // The raw DURATION value is replaced by the result of
                            // PhoneBookUtils.formatDuration, so the history entries carry that
                            // result instead of the raw column value.
                            durationStr = PhoneBookUtils.formatDuration(durationStr);
                            callId = cursor.getString(id);
                            phoneAccountId = cursor.getString(subscriptionId);
                            // Created per row and left empty when no SIM pair matches, so calls
                            // that match no account get an empty slot string.
                            StringBuilder simSlotIndex = new StringBuilder();

                            // Rows with a null or empty number are skipped entirely. They appear
                            // in neither list, even when they are missed calls.
                            if (phoneNumber != null && !phoneNumber.equals("")){
                                String simName = "";
                                // These are the values used when there are no subscriptions or no
                                // account id matches: an empty SIM name and a tint of 1.
                                int simIconTint = 1;
                                if ((subscriptionInfoList != null) && (subscriptionInfoList.size() > 0)) {
                                    // Subscriptions and phone accounts are paired by list
                                    // position, and a pair is used when the account id equals the
                                    // id stored in the call log row. Accounts past the last
                                    // subscription get no pair.
                                    for (int d = 0; d < phoneAccounts.size() && d < subscriptionInfoList.size(); d++) {
                                        SubscriptionInfo sub = subscriptionInfoList.get(d);
                                        PhoneAccountHandle phoneAcc = phoneAccounts.get(d);
                                        if (sub != null && phoneAcc != null) {
                                            if (phoneAccountId != null && phoneAccountId.equals(phoneAcc.getId())) {
                                                simName = sub.getDisplayName().toString();
                                                simSlotIndex.append(sub.getSimSlotIndex());
                                                simIconTint = sub.getIconTint();
                                            }
                                        }
                                    }
                                }

                                Cursor phonesCursor;
                                try{
                                    // The number is URI-encoded before it is appended, so
                                    // characters such as '#' stay inside the lookup path segment.
                                    phonesCursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)),
                                            new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME,
                                                    ContactsContract.PhoneLookup._ID,
                                                    ContactsContract.PhoneLookup.PHOTO_URI,
                                                    ContactsContract.PhoneLookup.TYPE,
                                                    ContactsContract.PhoneLookup.LABEL,
                                                    ContactsContract.PhoneLookup.LOOKUP_KEY},
                                            null,
                                            null,
                                            null);
                                } catch (RuntimeException e){
                                    // Any RuntimeException from the lookup, including a
                                    // SecurityException when contacts cannot be read, is handled
                                    // the same as a null cursor.
                                    e.printStackTrace();
                                    phonesCursor = null;
                                }

                                // The two no-match cases differ. A failed lookup (null cursor)
                                // gives the no_name string and a null photo. A lookup that ran but
                                // found nothing gives a null name and an empty photo string.
                                if (phonesCursor == null){
                                    try{
                                        noContactName = context.getResources().getString(R.string.no_name);
                                        noContactPhotoUrl = null;
                                    }catch (SecurityException e){
                                        e.printStackTrace();
                                    }
                                } else {
                                    noContactPhotoUrl = "";
                                    noContactName = null;
                                }

                                // Only the first matching contact is used when several share the
                                // number.
                                if (phonesCursor != null && phonesCursor.moveToFirst()){
                                    String foundName = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                                    String foundId = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
                                    String foundPhotoUrl = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI));
                                    String foundLookupKey = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY));
                                    try{
                                        // Positions 3 and 4 are TYPE and LABEL because of their
                                        // order in the projection above, so reordering that
                                        // projection changes what is read here.
                                        typeOfContact = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(),
                                                phonesCursor.getInt(3),
                                                phonesCursor.getString(4));
                                        // These five values are set only after getTypeLabel
                                        // returns; if it throws, the catch skips them as well.
                                        name = foundName;
                                        displayName = name;
                                        photoUrl = foundPhotoUrl;
                                        lookupKey = foundLookupKey;
                                        contactId = foundId;
                                    } catch (SecurityException e){
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A contactId of "0" with an empty type and lookup key marks a
                                    // number that has no matching contact.
                                    contactId = "0";
                                    displayName = noContactName;
                                    photoUrl = noContactPhotoUrl;
                                    typeOfContact = "";
                                    lookupKey = "";
                                    name = null;
                                }

                                // The lookup cursor is closed for every row, whether or not a
                                // contact matched.
                                if ((phonesCursor != null) && !phonesCursor.isClosed()){
                                    phonesCursor.close();
                                }

                                if (contactHistories.size() == 0){
                                    histories = new ArrayList<>();
                                    try{
                                        // The SecurityException catch does not handle a failure in
                                        // Long.parseLong. A DATE value that is not a whole number
                                        // therefore ends the body through onError, and the
                                        // listener is not called.
                                        histories.add(new HistoryDetailBean(Long.parseLong(dateStr),
                                                durationStr,
                                                callType,
                                                callId));
                                        contactHistories.add(new ContactHistoryBean(
                                                contactId,
                                                name,
                                                displayName,
                                                photoUrl,
                                                phoneNumber,
                                                histories,
                                                typeOfContact,
                                                dateStr,
                                                simName,
                                                simSlotIndex.toString(),
                                                simIconTint,
                                                lookupKey
                                        ));
                                    } catch (SecurityException e){
                                        e.printStackTrace();
                                    }
                                } else if ((contactHistories.get(contactHistories.size() - 1).number != null)){
                                    try{
                                        contactHistoryBean = contactHistories.get(contactHistories.size() - 1);
                                    } catch (SecurityException e){
                                        e.printStackTrace();
                                    }
                                    try{
                                        // The group's last history entry is the call next to this
                                        // row in time, because rows arrive newest first.
                                        HistoryDetailBean prevBean = contactHistoryBean.history.get(contactHistoryBean.history.size() - 1);
                                        // A change of call type between neighbouring calls always
                                        // starts a new group. Missed, missed, outgoing from one
                                        // number can never form fewer than two groups.
                                        if (contactHistoryBean.displayName.equals(simName) &&
                                                contactHistoryBean.number.equals(phoneNumber) &&
                                                prevBean.callType == callType){
                                            contactHistoryBean.history.add(new HistoryDetailBean(Long.parseLong(dateStr),
                                                    durationStr,
                                                    callType,
                                                    callId));
                                        } else {
                                            histories = new ArrayList<>();
                                            histories.add(new HistoryDetailBean(Long.parseLong(dateStr),
                                                    durationStr,
                                                    callType,
                                                    callId));
                                            contactHistories.add(new ContactHistoryBean(
                                                    contactId,
                                                    name,
                                                    displayName,
                                                    photoUrl,
                                                    phoneNumber,
                                                    histories,
                                                    typeOfContact,
                                                    dateStr,
                                                    simName,
                                                    simSlotIndex.toString(),
                                                    simIconTint,
                                                    lookupKey
                                            ));
                                        }
                                    } catch (SecurityException e){
                                        e.printStackTrace();
                                    }
                                }

                                    // Missed calls are grouped a second time in their own list,
                                    // independently of the main list, so a missed call with a
                                    // number appears in both.
                                    if (callType == CallLog.Calls.MISSED_TYPE){
                                        if (missedHistories.size() == 0){
                                            histories = new ArrayList<>();
                                            histories.add(new HistoryDetailBean(Long.parseLong(dateStr),
                                                    durationStr,
                                                    callType,
                                                    callId));
                                            missedHistories.add(new ContactHistoryBean(
                                                    contactId,
                                                    name,
                                                    displayName,
                                                    photoUrl,
                                                    phoneNumber,
                                                    histories,
                                                    typeOfContact,
                                                    dateStr,
                                                    simName,
                                                    simSlotIndex.toString(),
                                                    simIconTint,
                                                    lookupKey
                                            ));
                                        }else if ((missedHistories.get(missedHistories.size() - 1).number != null)){
                                            ContactHistoryBean missedHistoryBean;
                                            try{
                                                missedHistoryBean = missedHistories.get(missedHistories.size() - 1);
                                                // Unlike the main list, the call type is not
                                                // compared here, since every entry in this list is a
                                                // missed call. Three adjacent missed calls from one
                                                // number can therefore share one group.
                                                if (missedHistoryBean.displayName.equals(simName) && missedHistoryBean.number.equals(phoneNumber)){
                                                    missedHistoryBean.history.add(new HistoryDetailBean(Long.parseLong(dateStr),
                                                            durationStr,
                                                            callType,
                                                            callId));
                                                } else {
                                                    histories = new ArrayList<>();
                                                    histories.add(new HistoryDetailBean(Long.parseLong(dateStr),
                                                            durationStr,
                                                            callType,
                                                            callId));
                                                    missedHistories.add(new ContactHistoryBean(
                                                            contactId,
                                                            name,
                                                            displayName,
                                                            photoUrl,
                                                            phoneNumber,
                                                            histories,
                                                            typeOfContact,
                                                            dateStr,
                                                            simName,
                                                            simSlotIndex.toString(),
                                                            simIconTint,
                                                            lookupKey
                                                    ));
                                                }
                                            } catch (SecurityException e){
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                            }
                        }
                        if (!cursor.isClosed()){
                            cursor.close();
                        }
                        this.contactHistories = contactHistories;
                        this.missedHistories = missedHistories;
                    }
                    return Observable.fromIterable(new ArrayList<String>());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown inside the flatMap body arrives here and is only
                        // printed. The listener gets no call for that load.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Passes the fields, not the locals. After a full load they hold the new
                        // lists; after an early return they hold the previous ones.
                        listener.onHistoryLoaded(contactHistories, missedHistories);
                    }
                });
    }

    // Интерфейс для передачи результатов загрузки
    public interface CallLogAsyncObserverListener{
        /**
         * Called on the main thread. Each list holds groups of adjacent calls, newest group first,
         * and the missed list can be empty while the main list is not.
         */
        void onHistoryLoaded(ArrayList<ContactHistoryBean> histories, ArrayList<ContactHistoryBean> missedHistories);
    }
}
