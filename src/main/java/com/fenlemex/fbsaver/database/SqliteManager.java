package com.fenlemex.fbsaver.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenlemex.fbsaver.AppManager;
import com.fenlemex.fbsaver.model.Bookmark;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The app's one database.
 */
public class SqliteManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "fssaver.db";
    private static final int DB_VERSION = 1;

    private static SqliteManager instance;

    public static synchronized SqliteManager getInstance() {
        if (instance == null) {
            instance = new SqliteManager();
        }
        return instance;
    }

    private SqliteManager() {
        super(AppManager.getInstance(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DBSchema.CREATE_BOOKMARK);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(String table, ContentValues values) {
        return getWritableDatabase().insert(table, null, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    /**
     * All bookmarks, newest first.
     */
    public Observable<List<Bookmark>> getBookmarks() {
        return Observable.fromCallable(new Callable<List<Bookmark>>() {
            @Override
            public List<Bookmark> call() throws Exception {
                List<Bookmark> bookmarks = new ArrayList<>();
                Cursor cursor = getReadableDatabase().query(DBSchema.TABLE_BOOKMARK, null, null, null, null, null,
                        DBSchema.CL_TIME + " DESC, " + DBSchema.ID + " DESC");
                try {
                    while (cursor.moveToNext()) {
                        bookmarks.add(Bookmark.MAPPER.apply(cursor));
                    }
                } finally {
                    cursor.close();
                }
                return bookmarks;
            }
        });
    }
}
