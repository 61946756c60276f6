// Stand-in for LiteOrm's SQLiteHelper: only its upgrade listener type.
package com.litesuits.orm.db.assit;

import android.database.sqlite.SQLiteDatabase;

public class SQLiteHelper {

    /** Called when the database file's version is older than DataBaseConfig.dbVersion. */
    public interface OnUpdateListener {
        void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
