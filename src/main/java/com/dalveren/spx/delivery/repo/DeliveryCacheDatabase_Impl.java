/*
 * Describes a SQLite schema for a five-table address cache and hands out one lazily built DAO per
 * table. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates
 * those tables, and the sibling methods return matching metadata: invalidation-tracked table
 * names, converter needs, table infos, class-to-table names and primary keys. Table names and
 * column lists are repeated in the CREATE statements, in onValidateSchema, in getTableInfoMap and
 * in the name and key maps, so a schema change has to be applied to every copy. Each public method
 * first asks PatchProxy.proxy and returns its result instead of running the body when that result
 * reports isSupported.
 */
package com.dalveren.spx.delivery.repo;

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
import com.dalveren.spx.delivery.bean.address.AddressCache;
import com.dalveren.spx.delivery.bean.address.AddressCacheDefaultDao_Impl;
import com.dalveren.spx.delivery.bean.address.FirstLevelAddress;
import com.dalveren.spx.delivery.bean.address.FirstLevelAddressDefaultDao_Impl;
import com.dalveren.spx.delivery.bean.address.FourthLevelAddress;
import com.dalveren.spx.delivery.bean.address.FourthLevelAddressDefaultDao_Impl;
import com.dalveren.spx.delivery.bean.address.SecondLevelAddress;
import com.dalveren.spx.delivery.bean.address.SecondLevelAddressDefaultDao_Impl;
import com.dalveren.spx.delivery.bean.address.ThirdLevelAddress;
import com.dalveren.spx.delivery.bean.address.ThirdLevelAddressDefaultDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliveryCacheDatabase_Impl extends DeliveryCacheDatabase {
  // Static hook handed to every PatchProxy.proxy call in this class; each method's body runs only
  // when the call made with it does not report isSupported.
  public static ChangeQuickRedirect changeQuickRedirect;

  // Each DAO field starts null and is filled once by its getter under a lock on this instance;
  // volatile lets the unlocked first read in the getter see a value written by another thread.
  public volatile AddressCache.DefaultDao _addressCacheDao;

  public volatile FirstLevelAddress.DefaultDao _firstLevelAddressDao;

  public volatile SecondLevelAddress.DefaultDao _secondLevelAddressDao;

  public volatile ThirdLevelAddress.DefaultDao _thirdLevelAddressDao;

  public volatile FourthLevelAddress.DefaultDao _fourthLevelAddressDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Patch check: when PatchProxy.proxy reports isSupported, its result is cast and returned and
    // no open helper is built here.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 4670, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
    if (result.isSupported) {
      return (SupportSQLiteOpenHelper) result.result;
    }
    // The delegate is built with schema version 1; the two strings passed after it are the
    // identity hash, which must equal the value createAllTables writes into room_master_table, and
    // a second hash, so the schema checks on open can compare the stored value against them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // address_cache is keyed by the text column key, so writing an existing key conflicts with
        // the row already stored rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address_cache` (`key` TEXT NOT NULL, `last_update_time` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // The four level tables share id, name, ctime, mtime and last_used_time; each deeper level
        // adds its parent ids and names, and id is the only primary key column in each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `first_level_address` (`id` INTEGER NOT NULL, `name` TEXT, `ctime` INTEGER NOT NULL, `mtime` INTEGER NOT NULL, `last_used_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `second_level_address` (`state_id` INTEGER NOT NULL, `state_name` TEXT, `id` INTEGER NOT NULL, `name` TEXT, `ctime` INTEGER NOT NULL, `mtime` INTEGER NOT NULL, `last_used_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `third_level_address` (`city_id` INTEGER NOT NULL, `state_name` TEXT, `city_name` TEXT, `state_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `ctime` INTEGER NOT NULL, `mtime` INTEGER NOT NULL, `last_used_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Eleven columns here; the expected map built for this table in onValidateSchema and in
        // getTableInfoMap must list the same eleven, or validation fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fourth_level_address` (`district_id` INTEGER NOT NULL, `state_name` TEXT, `city_name` TEXT, `district_name` TEXT, `city_id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `ctime` INTEGER NOT NULL, `mtime` INTEGER NOT NULL, `last_used_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is created in the same pass so the identity hash can be stored
        // alongside the data tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id means rerunning this statement overwrites the one
        // stored hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7a257b9df7d0c57398c81c848b5fedb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five data tables are dropped; room_master_table stays, and the
        // destructive-migration callbacks below run after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `address_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `first_level_address`");
        _db.execSQL("DROP TABLE IF EXISTS `second_level_address`");
        _db.execSQL("DROP TABLE IF EXISTS `third_level_address`");
        _db.execSQL("DROP TABLE IF EXISTS `fourth_level_address`");
        // mCallbacks may be null when no callbacks were registered, so the loop is guarded; it
        // walks by index in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Notifies registered callbacks after the tables have been created, using the same null
        // guard and index loop as the other hooks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before callbacks
        // run, so anything they do through this database sees the open connection.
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
        // Runs before any migration step, removing FTS sync triggers so migrations do not run
        // against them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAddressCache = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, SQL type, not-null flag, primary key position (1 for the only
        // key column, 0 for the rest), default value and origin; key is TEXT, not null and first
        // in the key.
        _columnsAddressCache.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressCache.put("last_update_time", new TableInfo.Column("last_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any table, so the expected sets are empty
        // with capacity 0.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddressCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressCache = new TableInfo("address_cache", _columnsAddressCache, _foreignKeysAddressCache, _indicesAddressCache);
        // Reads the on-disk description of address_cache so it can be set against the expected one
        // just built.
        final TableInfo _existingAddressCache = TableInfo.read(_db, "address_cache");
        // The comparison also receives getRoomDatabase(), so how strictly the two infos are
        // matched is decided inside DatabaseUtils.equals, not here.
        if (!DatabaseUtils.equals(_infoAddressCache, _existingAddressCache, getRoomDatabase())) {
          // The failure message names the table and entity class and prints the expected and found
          // infos one after the other, which is what a schema mismatch on open will report.
          return new RoomOpenHelper.ValidationResult(false, "address_cache(com.dalveren.spx.delivery.bean.address.AddressCache).\n"
                  + " Expected:\n" + _infoAddressCache + "\n"
                  + " Found:\n" + _existingAddressCache);
        }
        // Capacity 5 matches the five columns of first_level_address; only id carries key position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsFirstLevelAddress = new HashMap<String, TableInfo.Column>(5);
        _columnsFirstLevelAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // name is the nullable column (not-null false), matching the TEXT column with no NOT NULL
        // in the CREATE statement.
        _columnsFirstLevelAddress.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstLevelAddress.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstLevelAddress.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirstLevelAddress.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirstLevelAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirstLevelAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFirstLevelAddress = new TableInfo("first_level_address", _columnsFirstLevelAddress, _foreignKeysFirstLevelAddress, _indicesFirstLevelAddress);
        final TableInfo _existingFirstLevelAddress = TableInfo.read(_db, "first_level_address");
        if (!DatabaseUtils.equals(_infoFirstLevelAddress, _existingFirstLevelAddress, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "first_level_address(com.dalveren.spx.delivery.bean.address.FirstLevelAddress).\n"
                  + " Expected:\n" + _infoFirstLevelAddress + "\n"
                  + " Found:\n" + _existingFirstLevelAddress);
        }
        // second_level_address adds state_id and state_name to the shared columns, seven in total.
        final HashMap<String, TableInfo.Column> _columnsSecondLevelAddress = new HashMap<String, TableInfo.Column>(7);
        _columnsSecondLevelAddress.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondLevelAddress.put("state_name", new TableInfo.Column("state_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondLevelAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondLevelAddress.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondLevelAddress.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondLevelAddress.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecondLevelAddress.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecondLevelAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecondLevelAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecondLevelAddress = new TableInfo("second_level_address", _columnsSecondLevelAddress, _foreignKeysSecondLevelAddress, _indicesSecondLevelAddress);
        final TableInfo _existingSecondLevelAddress = TableInfo.read(_db, "second_level_address");
        if (!DatabaseUtils.equals(_infoSecondLevelAddress, _existingSecondLevelAddress, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "second_level_address(com.dalveren.spx.delivery.bean.address.SecondLevelAddress).\n"
                  + " Expected:\n" + _infoSecondLevelAddress + "\n"
                  + " Found:\n" + _existingSecondLevelAddress);
        }
        // third_level_address adds city_id, state_name, city_name and state_id, nine columns in
        // total; insertion order in the map does not matter for the comparison by name.
        final HashMap<String, TableInfo.Column> _columnsThirdLevelAddress = new HashMap<String, TableInfo.Column>(9);
        _columnsThirdLevelAddress.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdLevelAddress.put("state_name", new TableInfo.Column("state_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdLevelAddress.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdLevelAddress.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdLevelAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdLevelAddress.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdLevelAddress.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdLevelAddress.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdLevelAddress.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThirdLevelAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThirdLevelAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThirdLevelAddress = new TableInfo("third_level_address", _columnsThirdLevelAddress, _foreignKeysThirdLevelAddress, _indicesThirdLevelAddress);
        final TableInfo _existingThirdLevelAddress = TableInfo.read(_db, "third_level_address");
        if (!DatabaseUtils.equals(_infoThirdLevelAddress, _existingThirdLevelAddress, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "third_level_address(com.dalveren.spx.delivery.bean.address.ThirdLevelAddress).\n"
                  + " Expected:\n" + _infoThirdLevelAddress + "\n"
                  + " Found:\n" + _existingThirdLevelAddress);
        }
        // fourth_level_address is the widest table, adding district_id, district_name, city_id,
        // city_name, state_id and state_name for eleven columns.
        final HashMap<String, TableInfo.Column> _columnsFourthLevelAddress = new HashMap<String, TableInfo.Column>(11);
        _columnsFourthLevelAddress.put("district_id", new TableInfo.Column("district_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthLevelAddress.put("state_name", new TableInfo.Column("state_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthLevelAddress.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthLevelAddress.put("district_name", new TableInfo.Column("district_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthLevelAddress.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthLevelAddress.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthLevelAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthLevelAddress.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthLevelAddress.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthLevelAddress.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFourthLevelAddress.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFourthLevelAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFourthLevelAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFourthLevelAddress = new TableInfo("fourth_level_address", _columnsFourthLevelAddress, _foreignKeysFourthLevelAddress, _indicesFourthLevelAddress);
        final TableInfo _existingFourthLevelAddress = TableInfo.read(_db, "fourth_level_address");
        if (!DatabaseUtils.equals(_infoFourthLevelAddress, _existingFourthLevelAddress, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "fourth_level_address(com.dalveren.spx.delivery.bean.address.FourthLevelAddress).\n"
                  + " Expected:\n" + _infoFourthLevelAddress + "\n"
                  + " Found:\n" + _existingFourthLevelAddress);
        }
        // Reached only when all five tables matched, so the database opens with a valid result and
        // no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f7a257b9df7d0c57398c81c848b5fedb", "6f230db5e22747cb7aabdd7a14017183");
    // The helper configuration carries the context, the database name from the Room configuration
    // and the open callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite open helper is used; this method
    // only passes it the assembled configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Patch check as in createOpenHelper; otherwise a tracker is built for this database.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4671, new Class[0], InvalidationTracker.class);
    if (result.isSupported) {
      return (InvalidationTracker) result.result;
    }
    // No shadow tables and no views exist, so both maps are empty; observers are notified on
    // changes to the five table names listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names here must match the real table names exactly, or changes to a table would not
    // reach its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "address_cache","first_level_address","second_level_address","third_level_address","fourth_level_address");
  }

  @Override
  public void clearAllTables() {
    // When the patch check reports isSupported the method returns at once and no rows are deleted.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4672, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM below are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction; if any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `address_cache`");
      _db.execSQL("DELETE FROM `first_level_address`");
      _db.execSQL("DELETE FROM `second_level_address`");
      _db.execSQL("DELETE FROM `third_level_address`");
      _db.execSQL("DELETE FROM `fourth_level_address`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, on success or after an
      // exception.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back to the main file; the returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Patch check; otherwise the converter requirements are collected per DAO.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4673, new Class[0], Map.class);
    if (result.isSupported) {
      return (Map<Class<?>, List<Class<?>>>) result.result;
    }
    // Each DAO interface maps to the converter list reported by its implementation class, one
    // entry per table DAO, five in all.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddressCache.DefaultDao.class, AddressCacheDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FirstLevelAddress.DefaultDao.class, FirstLevelAddressDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SecondLevelAddress.DefaultDao.class, SecondLevelAddressDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThirdLevelAddress.DefaultDao.class, ThirdLevelAddressDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FourthLevelAddress.DefaultDao.class, FourthLevelAddressDefaultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Patch check; otherwise an empty set is returned, so no auto-migration spec classes are
    // needed.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4674, new Class[0], Set.class);
    if (result.isSupported) {
      return (Set<Class<? extends AutoMigrationSpec>>) result.result;
    }
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Patch check; otherwise an empty list, meaning no automatic migrations are supplied for this
    // schema version.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{autoMigrationSpecsMap}, this, changeQuickRedirect, false, 4675, new Class[]{Map.class}, List.class);
    if (result.isSupported) {
      return (List<Migration>) result.result;
    }
    return Arrays.asList();
  }

  @Override
  public HashMap<TableInfo, Boolean> getTableInfoMap() {
    // Patch check; otherwise the table descriptions are rebuilt from scratch on every call.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4676, new Class[0], HashMap.class);
    if (result.isSupported) {
      return (HashMap<TableInfo, Boolean>) result.result;
    }
    // Builds the same five TableInfo values that onValidateSchema expects, each mapped to false; a
    // column change must be copied here as well as into the CREATE statements and the validation
    // maps.
    HashMap<TableInfo, Boolean> tableInfos = new HashMap<>();
    // Same two columns as address_cache in onValidateSchema: key as the text primary key,
    // last_update_time as a not-null integer.
    HashMap<String, TableInfo.Column> columnsTable0 = new HashMap<String, TableInfo.Column>(2);
    columnsTable0.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable0.put("last_update_time", new TableInfo.Column("last_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> foreignKeysTable0 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> indicesTable0 = new HashSet<TableInfo.Index>(0);
    TableInfo infoTable0 = new TableInfo("address_cache", columnsTable0, foreignKeysTable0, indicesTable0);
    HashMap<String, TableInfo.Column> columnsTable1 = new HashMap<String, TableInfo.Column>(5);
    columnsTable1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable1.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable1.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable1.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable1.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> foreignKeysTable1 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> indicesTable1 = new HashSet<TableInfo.Index>(0);
    TableInfo infoTable1 = new TableInfo("first_level_address", columnsTable1, foreignKeysTable1, indicesTable1);
    HashMap<String, TableInfo.Column> columnsTable2 = new HashMap<String, TableInfo.Column>(7);
    columnsTable2.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable2.put("state_name", new TableInfo.Column("state_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable2.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable2.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable2.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> foreignKeysTable2 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> indicesTable2 = new HashSet<TableInfo.Index>(0);
    TableInfo infoTable2 = new TableInfo("second_level_address", columnsTable2, foreignKeysTable2, indicesTable2);
    HashMap<String, TableInfo.Column> columnsTable3 = new HashMap<String, TableInfo.Column>(9);
    columnsTable3.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable3.put("state_name", new TableInfo.Column("state_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable3.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable3.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable3.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable3.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable3.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable3.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> foreignKeysTable3 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> indicesTable3 = new HashSet<TableInfo.Index>(0);
    TableInfo infoTable3 = new TableInfo("third_level_address", columnsTable3, foreignKeysTable3, indicesTable3);
    // The fourth-level entry repeats the eleven columns from onValidateSchema with id as the only
    // key column.
    HashMap<String, TableInfo.Column> columnsTable4 = new HashMap<String, TableInfo.Column>(11);
    columnsTable4.put("district_id", new TableInfo.Column("district_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable4.put("state_name", new TableInfo.Column("state_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable4.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable4.put("district_name", new TableInfo.Column("district_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable4.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable4.put("state_id", new TableInfo.Column("state_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable4.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable4.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable4.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columnsTable4.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> foreignKeysTable4 = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> indicesTable4 = new HashSet<TableInfo.Index>(0);
    TableInfo infoTable4 = new TableInfo("fourth_level_address", columnsTable4, foreignKeysTable4, indicesTable4);
    // All five entries carry the same false value; HashMap keys are TableInfo objects, so lookups
    // depend on TableInfo equality.
    tableInfos.put(infoTable0, false);
    tableInfos.put(infoTable1, false);
    tableInfos.put(infoTable2, false);
    tableInfos.put(infoTable3, false);
    tableInfos.put(infoTable4, false);
    return tableInfos;
  }

  @Override
  public HashMap<Class<?>, String> getTableNameMap() {
    // Patch check; otherwise a fresh class-to-table-name map is built.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4677, new Class[0], HashMap.class);
    if (result.isSupported) {
      return (HashMap<Class<?>, String>) result.result;
    }
    // Maps each entity class to the exact table name used in the SQL above, one entry per table.
    HashMap<Class<?>, String> tableNames = new HashMap<>();
    tableNames.put(AddressCache.class, "address_cache");
    tableNames.put(FirstLevelAddress.class, "first_level_address");
    tableNames.put(SecondLevelAddress.class, "second_level_address");
    tableNames.put(ThirdLevelAddress.class, "third_level_address");
    tableNames.put(FourthLevelAddress.class, "fourth_level_address");
    return tableNames;
  }

  @Override
  public HashMap<Class<?>, Pair<List<String>, Boolean>> getTablePrimaryKeyMap() {
    // Patch check; otherwise each entity class is mapped to its primary key columns.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4678, new Class[0], HashMap.class);
    if (result.isSupported) {
      return (HashMap<Class<?>, Pair<List<String>, Boolean>>) result.result;
    }
    // Each pair holds the primary key column list and false; every table here has a single-column
    // key, key for address_cache and id for the four level tables.
    HashMap<Class<?>, Pair<List<String>, Boolean>> tableNames = new HashMap<>();
    tableNames.put(AddressCache.class, Pair.create(Arrays.asList("key"), false));
    tableNames.put(FirstLevelAddress.class, Pair.create(Arrays.asList("id"), false));
    tableNames.put(SecondLevelAddress.class, Pair.create(Arrays.asList("id"), false));
    tableNames.put(ThirdLevelAddress.class, Pair.create(Arrays.asList("id"), false));
    tableNames.put(FourthLevelAddress.class, Pair.create(Arrays.asList("id"), false));
    return tableNames;
  }

  @Override
  public AddressCache.DefaultDao getAddressCacheDao() {
    // Patch check; when it reports isSupported, that DAO is returned and the cached field is
    // neither read nor set.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4679, new Class[0], AddressCache.DefaultDao.class);
    if (result.isSupported) {
      return (AddressCache.DefaultDao) result.result;
    }
    // Fast path: once the field is set, no lock is taken.
    if (_addressCacheDao != null) {
      return _addressCacheDao;
    } else {
      // Locks on this instance and checks again so that two threads arriving together build only
      // one DAO.
      synchronized(this) {
        if(_addressCacheDao == null) {
          // The new DAO is assigned to the field before DatabaseUtils.injectDatabaseToDaoIfNeeded
          // runs on it, and the same instance is returned to every later caller.
          _addressCacheDao = new AddressCacheDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _addressCacheDao);
        }
        return _addressCacheDao;
      }
    }
  }

  @Override
  public FirstLevelAddress.DefaultDao getFirstLevelAddressDao() {
    // Same lazy, locked creation as getAddressCacheDao, for the first-level table.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4680, new Class[0], FirstLevelAddress.DefaultDao.class);
    if (result.isSupported) {
      return (FirstLevelAddress.DefaultDao) result.result;
    }
    if (_firstLevelAddressDao != null) {
      return _firstLevelAddressDao;
    } else {
      synchronized(this) {
        if(_firstLevelAddressDao == null) {
          _firstLevelAddressDao = new FirstLevelAddressDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _firstLevelAddressDao);
        }
        return _firstLevelAddressDao;
      }
    }
  }

  @Override
  public SecondLevelAddress.DefaultDao getSecondLevelAddressDao() {
    // Same lazy, locked creation as getAddressCacheDao, for the second-level table.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4681, new Class[0], SecondLevelAddress.DefaultDao.class);
    if (result.isSupported) {
      return (SecondLevelAddress.DefaultDao) result.result;
    }
    if (_secondLevelAddressDao != null) {
      return _secondLevelAddressDao;
    } else {
      synchronized(this) {
        if(_secondLevelAddressDao == null) {
          _secondLevelAddressDao = new SecondLevelAddressDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _secondLevelAddressDao);
        }
        return _secondLevelAddressDao;
      }
    }
  }

  @Override
  public ThirdLevelAddress.DefaultDao getThirdLevelAddressDao() {
    // Same lazy, locked creation as getAddressCacheDao, for the third-level table.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4682, new Class[0], ThirdLevelAddress.DefaultDao.class);
    if (result.isSupported) {
      return (ThirdLevelAddress.DefaultDao) result.result;
    }
    if (_thirdLevelAddressDao != null) {
      return _thirdLevelAddressDao;
    } else {
      synchronized(this) {
        if(_thirdLevelAddressDao == null) {
          _thirdLevelAddressDao = new ThirdLevelAddressDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _thirdLevelAddressDao);
        }
        return _thirdLevelAddressDao;
      }
    }
  }

  @Override
  public FourthLevelAddress.DefaultDao getFourthLevelAddressDao() {
    // Same lazy, locked creation as getAddressCacheDao, for the fourth-level table; all five
    // getters share the lock on this instance, so they cannot build DAOs at the same time.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4683, new Class[0], FourthLevelAddress.DefaultDao.class);
    if (result.isSupported) {
      return (FourthLevelAddress.DefaultDao) result.result;
    }
    if (_fourthLevelAddressDao != null) {
      return _fourthLevelAddressDao;
    } else {
      synchronized(this) {
        if(_fourthLevelAddressDao == null) {
          _fourthLevelAddressDao = new FourthLevelAddressDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _fourthLevelAddressDao);
        }
        return _fourthLevelAddressDao;
      }
    }
  }
}
