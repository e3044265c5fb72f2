package com.fenlemex.fbsaver.database;

import android.database.Cursor;

/**
 * Reads a column of the cursor's current row by name; an unknown name throws.
 */
public class DBHelper {

    public static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }
}
