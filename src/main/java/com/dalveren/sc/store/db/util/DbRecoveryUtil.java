/*
 * Hands an open database's path to DbBackupUtil.copyDatabase, with 1 for backup or 2 for restore.
 * It returns the completion time in millis, or -1 on failure, and reports the result of SQLite's
 * integrity check.
 */
package com.dalveren.sc.store.db.util;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalveren.sc.logger.api.Logger2;

public class DbRecoveryUtil {
    private static final String TAG = "DbRecoveryUtil";

    public static long backupDatabase(Context context, long userId,
            SupportSQLiteDatabase database) {
        return DbBackupUtil.copyDatabase(context, 1, database.getPath(), userId);
    }

    public static long restoreDatabase(Context context, long userId,
            SupportSQLiteDatabase database) {
        Logger2.info(TAG, "Db Path" + database.getPath());
        return DbBackupUtil.copyDatabase(context, 2, database.getPath(), userId);
    }

    public static boolean isIntegrityOk(SupportSQLiteDatabase database) {
        Logger2.info(TAG, "db is open:" + database.isOpen());
        // Runs SQLite's integrity check over the whole database, so it can take a while on a large
        // file.
        boolean isOk = database.isDatabaseIntegrityOk();
        Logger2.info(TAG, "isIntegrityOk" + isOk);
        return isOk;
    }
}
