/*
 * Stores text values by key in a one-table SQLite database: put inserts or overwrites, get reads
 * one value, and delete removes rows matching a where clause.
 */
package com.lorretec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Fetched texts kept by key (a live source's list under its URL). */
public final class CacheTable extends SQLiteOpenHelper {
    private static final String TABLE = "cache";

    public CacheTable(Context context) {
        // Version 1 with an empty onUpgrade: raising the version would keep the old table as it
        // is.
        super(context, "live.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // CONFLICT_REPLACE makes put an upsert: a second put for the same key replaces the row
        // instead of failing.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public String get(String key) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"value"}, "key=?", new String[]{key}, null, null, null)) {
            // Null when the key is absent; try-with-resources closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Returns the number of rows removed; a null where clause deletes every row.
     */
    public int delete(String where, String[] args) {
        return getWritableDatabase().delete(TABLE, where, args);
    }
}
