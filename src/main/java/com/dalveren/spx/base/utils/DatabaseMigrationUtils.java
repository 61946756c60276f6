/*
 * Copies each registered entity table from the older ORM database into the Room database once,
 * page by page, recording completion in a per-table flag kept by CacheAccess.DebugSettings.
 * migrateTable looks up the table's flag value in tableClassIdMap and delegates to
 * migrateTableWithType, which skips unknown or already-flagged tables, copies rows in pages of
 * 1000, reports a success or mismatch event, and then sets the flag. clearAllDbTables is a
 * separate helper that wipes a Room database and logs the outcome.
 */
package com.dalveren.spx.base.utils;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.room.RoomDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.contact.ContractEventBean;
import com.dalveren.spx.base.bean.sync.CorrectAddressParams;
import com.dalveren.spx.base.bean.sync.HaveAcknowledgedNotificationBean;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;
import com.dalveren.spx.base.bean.sync.MessageRecordSyncBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.tracker.BizTracker;

import java.util.List;
import java.util.Map;

public final class DatabaseMigrationUtils {
  // 表对应的迁移标记位
  @NonNull public static Map<Class<?>, Integer> tableClassIdMap = new ArrayMap<>();

  static {
    tableClassIdMap.put(CorrectAddressParams.class, 2);
    tableClassIdMap.put(HaveReadNotificationBean.class, 4);
    tableClassIdMap.put(HaveAcknowledgedNotificationBean.class, 8);
    tableClassIdMap.put(MessageRecordSyncBean.class, 32);
    tableClassIdMap.put(ContractEventBean.class, 256);
  }

  public static void clearAllDbTables(RoomDatabase database) {
    if (database != null) {
      // Any Throwable is caught and only logged, so a caller cannot tell whether the wipe
      // happened; a null database is ignored.
      try {
        database.clearAllTables();
        Logger2.info("DataBaseUtil", "clearDBTables success for " + database);
      } catch (Throwable ex) {
        Logger2.warn("DataBaseUtil", "clearDBTables failed for " + database + ": " + ex);
      }
    }
  }

  @WorkerThread
  public static <T> void migrateTable(
      @NonNull Class<? extends T> tableClass,
      @NonNull IOrmDatabase<T> ormDatabase,
      @NonNull IOrmDatabase<T> roomDatabase) {
    Integer tableId = tableClassIdMap.get(tableClass);
    DatabaseMigrationUtils.migrateTableWithType(
        tableClass, ormDatabase, roomDatabase, (tableId != null ? tableId : 0));
  }

  @WorkerThread
  public static <T> void migrateTableWithType(
      @NonNull Class<? extends T> tableClass,
      @NonNull IOrmDatabase<T> ormDatabase,
      @NonNull IOrmDatabase<T> roomDatabase,
      int sharedPreferencesFlagsId) {
    if (sharedPreferencesFlagsId == 0) {
      Logger2.debug(
          "DataBaseUtil", "migrateTableToRoom ignore undefined tableClass: " + tableClass.getSimpleName());
      return;
    }
    boolean already = CacheAccess.DebugSettings.isTableMigrateToRoomFlags(sharedPreferencesFlagsId);
    if (already) {
      Logger2.debug(
          "DataBaseUtil", "migrateTableToRoom tableClass=" + tableClass.getSimpleName() + " already migrated.");
      return;
    }
    int totalQuery = 0;
    int currentCount;
    int pageIndex = 0;
    int totalSave = 0;
    QueryBuilder<T> queryBuilder;
    // 分页查询旧库并写入新库，每页 1000 条
    do {
      int limit = 1000;
      // Offset is pageIndex * 1000, so 2500 rows are read at offsets 0, 1000 and 2000, returning
      // 1000, 1000 and 500, and the short last page ends the loop; exactly 1000 rows need one
      // extra query that returns 0.
      queryBuilder = QueryBuilder.create((Class<T>) tableClass).limit(pageIndex * limit, limit);
      List<T> query = ormDatabase.query(queryBuilder);
      currentCount = query.size();
      totalQuery += currentCount;
      // Negative save results count as zero so they cannot shrink the saved total.
      totalSave += Math.max(roomDatabase.save(query), 0);
      pageIndex++;
    } while (currentCount >= 1000);
    Logger2.info(
        "DataBaseUtil",
        "migrateTableToRoom tableClass="
            + tableClass.getSimpleName()
            + ", totalQuery="
            + totalQuery
            + ", totalSave="
            + totalSave);
    // With no rows read, no event is reported, but the flag is still set below.
    if (totalQuery > 0) {
      if (totalQuery == totalSave) {
        BizTracker.reportEventWithRatios(
            "base_migrate_db_success", tableClass.getSimpleName(), 1, totalQuery);
      } else {
        String outError =
            "migrateTableToRoom tableClass="
                + tableClass.getSimpleName()
                + ", totalQuery="
                + totalQuery
                + ", totalSave="
                + totalSave
                + ", please check!";
        Logger2.warn("DataBaseUtil", outError);

        BizTracker.reportEventWithRatios(
            "base_migrate_db_abnormal",
            tableClass.getSimpleName(),
            1,
            Math.abs(totalQuery - totalSave));
        FirebaseCrashlytics.getInstance().recordException(new Exception(outError + ", " + ImageFileUtil.getUserAgent()));
      }
    }
    // Set even after a count mismatch, so that table is not retried; an exception from a query or
    // save skips this line and leaves the flag unset for the next call.
    CacheAccess.DebugSettings.updateTableMigrateToRoomFlags(sharedPreferencesFlagsId, true);
  }
}
