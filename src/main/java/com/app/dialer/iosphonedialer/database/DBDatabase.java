/*
 * SQLite helper for the dialer_db file at version 1, creating a favourite table keyed by contact
 * id text and a quick_response table with auto-numbered rows. A synchronized lazy getter keeps a
 * single instance per process, built on the application context. That instance owns the
 * FavouriteDao, which is constructed with it.
 */
package com.app.dialer.iosphonedialer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dao.FavouriteDao;

/**
 * The app's database: favourite contacts (by contact id) and quick-response texts. One instance
 * per process.
 */
public class DBDatabase extends SQLiteOpenHelper {
    private static DBDatabase instance;
    private final FavouriteDao dao;

    private DBDatabase(Context context) {
        // Version 1 with an empty onUpgrade: raising the version number would run no migration.
        super(context, "dialer_db", null, 1);
        this.dao = new FavouriteDao(this);
    }

    public static synchronized DBDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the first caller's activity from being held for the
            // life of the process.
            instance = new DBDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public FavouriteDao getDao() {
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With contact_id as primary key a contact is stored as favourite once; inserting the same
        // id again violates the constraint.
        db.execSQL("CREATE TABLE favourite (contact_id TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE quick_response (idx INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
