// Stand-in for LiteOrm's ConflictAlgorithm: the OR clause of an INSERT/UPDATE.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAlgorithm {
    None(" ", SQLiteDatabase.CONFLICT_NONE),
    Rollback(" OR ROLLBACK ", SQLiteDatabase.CONFLICT_ROLLBACK),
    Abort(" OR ABORT ", SQLiteDatabase.CONFLICT_ABORT),
    Fail(" OR FAIL ", SQLiteDatabase.CONFLICT_FAIL),
    Ignore(" OR IGNORE ", SQLiteDatabase.CONFLICT_IGNORE),
    Replace(" OR REPLACE ", SQLiteDatabase.CONFLICT_REPLACE);

    private final String algorithm;
    private final int sqliteCode;

    ConflictAlgorithm(String algorithm, int sqliteCode) {
        this.algorithm = algorithm;
        this.sqliteCode = sqliteCode;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    /** The matching SQLiteDatabase.CONFLICT_* value. */
    public int getSqliteCode() {
        return sqliteCode;
    }
}
