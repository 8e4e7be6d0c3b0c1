package com.app.dialer.iosphonedialer.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;

import java.util.ArrayList;

/**
 * Loads the e-mail rows of a single contact id and hands them to a listener as ContactDetailModel
 * entries.
 */
public class ContactEmailAsyncObserver {
    public final String contactId;
    public final Activity activity;

    /**
     * This list is never cleared, so each loadEmails call on the same instance appends to the
     * entries already here.
     */
    public final ArrayList<ContactDetailModel> contacts = new ArrayList<>();

    public ContactEmailAsyncObserver(Activity activity, String contactId) {
        this.activity = activity;
        this.contactId = contactId;
    }

    public void loadEmails(ContactEmailAsyncObserverListener listener) {
        // Collects the contact's e-mail addresses into contacts on a background scheduler
        oc.a_2 mapper = new oc.a_2() {
            @Override
            public final Object apply(Object s) {
                ContentResolver cr = activity.getContentResolver();
                // The contact id is passed as a bound selection argument, and the null projection
                // returns every column.
                Cursor emailCur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);
                if (emailCur != null && emailCur.getCount() > 0) {
                    while (emailCur.moveToNext()) {
                        String email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        // Rows whose address is the empty string are skipped.
                        if (!email.equals("")) {
                            String type = activity.getResources().getString(
                                    ContactsContract.CommonDataKinds.Email.getTypeLabelResource(emailCur.getInt(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))));
                            // When the localized type label equals "Custom" (ignoring case), the
                            // row's own LABEL text is used instead.
                            if (type.equalsIgnoreCase("Custom")) {
                                type = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));
                            }
                            contacts.add(new ContactDetailModel(email, type));
                        }
                    }
                }
                // The cursor is closed whether or not it returned rows.
                if (emailCur != null) {
                    emailCur.close();
                }
                // Callers get results through the contacts field, not through this return value.
                return lc.b_2.b(new ArrayList<>());
            }
        };
        int bufferSize = lc.a_2.a;
        a4.d_2.f(Integer.MAX_VALUE, "maxConcurrency");
        a4.d_2.f(bufferSize, "bufferSize");
        new tc.e_2<>("", mapper)
                .e(yc.a_2.a)
                .c(kc.b_2.a())
                .a(new lc.d_2() {
                    @Override
                    public void a() {
                        // Only completion calls the listener, and the error callback is empty, so
                        // on failure the listener is never called.
                        listener.onEmailsLoaded(contacts);
                    }

                    @Override
                    public void c(Throwable t) {
                    }

                    @Override
                    public void d(Object str) {

                    }

                    @Override
                    public void g(mc.b_2 disposable) {
                    }
                });
    }

    public interface ContactEmailAsyncObserverListener {
        void onEmailsLoaded(ArrayList<ContactDetailModel> contacts);
    }
}
