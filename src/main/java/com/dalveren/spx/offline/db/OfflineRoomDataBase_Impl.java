/*
 * Wires the offline database to Room: it creates and validates the UploadRequest and DBDownload
 * tables, builds the SQLite open helper, registers both tables for change tracking and lazily
 * hands out one DAO per table. Room calls createOpenHelper when the database is built. The open
 * callback then runs createAllTables on first creation, onValidateSchema to compare the live
 * tables with the expected columns, and onOpen to store the database and start invalidation
 * tracking. Each method first offers its call to PatchProxy and returns that result instead when
 * isSupported is true, so the normal bodies run only when no replacement applies. The two DAO
 * fields are shared state, each created once under the instance lock.
 */
package com.dalveren.spx.offline.db;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.DatabaseUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineRoomDataBase_Impl extends OfflineRoomDataBase {
    // Passed to every PatchProxy.proxy call below, together with a per-method number.
    public static ChangeQuickRedirect changeQuickRedirect;
    // Cached DAO for the UploadRequest table, despite its field name and type. It is volatile so
    // the unlocked null check in getOfflineRecordDao sees an instance published by another thread.
    public volatile DownloadEntity.DownloadDao uploadRequestDao;

    // Cached DAO for DBDownload, filled once by getOfflineTaskDao.
    public volatile DBDownload.DBDownloadDao dbDownloadDao;

    @Override
    public DBDownload.DBDownloadDao getOfflineTaskDao() {
        // If the patch proxy reports support, its result replaces the lookup entirely and the
        // cached field is neither read nor set.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10130, new Class[0], DBDownload.DBDownloadDao.class);
        if (proxyResult.isSupported) {
            return (DBDownload.DBDownloadDao) proxyResult.result;
        }
        // Double-checked locking: the fast path skips the lock once the DAO exists. The second
        // check inside the lock stops two threads that both saw null from building two instances.
        if (dbDownloadDao != null) {
            return this.dbDownloadDao;
        }
        synchronized (this) {
            if (dbDownloadDao != null) {
                return this.dbDownloadDao;
            } else {
                dbDownloadDao = new DownloadDaoImpl(this);
                // Injection runs once, right after construction, on the instance kept in the
                // field.
                DatabaseUtils.injectDatabaseToDaoIfNeeded(this, dbDownloadDao);
                return dbDownloadDao;
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 10120, new Class[]{DatabaseConfiguration.class},
                SupportSQLiteOpenHelper.class);
        if (proxyResult.isSupported) {
            return (SupportSQLiteOpenHelper) proxyResult.result;
        }
        // Delegate version 1 is the schema version. The two hash strings passed after the delegate
        // are what RoomOpenHelper compares with the row stored in room_master_table to decide
        // whether the on-disk schema matches.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Primitive entity fields become NOT NULL columns. Both ids use AUTOINCREMENT, so
                // SQLite never reuses the id of a deleted row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UploadRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `job_type` INTEGER NOT NULL, `job_id` TEXT, `tag` TEXT, `unique_id` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `max_retry_count` INTEGER NOT NULL, `current_retry_count` INTEGER NOT NULL, `data` BLOB)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DBDownload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_id` TEXT, `job_type` INTEGER NOT NULL, `job_id` TEXT, `tag` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `max_age` INTEGER NOT NULL, `data` BLOB, `slot_1` TEXT, `slot_2` TEXT, `slot_3` TEXT, `slot_4` TEXT, `slot_5` TEXT, `slot_6` TEXT, `slot_7` TEXT, `slot_8` TEXT, `slot_9` TEXT, `slot_10` TEXT)");
                // Room's bookkeeping table holds a single row, keyed 42, with the identity hash.
                // It is written with INSERT OR REPLACE so rerunning creation overwrites the row
                // rather than adding a second one. The hash is the same string passed to
                // RoomOpenHelper below, and the two have to change together.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                        + " VALUES(42, '95bbfd3775aba6e3dac42dfc3a5844ed')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops both data tables but not room_master_table, then tells each registered
                // callback about the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `UploadRequest`");
                _db.execSQL("DROP TABLE IF EXISTS `DBDownload`");
                // mCallbacks is null when no callbacks were registered, hence this guard, which
                // onCreate and onOpen repeat.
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
                // Stores the opened database on the Room instance and sets up invalidation
                // tracking on it before any registered onOpen callback runs.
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
                // Removes full-text-search sync triggers before a migration.
                // createInvalidationTracker declares no shadow tables, so normally there is
                // nothing to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Builds the expected UploadRequest layout. Column takes a name, SQL type,
                // not-null flag, primary key position, default value and origin. For example, id
                // is INTEGER, not null and at key position 1, while data is a nullable BLOB at
                // position 0 like every non-key column.
                final HashMap<String, TableInfo.Column> _columnsUploadRequest = new HashMap<String, TableInfo.Column>(10);
                _columnsUploadRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadRequest.put("job_type", new TableInfo.Column("job_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadRequest.put("job_id", new TableInfo.Column("job_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadRequest.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadRequest.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadRequest.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadRequest.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadRequest.put("max_retry_count", new TableInfo.Column("max_retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadRequest.put("current_retry_count", new TableInfo.Column("current_retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadRequest.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUploadRequest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUploadRequest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUploadRequest = new TableInfo("UploadRequest", _columnsUploadRequest, _foreignKeysUploadRequest, _indicesUploadRequest);
                // Reads the live layout from SQLite and compares it through DatabaseUtils.equals.
                // A mismatch returns a failed result that prints both layouts, and DBDownload is
                // then not checked at all.
                final TableInfo _existingUploadRequest = TableInfo.read(_db, "UploadRequest");
                if (!DatabaseUtils.equals(_infoUploadRequest, _existingUploadRequest, getRoomDatabase())) {
                    return new RoomOpenHelper.ValidationResult(false, "UploadRequest(com.dalveren.spx.offline.db.UploadRequest).\n"
                            + " Expected:\n" + _infoUploadRequest + "\n"
                            + " Found:\n" + _existingUploadRequest);
                }
                // Same check for DBDownload. The capacity 19 equals its column count (9 fixed
                // columns plus slot_1 to slot_10), just as 10 matches the UploadRequest columns.
                final HashMap<String, TableInfo.Column> _columnsDBDownload = new HashMap<String, TableInfo.Column>(19);
                _columnsDBDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("job_type", new TableInfo.Column("job_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("job_id", new TableInfo.Column("job_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("max_age", new TableInfo.Column("max_age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("slot_1", new TableInfo.Column("slot_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("slot_2", new TableInfo.Column("slot_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("slot_3", new TableInfo.Column("slot_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("slot_4", new TableInfo.Column("slot_4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("slot_5", new TableInfo.Column("slot_5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("slot_6", new TableInfo.Column("slot_6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("slot_7", new TableInfo.Column("slot_7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("slot_8", new TableInfo.Column("slot_8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("slot_9", new TableInfo.Column("slot_9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDBDownload.put("slot_10", new TableInfo.Column("slot_10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDBDownload = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDBDownload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDBDownload = new TableInfo("DBDownload", _columnsDBDownload, _foreignKeysDBDownload, _indicesDBDownload);
                final TableInfo _existingDBDownload = TableInfo.read(_db, "DBDownload");
                if (!DatabaseUtils.equals(_infoDBDownload, _existingDBDownload, getRoomDatabase())) {
                    return new RoomOpenHelper.ValidationResult(false, "DBDownload(com.dalveren.spx.offline.db.DBDownload).\n"
                            + " Expected:\n" + _infoDBDownload + "\n"
                            + " Found:\n" + _existingDBDownload);
                }
                // Reached only when both tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "95bbfd3775aba6e3dac42dfc3a5844ed", "f938b635f2f3ff750f816796acd03150");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory builds the helper with this database name and the open callback
        // above, so every create, validate and open step goes through that callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10121, new Class[0], InvalidationTracker.class);
        if (proxyResult.isSupported) {
            return (InvalidationTracker) proxyResult.result;
        }
        // Both maps are empty because there are no FTS shadow tables and no views. Only the two
        // named tables are watched, and those names must match the ones in createAllTables for
        // observers to be notified.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UploadRequest", "DBDownload");
    }

    @Override
    public void clearAllTables() {
        // This method returns void, so only isSupported is checked and the proxy result is
        // ignored.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Calling this on the main thread throws here, before any work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so both tables are emptied together. If one
            // statement throws, setTransactionSuccessful is skipped and neither deletion is kept.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UploadRequest`");
            _db.execSQL("DELETE FROM `DBDownload`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, even when a DELETE threw. The FULL checkpoint copies the
            // write-ahead log into the main file, and its cursor is closed at once. VACUUM then
            // reclaims space, but SQLite rejects it inside a transaction, so it is skipped while
            // an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10123, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map<Class<?>, List<Class<?>>>) proxyResult.result;
        }
        // Maps each DAO type to the converters its implementation class reports as needed.
        // UploadRequestDao is the implementation behind DownloadEntity.DownloadDao.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DownloadEntity.DownloadDao.class, UploadRequestDao.getRequiredConverters());
        _typeConvertersMap.put(DBDownload.DBDownloadDao.class, DownloadDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10124, new Class[0], Set.class);
        if (proxyResult.isSupported) {
            return (Set<Class<? extends AutoMigrationSpec>>) proxyResult.result;
        }
        // No auto-migration specs are declared, so this set and the migration list below are both
        // empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{autoMigrationSpecs}, this, changeQuickRedirect, false, 10125, new Class[]{Map.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<Migration>) proxyResult.result;
        }
        // Arrays.asList with no arguments gives a fixed-size empty list, so callers cannot add to
        // it.
        return Arrays.asList();
    }

    @Override
    public DownloadEntity.DownloadDao getOfflineRecordDao() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10129, new Class[0], DownloadEntity.DownloadDao.class);
        if (proxyResult.isSupported) {
            return (DownloadEntity.DownloadDao) proxyResult.result;
        }
        // Same double-checked lazy creation as getOfflineTaskDao, here for the UploadRequest DAO.
        if (uploadRequestDao != null) {
            return this.uploadRequestDao;
        }
        synchronized (this) {
            if (uploadRequestDao != null) {
                return uploadRequestDao;
            } else {
                uploadRequestDao = new UploadRequestDao(this);
                DatabaseUtils.injectDatabaseToDaoIfNeeded(this, uploadRequestDao);
                return uploadRequestDao;
            }
        }
    }

    @Override
    public HashMap<TableInfo, Boolean> getTableInfoMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10126, new Class[0], HashMap.class);
        if (proxyResult.isSupported) {
            return (HashMap<TableInfo, Boolean>) proxyResult.result;
        }
        // Repeats the expected layouts from onValidateSchema for both tables, mapping each
        // TableInfo to TRUE. Any column change has to be made here, in onValidateSchema and in
        // createAllTables alike.
        HashMap<TableInfo, Boolean> tableInfos = new HashMap<>();
        HashMap<String, TableInfo.Column> columnsMap = new HashMap<String, TableInfo.Column>(10);
        columnsMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMap.put("job_type", new TableInfo.Column("job_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMap.put("job_id", new TableInfo.Column("job_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMap.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMap.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMap.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMap.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMap.put("max_retry_count", new TableInfo.Column("max_retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMap.put("current_retry_count", new TableInfo.Column("current_retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columnsMap.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> foreignKeysUploadRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> indicesUploadRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo infoUploadRequest = new TableInfo("UploadRequest", columnsMap, foreignKeysUploadRequest, indicesUploadRequest);
        tableInfos.put(infoUploadRequest, Boolean.TRUE);
        // Same 19 DBDownload columns as in onValidateSchema, in the same order and with the same
        // flags.
        final HashMap<String, TableInfo.Column> columnsDBDownload = new HashMap<String, TableInfo.Column>(19);
        columnsDBDownload.put("id", new TableInfo.Column("id", "INTEGER", true,
                1, null, TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("job_type", new TableInfo.Column("job_type", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("job_id", new TableInfo.Column("job_id", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("max_age", new TableInfo.Column("max_age", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("data", new TableInfo.Column("data", "BLOB", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("slot_1", new TableInfo.Column("slot_1", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("slot_2", new TableInfo.Column("slot_2", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("slot_3", new TableInfo.Column("slot_3", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("slot_4", new TableInfo.Column("slot_4", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("slot_5", new TableInfo.Column("slot_5", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("slot_6", new TableInfo.Column("slot_6", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("slot_7", new TableInfo.Column("slot_7", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("slot_8", new TableInfo.Column("slot_8", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("slot_9", new TableInfo.Column("slot_9", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        columnsDBDownload.put("slot_10", new TableInfo.Column("slot_10", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> foreignKeysDBDownload =
                new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> indicesDBDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo infoDBDownload = new TableInfo("DBDownload", columnsDBDownload, foreignKeysDBDownload, indicesDBDownload);
        tableInfos.put(infoDBDownload, Boolean.TRUE);
        return tableInfos;
    }

    @Override
    public HashMap<Class<?>, String> getTableNameMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10127, new Class[0], HashMap.class);
        if (proxyResult.isSupported) {
            return (HashMap<Class<?>, String>) proxyResult.result;
        }
        // Maps entity classes to table names, so DownloadEntity rows are stored in the
        // UploadRequest table.
        HashMap<Class<?>, String> tableNames = new HashMap<>();
        tableNames.put(DownloadEntity.class, "UploadRequest");
        tableNames.put(DBDownload.class, "DBDownload");
        return tableNames;
    }

    @Override
    public HashMap<Class<?>, Pair<List<String>, Boolean>> getTablePrimaryKeyMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10128, new Class[0], HashMap.class);
        if (proxyResult.isSupported) {
            return (HashMap<Class<?>, Pair<List<String>, Boolean>>) proxyResult.result;
        }
        // Each entity gets a single-column primary key, id, paired with true. A fresh array is
        // built for each entity, so the two lists do not share storage.
        HashMap<Class<?>, Pair<List<String>, Boolean>> tablePrimaryKeys = new HashMap<>();
        String[] strings1 = new String[]{"id"};
        tablePrimaryKeys.put(DownloadEntity.class, Pair.create(Arrays.asList(strings1), true));
        String[] strings2 = new String[]{"id"};
        tablePrimaryKeys.put(DBDownload.class, Pair.create(Arrays.asList(strings2), true));
        return tablePrimaryKeys;
    }
}
