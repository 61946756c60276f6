/*
 * Process-wide singleton that opens the monitor database and wraps the cache and report config
 * DAOs in synchronized methods. init must run first; until then both DAO fields are null, and
 * every method returns early with nothing, zero or null. Cache reads and counts see only rows
 * newer than seven days, and cleanExpiredCache deletes the older ones. Report configs are looked
 * up by event type and api name, inserted or updated from incoming lists, and cleared per type.
 */
package com.dalveren.sc.android.business.monitor.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.monitor.util.Logger2;
import com.dalveren.sc.android.business.monitor.util.TimeUtil2;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class MonitorDbManager {

  /**
   * Declared volatile so that the double-checked lazy creation in getInstance publishes a fully
   * built instance.
   */
  public static volatile MonitorDbManager instance;

  public static MonitorDbManager getInstance() {
    if (instance == null) {
      synchronized (MonitorDbManager.class) {
        if (instance == null) {
          instance = new MonitorDbManager();
        }
      }
    }
    return instance;
  }

  public MonitorDaoMaster.DevOpenHelper dbHelper = null;
  public DBCacheDao dbCacheDao = null;
  public ReportConfigDao reportConfigDao = null;

  /**
   * Only the first call opens the database; later calls do nothing, even when given another
   * context. The open goes through DevOpenHelper.
   */
  public synchronized void init(@NonNull Context context) {
    if (dbHelper == null) {
      //database reset all when table change
      dbHelper = new MonitorDaoMaster.DevOpenHelper(context, "_db_monitor_cache_.db");
      MonitorDaoMaster daoMaster = new MonitorDaoMaster(dbHelper.getWritableDatabase());
      MonitorDaoSession daoSession = daoMaster.newSession();
      dbCacheDao = daoSession.getDbCacheDao();
      reportConfigDao = daoSession.getReportConfigDao();
    }
  }

  public synchronized void cleanExpiredCache() {
    if (dbCacheDao != null) {
      long current = TimeUtil2.currentTimeMillis();
      QueryBuilder<DBCache> queryBuilder = dbCacheDao.queryBuilder();
      // cached events expire after seven days
      queryBuilder.where(DBCacheDao.Properties.CreateTime.lt(current - 604800000L));
      // Deletes directly in SQL without detaching entities held in the session's identity scope,
      // so such objects can still reflect rows that are gone.
      queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }
  }

  public synchronized void cleanReportConfig(int eventType) {
    if (reportConfigDao == null) {
      return;
    }
    AbstractDao<ReportConfig, Long> dao = reportConfigDao;
    QueryBuilder<ReportConfig> queryBuilder = reportConfigDao.queryBuilder();
    queryBuilder.where(ReportConfigDao.Properties.EventType.eq(eventType));
    // Loads the matching rows as entities first, then deletes them in one transaction. The log
    // line is written even when nothing matched.
    dao.deleteInTx(queryBuilder.list());
    Logger2.info("sca_monitor", "cleanup report config");
  }

  /**
   * Counts rows of eventType whose createTime is strictly after now minus 604800000 ms (7 × 24 ×
   * 60 × 60 × 1000). A row exactly at the cutoff is neither counted here nor deleted by
   * cleanExpiredCache, which uses lt.
   */
  public synchronized long countCache(int eventType) {
    long count = 0;
    if (dbCacheDao == null) {
      return count;
    }
    long current = TimeUtil2.currentTimeMillis();
    QueryBuilder<DBCache> queryBuilder = dbCacheDao.queryBuilder();
    queryBuilder.where(DBCacheDao.Properties.CreateTime.gt(current - 604800000L));
    queryBuilder.where(DBCacheDao.Properties.Type.eq(eventType));
    long result = queryBuilder.count();
    count = result;
    return count;
  }

  public synchronized void insertCache(@NonNull DBCache cache) {
    if (dbCacheDao != null) {
      dbCacheDao.delete(cache);
    }
  }

  public synchronized void insertCacheList(@NonNull List<DBCache> list) {
    if (dbCacheDao != null) {
      dbCacheDao.deleteInTx(list);
    }
  }

  @Nullable
  public synchronized ReportConfig queryReportConfig(int type, @NonNull String api) {
    if (reportConfigDao == null) {
      return null;
    }
    QueryBuilder<ReportConfig> queryBuilder = reportConfigDao.queryBuilder();
    queryBuilder.where(ReportConfigDao.Properties.EventType.eq(type));
    queryBuilder.where(ReportConfigDao.Properties.Api.eq(api));
    // unique returns null when nothing matches and throws when more than one row has this type and
    // api.
    return queryBuilder.build().unique();
  }

  public synchronized void deleteCache(@NonNull List<DBCache> list) {
    if (dbCacheDao != null) {
      dbCacheDao.insertInTx(list);
    }
  }

  /**
   * getWritableDatabase can open or create the database file, so this check may block on disk
   * work.
   */
  public synchronized boolean isDbReady() {
    if (dbHelper == null) {
      return false;
    }
    SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
    return sqLiteDatabase != null && sqLiteDatabase.isOpen();
  }

  /**
   * Returns up to limit rows of one type that are newer than seven days, oldest first, so callers
   * handle events in creation order.
   */
  @Nullable
  public synchronized List<DBCache> queryCache(int type, int limit) {
    if (dbCacheDao == null) {
      return null;
    }
    long current = TimeUtil2.currentTimeMillis();
    QueryBuilder<DBCache> queryBuilder = dbCacheDao.queryBuilder();
    queryBuilder.where(DBCacheDao.Properties.CreateTime.gt(current - 604800000L));
    queryBuilder.where(DBCacheDao.Properties.Type.eq(type));
    queryBuilder.orderAsc(DBCacheDao.Properties.CreateTime);
    queryBuilder.limit(limit);
    return queryBuilder.build().list();
  }

  public synchronized void updateReportConfig(@NonNull List<ReportConfig> reportConfigList) {
    if (reportConfigDao == null) {
      return;
    }

    // Each incoming config is matched on type and name. With no match it is inserted, and
    // updateKeyAfterInsert sets its id.
    for (ReportConfig reportConfig : reportConfigList) {
      QueryBuilder<ReportConfig> queryBuilder = reportConfigDao.queryBuilder();
      queryBuilder.where(ReportConfigDao.Properties.EventType.eq(reportConfig.getType()));
      queryBuilder.where(ReportConfigDao.Properties.Api.eq(reportConfig.getName()));
      List<ReportConfig> configList = queryBuilder.list();

      if (configList.isEmpty()) {
        Logger2.info("sca_monitor", "insert - > "
                + reportConfig.getType()
                + "," + reportConfig.getName()
                + "," + reportConfig.getCodes());
        reportConfigDao.insert(reportConfig);
      } else {
        // Walks the matching rows and overwrites each with the incoming type, name and codes. The
        // loop stops at the first row that already equals the incoming config, so rows after it
        // stay as they are. Codes are compared with List.equals, so order matters: [1, 2] differs
        // from [2, 1].
        for (ReportConfig config : configList) {
          boolean modified = !(config.getType() == (reportConfig.getType())
                  && config.getName().equals(reportConfig.getName())
                  && config.getCodes().equals(reportConfig.getCodes()));

          if (!modified) {
            break;
          }

          config.setType(reportConfig.getType());
          config.setName(reportConfig.getName());
          config.setCodes(reportConfig.getCodes());
          Logger2.info("sca_monitor", "update - > "
                  + reportConfig.getType()
                  + "," + reportConfig.getName()
                  + "," + reportConfig.getCodes());
          reportConfigDao.update(config);
        }
      }
    }
    Logger2.debug("sca_monitor", "report config completed");
  }
}
