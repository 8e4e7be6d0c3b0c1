/*
 * Reads and writes the favourite table of contact ids and the quick_response table of texts keyed
 * by idx, through the SQLiteOpenHelper passed in. Each method asks the helper for a database on
 * every call and holds no cursor afterwards, and each query closes its cursor through
 * try-with-resources. Results are new model objects, so editing them changes no rows.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.dialer.iosphonedialer.model.ContactsList;
import com.app.dialer.iosphonedialer.model.QuickResponseList;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to both tables of DBDatabase: favourites (contact ids) and quick responses (text with
 * its row index).
 */
public class FavouriteDao {
    private final SQLiteOpenHelper helper;

    public FavouriteDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * The stored favourites, oldest first, each with only contactId set.
     */
    public List<ContactsList> getFavourites() {
        List<ContactsList> list = new ArrayList<>();
        // Ordering by rowid returns rows in insertion order unless rowids are reused; column 0 is
        // contact_id, the only column requested.
        try (Cursor cursor = helper.getReadableDatabase().query("favourite", new String[]{"contact_id"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                ContactsList contact = new ContactsList();
                contact.contactId = cursor.getString(0);
                list.add(contact);
            }
        }
        return list;
    }

    public boolean isFavourite(String contactId) {
        // Null answers false without running a query, which keeps null out of the selection
        // arguments.
        if (contactId == null) {
            return false;
        }
        try (Cursor cursor = helper.getReadableDatabase().query("favourite", new String[]{"contact_id"}, "contact_id = ?", new String[]{contactId}, null, null, null)) {
            // True when at least one row matched, whether one row or several share the id.
            return cursor.moveToFirst();
        }
    }

    public void addFavourite(ContactsList contact) {
        ContentValues values = new ContentValues();
        values.put("contact_id", contact.contactId);
        // CONFLICT_IGNORE drops a row that breaks a table constraint without an exception; the
        // returned row id is discarded.
        helper.getWritableDatabase().insertWithOnConflict("favourite", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeFavourite(String contactId) {
        // String.valueOf turns a null id into the text "null", which matches only rows holding
        // that text.
        helper.getWritableDatabase().delete("favourite", "contact_id = ?", new String[]{String.valueOf(contactId)});
    }

    /**
     * The stored quick responses in insertion order, each with its row index.
     */
    public List<QuickResponseList> getAll() {
        List<QuickResponseList> list = new ArrayList<>();
        // Column 0 is idx and column 1 is text, read in that order into each response.
        try (Cursor cursor = helper.getReadableDatabase().query("quick_response", new String[]{"idx", "text"}, null, null, null, null, "idx")) {
            while (cursor.moveToNext()) {
                QuickResponseList response = new QuickResponseList(cursor.getString(1));
                response.index = cursor.getInt(0);
                list.add(response);
            }
        }
        return list;
    }

    public void insert(QuickResponseList response) {
        ContentValues values = new ContentValues();
        values.put("text", response.text);
        // idx is not written, so it takes whatever value the table assigns; getAll is how a caller
        // learns it for delete.
        helper.getWritableDatabase().insert("quick_response", null, values);
    }

    public void delete(int index) {
        // An index with no matching row deletes nothing and raises no error.
        helper.getWritableDatabase().delete("quick_response", "idx = ?", new String[]{String.valueOf(index)});
    }
}
