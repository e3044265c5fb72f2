/*
 * Represents one bookmark row. MAPPER turns the current row of a Cursor into a new Bookmark by
 * reading the id, title, url and time columns through DBHelper, so it can be passed straight to an
 * RxJava map.
 */
package com.fenlemex.fbsaver.model;

import android.database.Cursor;

import com.fenlemex.fbsaver.database.DBHelper;
import com.fenlemex.fbsaver.database.DBSchema;

import io.reactivex.functions.Function;

public class Bookmark {
    public int id;
    public String title;
    public String url;
    public long time;

    public static Function<Cursor, Bookmark> MAPPER = new Function<Cursor, Bookmark>() {
        @Override
        public Bookmark apply(Cursor cursor) throws Exception {
            Bookmark bookmark = new Bookmark();
            bookmark.id = DBHelper.getInt(cursor, DBSchema.ID);
            bookmark.title = DBHelper.getString(cursor, DBSchema.CL_TITLE);
            bookmark.url = DBHelper.getString(cursor, DBSchema.CL_URL);
            bookmark.time = DBHelper.getLong(cursor, DBSchema.CL_TIME);
            return bookmark;
        }
    };
}
