package com.app.dialer.iosphonedialer.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's contacts for the tests: a small provider under ContactsContract.AUTHORITY over one
 * in-memory "data" table (one row per data item, as the real Data view joins it), with the views
 * the app reads: data, data/phones, data/emails, raw_contacts and phone_lookup/<number>.
 */
public class ContactsProviderFixture extends ContentProvider {
    static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private SQLiteDatabase db;
    /** The account type of the rows added next. */
    public String account = "com.google";

    public static ContactsProviderFixture register() {
        return Robolectric.setupContentProvider(ContactsProviderFixture.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id TEXT, raw_contact_id TEXT, mimetype TEXT,"
                + " display_name TEXT, data1 TEXT, data2 INTEGER DEFAULT 2, data3 TEXT, account_type TEXT,"
                + " photo_uri TEXT, photo_thumb_uri TEXT, lookup TEXT, starred INTEGER DEFAULT 0)");
        db.execSQL("CREATE VIEW phones AS SELECT * FROM data WHERE mimetype = '" + PHONE + "'");
        db.execSQL("CREATE VIEW emails AS SELECT * FROM data WHERE mimetype = '"
                + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "'");
        db.execSQL("CREATE VIEW raw_contacts AS SELECT DISTINCT raw_contact_id AS _id, contact_id FROM data");
        db.execSQL("CREATE VIEW phone_lookup AS SELECT contact_id AS _id, display_name, photo_uri, data1 AS number FROM phones");
        return true;
    }

    /** Adds one data row of the given kind for contact id (its raw contact has the same id). */
    public ContactsProviderFixture add(String id, String name, String mimetype, String data1) {
        ContentValues values = new ContentValues();
        values.put("contact_id", id);
        values.put("raw_contact_id", id);
        values.put("mimetype", mimetype);
        values.put("display_name", name);
        values.put("data1", data1);
        values.put("account_type", account);
        values.put("lookup", "key" + id);
        db.insert("data", null, values);
        return this;
    }

    /** Deletes the contact, as the user would in the contacts app. */
    public void remove(String id) {
        db.delete("data", "contact_id = ?", new String[]{id});
    }

    public ContactsProviderFixture phone(String id, String name, String number) {
        return add(id, name, PHONE, number);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.get(0).equals("phone_lookup")) {
            return db.query("phone_lookup", projection, "number = ?", new String[]{path.get(1)}, null, null, null);
        }
        return db.query(path.get(path.size() - 1), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    /** Runs the main looper until the loads the app started on its io threads have come back. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
