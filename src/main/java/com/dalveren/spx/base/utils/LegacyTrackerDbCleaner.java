/*
 * Deletes a leftover event.db database from the app's database directory one time, and records
 * completion with a boolean in CacheAccess.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.CacheAccess;

import java.io.File;

public class LegacyTrackerDbCleaner {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Deletes the old tracker database once; the flag keeps it from running again.
    public static void checkLegacyDB(@NonNull Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14177, new Class[]{Context.class}, Void.TYPE).isSupported && !CacheAccess.getCache().getBoolean("key_sc_tracker_legacy_db_removed", false)) {
            // getDatabasePath only resolves the path. The exists check decides whether
            // SQLiteDatabase.deleteDatabase, which also removes the journal and related files, is
            // called.
            File databasePath = context.getDatabasePath("event.db");
            if (databasePath == null || !databasePath.exists()) {
                Logger2.info("ScTrackerCompatUtils", "checkLegacyDB, no legacy db");
            } else {
                Logger2.info("ScTrackerCompatUtils", "checkLegacyDB, find legacy db, deleteResult=" + SQLiteDatabase.deleteDatabase(databasePath));
            }
            // The flag is stored even when no database existed or deletion returned false, so
            // later calls skip all work.
            CacheAccess.getCache().putBoolean("key_sc_tracker_legacy_db_removed", true);
        }
    }
}
