/*
 * Loads phone-number rows from the contacts provider on an I/O thread, keeps one entry per
 * contact, and hands the full list plus its starred subset to a listener on the main thread.
 * loadContacts builds a mapper that queries, filters and fills two local lists, then assigns them
 * to the public fields contacts and starredContacts. The stream it returns emits no items, so
 * onComplete is where the listener reads those fields. Callers should read the lists through the
 * listener, because the fields are replaced from the background thread.
 */
package com.app.dialer.iosphonedialer.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.app.dialer.iosphonedialer.model.ContactBean;

import java.util.ArrayList;

public class AllContactAsyncObserver {

    public final Activity activity;
    /**
     * Replaced rather than cleared on each load, so a list handed out by an earlier load keeps its
     * old contents.
     */
    public ArrayList<ContactBean> contacts = new ArrayList<>();
    public ArrayList<ContactBean> starredContacts = new ArrayList<>();


    public AllContactAsyncObserver(Activity activity) {
        this.activity = activity;
    }

    public interface AllContactAsyncObserverListener {
        void onContactsLoaded(ArrayList<ContactBean> contacts, ArrayList<ContactBean> starredContacts);
    }

    public void loadContacts(AllContactAsyncObserverListener listener) {
        // Reads all phone rows once and stores the results in the fields reported on completion.
        Function<String, ObservableSource<?>> mapper = s -> {
            ArrayList<ContactBean> contactList = new ArrayList<>();
            ArrayList<ContactBean> tempStarredContacts = new ArrayList<>();
            ArrayList<String> list = new ArrayList<>();
            // The selection keeps only phone-kind data rows, and the rows come sorted by
            // upper-cased display name, so the lists below keep a case-insensitive alphabetical
            // order.
            Cursor phones = activity.getContentResolver().query(ContactsContract.Data.CONTENT_URI
                    , new String[]{
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.Data._ID,
                            ContactsContract.RawContacts.ACCOUNT_TYPE,
                            ContactsContract.Data.PHOTO_URI,
                            ContactsContract.Data.LOOKUP_KEY,
                            ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.LABEL,
                            ContactsContract.Data.STARRED
                    }, ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'"
                    , null, "UPPER(" + ContactsContract.Contacts.DISPLAY_NAME + ") ASC");
            if (phones.getCount() > 0) {
                while (phones.moveToNext()) {
                    String contactId = phones.getString(0);
                    String dataId = phones.getString(3);
                    String name = phones.getString(1);
                    String num = phones.getString(2);
                    String accountType = phones.getString(4);
                    phones.getString(5);
                    phones.getString(6);
                    int starred = phones.getInt(9);

                    // A row is dropped when its number is null or empty, when its contact id was
                    // already taken, or when its account type contains the excluded marker string.
                    // For example, a contact with two numbers yields rows A and B: A is kept, and
                    // B is skipped because its id is already in list, so each contact appears
                    // once, with the number of the first row returned.
                    if (num == null || num.equals("") || list.contains(contactId)
                            || (accountType != null && accountType.contains("com.whatsapp"))) {
                    } else {
                        // list holds only contact ids and serves only the duplicate check above.
                        list.add(contactId);
                        ContactBean contact = new ContactBean();
                        contact.contactId = contactId;
                        Long.parseLong(dataId);
                        contact.number = num;
                        contact.name = name;
                        String typeLabel = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                                activity.getResources(), phones.getInt(7), phones.getString(8));
                        contact.displayName = name;
                        contactList.add(contact);

                        // A starred contact is added as the same object to both lists, so a change
                        // made through one list shows in the other.
                        if (starred == 1) {
                            tempStarredContacts.add(contact);
                        }
                    }
                }
            }
            phones.close();
            // These assignments run on the I/O thread before completion is delivered on the main
            // thread through observeOn, so the listener sees the new lists.
            contacts = contactList;
            starredContacts = tempStarredContacts;

            ArrayList<ContactBean> contactLists = new ArrayList<>();
            // An empty source completes at once without any onNext, so completion alone triggers
            // the callback.
            return Observable.fromIterable(contactLists);
        };
        // The single dummy value runs the mapper exactly once; subscribeOn moves the query to the
        // I/O pool, and observeOn delivers the callbacks on the main thread.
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
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after the mapper returns normally; if it throws, only the
                        // empty onError runs and the listener is not called.
                        listener.onContactsLoaded(contacts, starredContacts);
                    }
                });
    }
}
