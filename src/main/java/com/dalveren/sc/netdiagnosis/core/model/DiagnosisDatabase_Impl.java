/*
 * Implements the Room database that holds one table, DiagnosisPo, at schema version 1. When Room
 * opens the file it calls createOpenHelper, and the delegate built there creates tables, runs the
 * registered callbacks, and checks the on-disk schema against the expected one. The column list
 * appears twice, in onValidateSchema and in getTableInfoMap, and both copies must match the CREATE
 * TABLE statement. The shared DiagnosisDao is created lazily in diagnosisDao and cached in a
 * volatile field.
 */
package com.dalveren.sc.netdiagnosis.core.model;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;
import com.dalveren.sc.store.db.base.DatabaseUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiagnosisDatabase_Impl extends DiagnosisDatabase {
  // Volatile so that a DAO published inside the synchronized block in diagnosisDao is seen fully
  // built by threads that read it without taking the lock.
  public volatile DiagnosisDao _diagnosisDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version. Raising it without a matching Migration
    // makes Room fail or drop data when it opens an older file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is AUTOINCREMENT, so deleted ids are not reused. modifyTime is NOT NULL, and the
        // validation below expects it, so these statements must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiagnosisPo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `jsonResult` TEXT, `modifyTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id of 42 keeps room_master_table at a single row, and INSERT OR REPLACE
        // overwrites it. The same identity hash is passed to RoomOpenHelper below, which compares
        // the two on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4463684de81a9ff1c6b607d6f8f7aae8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DiagnosisPo`");
        // mCallbacks is null when no RoomDatabase.Callback was registered, so the loop is skipped
        // rather than throwing.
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
        // mDatabase has to be assigned before internalInitInvalidationTracker, and user callbacks
        // run last, so they see a database whose change tracking is already set up.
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
        // Runs before any Migration is applied. Room drops its FTS sync triggers so they can be
        // recreated after migrating.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of DiagnosisPo. id is the only primary key column (position 1) and is
        // nullable in the Column sense; modifyTime is the only NOT NULL column. No foreign keys or
        // indices are expected.
        final HashMap<String, TableInfo.Column> _columnsDiagnosisPo = new HashMap<String, TableInfo.Column>(4);
        _columnsDiagnosisPo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosisPo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosisPo.put("jsonResult", new TableInfo.Column("jsonResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnosisPo.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiagnosisPo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiagnosisPo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiagnosisPo = new TableInfo("DiagnosisPo", _columnsDiagnosisPo, _foreignKeysDiagnosisPo, _indicesDiagnosisPo);
        // Reads the actual table shape from the opened file, so a mismatch shows up here rather
        // than as a failed query later.
        final TableInfo _existingDiagnosisPo = TableInfo.read(_db, "DiagnosisPo");
        // The comparison goes through DatabaseUtils.equals with the room database passed in, not
        // TableInfo.equals. On a mismatch the result carries the expected and found descriptions
        // for Room's error message.
        if (! DatabaseUtils.equals(_infoDiagnosisPo, _existingDiagnosisPo, DiagnosisDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "DiagnosisPo(com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo).\n"
                  + " Expected:\n" + _infoDiagnosisPo + "\n"
                  + " Found:\n" + _existingDiagnosisPo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4463684de81a9ff1c6b607d6f8f7aae8", "9e7a74d66209b41b74f0b409147cfd9d");
    // The database name comes from the Room configuration. In the SupportSQLite API a null name
    // opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only DiagnosisPo is observed, with no shadow tables or views, so observers on any other
    // table name are not recognised.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DiagnosisPo");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below do
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DiagnosisPo`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, even when the DELETE
      // throws.
      super.endTransaction();
      // The full WAL checkpoint moves logged pages into the main file before VACUUM shrinks it.
      // The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped when the caller wrapped
      // clearAllTables in an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets Room check, at build time, that every type converter the DAO declares was supplied.
    _typeConvertersMap.put(DiagnosisDao.class, DiagnosisDao_Impl.getRequiredConverters());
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
    // No auto-migrations are defined, so an empty list is returned and upgrades rely only on
    // manual migrations.
    return Arrays.asList();
  }

  @Override
  public DiagnosisDao diagnosisDao() {
    // Fast path with no lock once the DAO exists. The volatile read makes the cached instance
    // visible.
    if (_diagnosisDao != null) {
      return _diagnosisDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads that both saw null on the fast path
        // create only one DAO.
        if(_diagnosisDao == null) {
          _diagnosisDao = new DiagnosisDao_Impl(this);

          // Called only once, on the single new instance, before it is returned to any caller.
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _diagnosisDao);

        }
        return _diagnosisDao;
      }
    }
  }

  @Override
  public HashMap<Class<?>, Pair<List<String>, Boolean>> getTablePrimaryKeyMap() {
    final Pair<List<String>, Boolean> DiagnosisPo_PRIMARY_KEY = Pair.create(Arrays.asList("id"), true);
    // Although the variable name says table name, the map is keyed by entity class. Each entry
    // pairs the primary-key column list, here just "id", with a flag.
    final HashMap<Class<?>, Pair<List<String>, Boolean>> tableNameToPrimaryKeys = new HashMap();
    tableNameToPrimaryKeys.put(DiagnosisPo.class, DiagnosisPo_PRIMARY_KEY);
    return tableNameToPrimaryKeys;
  }

  @Override
  public HashMap<Class<?>, String> getTableNameMap() {
    final HashMap<Class<?>, String> tableNamesMap = new HashMap<Class<?>, String>();
    tableNamesMap.put(DiagnosisPo.class, "DiagnosisPo");
    return tableNamesMap;
  }

  @Override
  public HashMap<TableInfo, Boolean> getTableInfoMap() {
    final HashMap<TableInfo, Boolean> tablesToVerify = new HashMap<TableInfo, Boolean>();
    // Same column definitions as in onValidateSchema. If one copy changes, the other and the
    // CREATE TABLE statement must change with it.
    final HashMap<String, TableInfo.Column> _columnsDiagnosisPo = new HashMap<String, TableInfo.Column>(4);
    _columnsDiagnosisPo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDiagnosisPo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDiagnosisPo.put("jsonResult", new TableInfo.Column("jsonResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDiagnosisPo.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDiagnosisPo = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDiagnosisPo = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDiagnosisPo = new TableInfo("DiagnosisPo", _columnsDiagnosisPo, _foreignKeysDiagnosisPo, _indicesDiagnosisPo);
    tablesToVerify.put(_infoDiagnosisPo, true);
    return tablesToVerify;
  }
}
