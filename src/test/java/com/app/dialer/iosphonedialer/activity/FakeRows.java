/*
 * Stands in for a host content provider in tests. Its query ignores the URI, selection, arguments
 * and sort order, and returns a MatrixCursor built on the caller's projection and filled with the
 * static rows.
 */
package com.app.dialer.iosphonedialer.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** A host provider (media store, contacts) for tests: every query returns the rows the test put in. */
public class FakeRows extends ContentProvider {
    /**
     * Shared static state: a test must set it before the first query, or the loop below fails on
     * null. Each row must have as many values as the projection has columns, or MatrixCursor
     * rejects it.
     */
    public static Object[][] rows;

    /**
     * Returning true reports the provider as loaded.
     */
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }
    @Override public String getType(Uri uri) { return null; }
    /**
     * The write operations do nothing and report nothing changed, so only reads are faked.
     */
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
