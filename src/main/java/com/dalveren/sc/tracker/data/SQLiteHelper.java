/*
 * Opens a SQLite database holding one events table, creating it on first open and rebuilding it
 * from scratch whenever the stored schema version differs in either direction, so existing rows
 * are lost on any version change.
 */
package com.dalveren.sc.tracker.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "event_sc.db";
    /**
     * Raising or lowering this number makes the next open call onUpgrade or onDowngrade, and both
     * drop every stored event.
     */
    private static final int DATABASE_VERSION = 5;

    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        String DATABASE_CREATE = "CREATE TABLE events ( ID INTEGER PRIMARY KEY, CREATED_AT INTEGER , TYPE INTEGER , VALUE TEXT , RATIO INTEGER , SOURCE TEXT , USER_TYPE TEXT )";
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS events");
        onCreate(database);
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS events");
        onCreate(database);
    }
}
