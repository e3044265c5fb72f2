package com.fenlemex.fbsaver.database;

/**
 * The bookmark table.
 */
public class DBSchema {
    public static final String TABLE_BOOKMARK = "bookmark";
    public static final String ID = "_id";
    public static final String CL_TITLE = "title";
    public static final String CL_URL = "url";
    public static final String CL_TIME = "time";

    public static final String CREATE_BOOKMARK = "CREATE TABLE " + TABLE_BOOKMARK + " ("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + CL_TITLE + " TEXT, "
            + CL_URL + " TEXT, "
            + CL_TIME + " INTEGER)";
}
