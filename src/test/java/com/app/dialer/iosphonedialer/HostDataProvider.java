/*
 * Fakes the host's content providers with one in-memory SQLite database per instance, registered
 * by Robolectric under the call log, contacts or blocked-numbers authority. onCreate creates the
 * same tables and phone_lookup view for every instance. For query and delete, target maps the URI
 * path to a table and an optional extra filter, and where and args merge that filter into the
 * caller's selection. Tests seed rows with call, which goes through the resolver and insert, or
 * contactRow, which writes to the table directly, and check results with count. update changes
 * nothing and returns 0.
 */
package com.app.dialer.iosphonedialer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The host's call log ("call_log") and contacts ("com.android.contacts") for tests: an in-memory
 * SQLite table per provider. Contacts: one "data" table of phone and email rows; data/phones,
 * data/emails and phone_lookup/<number> are filtered reads of it, a lookup URI deletes a contact.
 */
public class HostDataProvider extends ContentProvider {
    /**
     * The mimetype that phone rows carry, and the value that the phone_lookup view and the
     * /data/phones path filter on.
     */
    public static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    public static final String EMAIL = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE;
    /**
     * Set in onCreate, which Robolectric.setupContentProvider runs before it returns the provider;
     * every other method relies on it.
     */
    private SQLiteDatabase db;

    public static HostDataProvider callLog() {
        return Robolectric.setupContentProvider(HostDataProvider.class, CallLog.AUTHORITY);
    }

    public static HostDataProvider contacts() {
        return Robolectric.setupContentProvider(HostDataProvider.class, ContactsContract.AUTHORITY);
    }

    /** The blocked numbers ("blocked": original_number). */
    public static HostDataProvider blockedNumbers() {
        return Robolectric.setupContentProvider(HostDataProvider.class, BlockedNumberContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each provider instance starts empty and its
        // rows are lost with it.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, type INTEGER, date INTEGER,"
                + " duration INTEGER, subscription_id TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT, data1 TEXT,"
                + " data2 INTEGER, data3 TEXT, display_name TEXT, account_type TEXT, photo_uri TEXT,"
                + " starred INTEGER DEFAULT 0, lookup TEXT)");
        db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT, e164_number TEXT)");
        // Exposes only phone rows under the columns a phone lookup reads; for example, contact_id
        // becomes _id and data1 becomes number.
        db.execSQL("CREATE VIEW phone_lookup AS SELECT contact_id AS _id, data1 AS number, display_name, photo_uri,"
                + " data2 AS type, data3 AS label, lookup FROM data WHERE mimetype = '" + PHONE + "'");
        return true;
    }

    /** A call: number, type (CallLog.Calls.*_TYPE), date in ms, duration in s, phone account id. */
    public long call(String number, int type, long date, int duration, String accountId) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("type", type);
        values.put("date", date);
        values.put("duration", duration);
        values.put("subscription_id", accountId);
        // Inserts through the resolver rather than db, so the row also triggers a change
        // notification. The id is parsed from the URI that insert returns with the id appended.
        return ContentUris.parseId(getContext().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values));
    }

    /** A phone (PHONE) or email (EMAIL) row of a contact. */
    public void contactRow(long contactId, String name, String mimetype, String value, int type) {
        ContentValues values = new ContentValues();
        values.put("contact_id", contactId);
        values.put("display_name", name);
        values.put("mimetype", mimetype);
        values.put("data1", value);
        values.put("data2", type);
        values.put("account_type", "com.google");
        // The lookup key is "key" plus the contact id, so contact 7 gets key7.
        values.put("lookup", "key" + contactId);
        // Written straight to the table, so no change notification is sent for contact rows.
        db.insert("data", null, values);
    }

    public int count(String table) {
        // Counts every row of the named table or view; for example, count("blocked") is 1 after
        // one blocked number is inserted.
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table, null)) {
            return cursor.getCount();
        }
    }

    // {table, extra where, extra argument} for a URI
    private String[] target(Uri uri) {
        // Paths are matched by prefix in this order, and any path not matched falls back to the
        // whole data table. For example, /phone_lookup/5551234 selects the view with number = ?
        // bound to "5551234".
        String path = uri.getPath();
        if (path.startsWith("/calls")) return new String[]{"calls", null, null};
        if (path.startsWith("/blocked")) return new String[]{"blocked", null, null};
        if (path.startsWith("/data/phones")) return new String[]{"data", "mimetype = '" + PHONE + "'", null};
        if (path.startsWith("/data/emails")) return new String[]{"data", "mimetype = '" + EMAIL + "'", null};
        if (path.startsWith("/phone_lookup/")) return new String[]{"phone_lookup", "number = ?", uri.getLastPathSegment()};
        // The last path segment is bound as contact_id. For a URI ending in /lookup/key7/7, every
        // data row of contact 7 matches and is deleted.
        if (path.startsWith("/contacts/lookup/")) return new String[]{"data", "contact_id = ?", uri.getLastPathSegment()};
        return new String[]{"data", null, null};
    }

    /**
     * The caller's selection is wrapped in parentheses so an OR inside it stays inside. For
     * example, "a = 1 OR b = 2" with the phones filter becomes "(a = 1 OR b = 2) AND mimetype =
     * '…'".
     */
    private static String where(String selection, String extra) {
        if (extra == null) return selection;
        return selection == null ? extra : "(" + selection + ") AND " + extra;
    }

    /**
     * The extra argument goes last to match the "?" that where appends after the caller's
     * selection. For example, {"x"} plus "7" gives {"x", "7"}, and null arguments give a
     * one-element array.
     */
    private static String[] args(String[] args, String extra) {
        if (extra == null) return args;
        String[] all = new String[args == null ? 1 : args.length + 1];
        if (args != null) System.arraycopy(args, 0, all, 0, args.length);
        all[all.length - 1] = extra;
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] t = target(uri);
        // The limit query parameter becomes the SQL LIMIT, and when it is absent the null value
        // means no limit.
        return db.query(t[0], projection, where(selection, t[1]), args(selectionArgs, t[2]), null, null, sortOrder,
                uri.getQueryParameter("limit"));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the table from target is used, so the values go in as given and any path filter is
        // ignored.
        long id = db.insert(target(uri)[0], null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        // Returns the request URI with the new row id appended, which call parses back.
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] t = target(uri);
        int rows = db.delete(t[0], where(selection, t[1]), args(selectionArgs, t[2]));
        getContext().getContentResolver().notifyChange(uri, null);
        return rows;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
