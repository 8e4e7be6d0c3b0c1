/*
 * Queries the contacts provider for one contact's e-mail rows off the main thread and hands the
 * collected list back on the main thread. loadEmails starts a one-item Observable whose flatMap
 * mapper runs the query on the io scheduler. The mapper fills the shared contacts field as a side
 * effect and emits nothing. The observer's onComplete then passes that same list to the listener.
 * onError does nothing, so a query that throws never reaches the listener.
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
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;

import java.util.ArrayList;

public class ContactEmailAsyncObserver {
    public final String contactId;
    public final Activity activity;

    /**
     * Written from the io thread by the mapper and read on the main thread once the stream
     * completes. Nothing clears it, so a second loadEmails on the same instance appends the rows
     * again.
     */
    public final ArrayList<ContactDetailModel> contacts = new ArrayList<>();

    public ContactEmailAsyncObserver(Activity activity, String contactId) {
        this.activity = activity;
        this.contactId = contactId;
    }

    public void loadEmails(ContactEmailAsyncObserverListener listener) {
        // Collects the contact's e-mail addresses into contacts on a background scheduler
        Function<String, ObservableSource<?>> mapper = new Function<String, ObservableSource<?>>() {
            @Override
            public final ObservableSource<?> apply(String s) {
                ContentResolver cr = activity.getContentResolver();
                // The selection binds contactId to the ? placeholder, so only that contact's rows
                // return. The null projection asks for all columns.
                Cursor emailCur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);
                if (emailCur != null && emailCur.getCount() > 0) {
                    while (emailCur.moveToNext()) {
                        String email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        // Rows whose address is the empty string are skipped and add no entry.
                        if (!email.equals("")) {
                            // The numeric TYPE column is turned into the platform's localized
                            // label resource for that type, for example the label for a work
                            // address.
                            String type = activity.getResources().getString(
                                    ContactsContract.CommonDataKinds.Email.getTypeLabelResource(emailCur.getInt(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))));
                            // When the resolved label reads "Custom", the user-entered LABEL
                            // column replaces it as the displayed type.
                            if (type.equalsIgnoreCase("Custom")) {
                                type = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));
                            }
                            contacts.add(new ContactDetailModel(email, type));
                        }
                    }
                }
                if (emailCur != null) {
                    emailCur.close();
                }
                // Returns an empty source, so flatMap emits no items and only completion reaches
                // the observer.
                return Observable.fromIterable(new ArrayList<>());
            }
        };
        // just("") supplies one dummy item so the mapper runs exactly once. subscribeOn moves that
        // run to the io scheduler. observeOn delivers onComplete on the main thread, where the
        // listener may touch views.
        Observable.just("").flatMap(mapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onComplete() {
                        // Hands over the field itself, so the listener sees the same list instance
                        // this object keeps.
                        listener.onEmailsLoaded(contacts);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(Object item) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    public interface ContactEmailAsyncObserverListener {
        void onEmailsLoaded(ArrayList<ContactDetailModel> contacts);
    }
}
