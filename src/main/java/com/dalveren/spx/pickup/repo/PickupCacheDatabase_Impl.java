/*
 * Concrete database behind PickupCacheDatabase. It builds the SQLite open helper whose callbacks
 * create, drop, open and check the single awb_info_local table, and it supplies the table,
 * primary-key and type-converter metadata that the base classes ask for. The schema is written out
 * in three places that must agree: the CREATE statements in createAllTables, the expected
 * TableInfo in onValidateSchema, and getTableInfoMap. The DAO is built lazily, once per instance.
 * No migrations or auto-migrations are declared.
 */
package com.dalveren.spx.pickup.repo;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalveren.sc.store.db.base.DatabaseUtils;
import com.dalveren.spx.pickup.bean.print.AwbInfoLocalBean;
import com.dalveren.spx.pickup.bean.print.AwbInfoLocalBeanDefaultDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PickupCacheDatabase_Impl extends PickupCacheDatabase {

  /**
   * Volatile so the double-checked lock in getAwbInfoDefaultDao can read it without holding the
   * lock.
   */
  public volatile AwbInfoLocalBean.DefaultDao defaultDao;

  public PickupCacheDatabase_Impl() {
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 1 given to the Delegate must match the @Database version. The first hash after
    // the delegate is the same string written into room_master_table, and RoomOpenHelper compares
    // the two when the database opens, so a schema change needs both updated together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
        new RoomOpenHelper.Delegate(1) {
          @Override
          public void createAllTables(SupportSQLiteDatabase _db) {
            // shipment_id is the primary key; the size and time columns are NOT NULL, while
            // labelUrl and labelFilePath may be NULL.
            _db.execSQL(
                "CREATE TABLE IF NOT EXISTS `awb_info_local` (`shipment_id` TEXT NOT NULL, `labelUrl` TEXT, `urlFetchTime` INTEGER NOT NULL, `labelFilePath` TEXT, `labelFileSize` INTEGER NOT NULL, `labelDownloadTime` INTEGER NOT NULL, `labelFirstPrintTime` INTEGER NOT NULL, `labelLastPrintTime` INTEGER NOT NULL, PRIMARY KEY(`shipment_id`))");
            // No two rows may share a labelFilePath; SQLite unique indexes allow several NULLs, so
            // rows with no downloaded file do not collide.
            _db.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_awb_info_local_labelFilePath` ON `awb_info_local` (`labelFilePath`)");
            _db.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The fixed id means INSERT OR REPLACE overwrites the same single row rather than
            // adding more.
            _db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3096421a3c4cfe32134ea11392743e1d')");
          }

          @Override
          public void dropAllTables(SupportSQLiteDatabase _db) {
            // Only the data table is dropped; room_master_table stays, and then each registered
            // callback is told of the destructive migration.
            _db.execSQL("DROP TABLE IF EXISTS `awb_info_local`");
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onDestructiveMigration(_db);
              }
            }
          }

          @Override
          public void onCreate(SupportSQLiteDatabase _db) {
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(_db);
              }
            }
          }

          @Override
          public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is set before the invalidation tracker is initialised and before callbacks
            // run, so both see the opened database.
            mDatabase = _db;
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(_db);
              }
            }
          }

          @Override
          public void onPreMigrate(SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
          }

          @Override
          public void onPostMigrate(SupportSQLiteDatabase _db) {
          }

          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(
              SupportSQLiteDatabase _db) {
            // The expected columns must mirror the CREATE statement: the not-null flags match, and
            // the primary-key position is 1 for shipment_id and 0 for every other column.
            final HashMap<String, TableInfo.Column> _columnsAwbInfoLocal = new HashMap<String, TableInfo.Column>(
                8);
            _columnsAwbInfoLocal.put("shipment_id",
                new TableInfo.Column("shipment_id", "TEXT", true, 1, null,
                    TableInfo.CREATED_FROM_ENTITY));
            _columnsAwbInfoLocal.put("labelUrl",
                new TableInfo.Column("labelUrl", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY));
            _columnsAwbInfoLocal.put("urlFetchTime",
                new TableInfo.Column("urlFetchTime", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY));
            _columnsAwbInfoLocal.put("labelFilePath",
                new TableInfo.Column("labelFilePath", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY));
            _columnsAwbInfoLocal.put("labelFileSize",
                new TableInfo.Column("labelFileSize", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY));
            _columnsAwbInfoLocal.put("labelDownloadTime",
                new TableInfo.Column("labelDownloadTime", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY));
            _columnsAwbInfoLocal.put("labelFirstPrintTime",
                new TableInfo.Column("labelFirstPrintTime", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY));
            _columnsAwbInfoLocal.put("labelLastPrintTime",
                new TableInfo.Column("labelLastPrintTime", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysAwbInfoLocal = new HashSet<TableInfo.ForeignKey>(
                0);
            final HashSet<TableInfo.Index> _indicesAwbInfoLocal = new HashSet<TableInfo.Index>(1);
            // The unique flag and ASC order must match the CREATE UNIQUE INDEX statement, or
            // validation fails on a fresh database.
            _indicesAwbInfoLocal.add(new TableInfo.Index("index_awb_info_local_labelFilePath", true,
                Arrays.asList("labelFilePath"), Arrays.asList("ASC")));
            final TableInfo _infoAwbInfoLocal = new TableInfo("awb_info_local", _columnsAwbInfoLocal,
                _foreignKeysAwbInfoLocal, _indicesAwbInfoLocal);
            // Reads the real table shape from the opened file so it can be compared with the
            // expected shape.
            final TableInfo _existingAwbInfoLocal = TableInfo.read(_db, "awb_info_local");
            // The comparison goes through DatabaseUtils.equals with this database; on a mismatch
            // the message prints the expected and found table info so the differing column can be
            // spotted.
            if (!DatabaseUtils
                .equals(_infoAwbInfoLocal, _existingAwbInfoLocal, getRoomDatabase())) {
              return new RoomOpenHelper.ValidationResult(false,
                  "awb_info_local(com.dalveren.spx.pickup.bean.print.AwbInfoLocalBean).\n"
                      + " Expected:\n" + _infoAwbInfoLocal + "\n" + " Found:\n"
                      + _existingAwbInfoLocal);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "3096421a3c4cfe32134ea11392743e1d", "93c81b97e591d05b09b8225e55348cba");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration and opens the file named by
    // configuration.name, with the callback built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory
        .create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only awb_info_local is tracked for changes; the database has no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "awb_info_local");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; finally always ends it, even when the delete throws,
      // before the cleanup steps run.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `awb_info_local`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The cursor is closed at once; only the side effect of the FULL checkpoint, which moves WAL
      // content into the main file, is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters are keyed by the DAO interface, and the list comes from the DAO implementation.
    _typeConvertersMap.put(AwbInfoLocalBean.DefaultDao.class,
        AwbInfoLocalBeanDefaultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so this list matches the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public HashMap<TableInfo, Boolean> getTableInfoMap() {
    // Repeats the schema from onValidateSchema; each table is mapped to Boolean.FALSE.
    final HashMap<TableInfo, Boolean> _tableInfoMap = new HashMap<TableInfo, Boolean>();
    final HashMap<String, TableInfo.Column> _columnsAwbInfoLocal = new HashMap<String, TableInfo.Column>(
        8);
    _columnsAwbInfoLocal.put("shipment_id",
        new TableInfo.Column("shipment_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY));
    _columnsAwbInfoLocal.put("labelUrl",
        new TableInfo.Column("labelUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY));
    _columnsAwbInfoLocal.put("urlFetchTime",
        new TableInfo.Column("urlFetchTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY));
    _columnsAwbInfoLocal.put("labelFilePath",
        new TableInfo.Column("labelFilePath", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY));
    _columnsAwbInfoLocal.put("labelFileSize",
        new TableInfo.Column("labelFileSize", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY));
    _columnsAwbInfoLocal.put("labelDownloadTime",
        new TableInfo.Column("labelDownloadTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY));
    _columnsAwbInfoLocal.put("labelFirstPrintTime",
        new TableInfo.Column("labelFirstPrintTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY));
    _columnsAwbInfoLocal.put("labelLastPrintTime",
        new TableInfo.Column("labelLastPrintTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAwbInfoLocal = new HashSet<TableInfo.ForeignKey>(
        0);
    final HashSet<TableInfo.Index> _indicesAwbInfoLocal = new HashSet<TableInfo.Index>(1);
    _indicesAwbInfoLocal.add(new TableInfo.Index("index_awb_info_local_labelFilePath", true,
        Arrays.asList("labelFilePath"), Arrays.asList("ASC")));
    _tableInfoMap.put(new TableInfo("awb_info_local", _columnsAwbInfoLocal,
        _foreignKeysAwbInfoLocal, _indicesAwbInfoLocal), Boolean.FALSE);
    return _tableInfoMap;
  }

  @Override
  public HashMap<Class<?>, String> getTableNameMap() {
    final HashMap<Class<?>, String> _tableNameMap = new HashMap<Class<?>, String>();
    // Maps the entity class to its table name for the base database's lookups.
    _tableNameMap.put(AwbInfoLocalBean.class, "awb_info_local");
    return _tableNameMap;
  }

  @Override
  public HashMap<Class<?>, Pair<List<String>, Boolean>> getTablePrimaryKeyMap() {
    final HashMap<Class<?>, Pair<List<String>, Boolean>> _primaryKeyMap = new HashMap<Class<?>, Pair<List<String>, Boolean>>();
    // The key is the single column shipment_id, paired with FALSE.
    _primaryKeyMap.put(AwbInfoLocalBean.class,
        Pair.create(Arrays.asList("shipment_id"), Boolean.FALSE));
    return _primaryKeyMap;
  }

  @Override
  public AwbInfoLocalBean.DefaultDao getAwbInfoDefaultDao() {
    // The fast path reads the volatile field without locking; the locked re-check ensures only one
    // DAO is created, and the new DAO is then passed this database through
    // injectDatabaseToDaoIfNeeded.
    if (defaultDao != null) {
      return defaultDao;
    } else {
      synchronized (this) {
        if (defaultDao == null) {
          defaultDao = new AwbInfoLocalBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, defaultDao);
        }
        return defaultDao;
      }
    }
  }
}
