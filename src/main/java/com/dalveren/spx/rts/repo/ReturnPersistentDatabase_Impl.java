/*
 * Defines the Room database that holds two tables, return_order and return_order_group, and hands
 * out one DAO object per table. createOpenHelper wires a RoomOpenHelper delegate. That delegate
 * creates the tables on a fresh file, drops them on a destructive migration, checks the on-disk
 * schema against the expected columns when the file opens, and records the open database for the
 * invalidation tracker. clearAllTables, the DAO getters and the metadata methods (table info,
 * table names, primary keys, type converters) each consult PatchProxy first. When PatchProxy
 * reports the call as supported, they return its result instead of running their own body. The two
 * DAO fields are shared state, created lazily under the database's own lock.
 */
package com.dalveren.spx.rts.repo;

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
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.ReturnOrderBeanDefaultDao_Impl;
import com.dalveren.spx.rts.bean.ReturnOrderGroupBean;
import com.dalveren.spx.rts.bean.ReturnOrderGroupBeanDefaultDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every overridden method of this class begins with the same PatchProxy check, so a patch set in
 * changeQuickRedirect can take over any of them. The nested open-helper delegate methods have no
 * such check.
 */
public final class ReturnPersistentDatabase_Impl extends ReturnPersistentDatabase {
  /**
   * Static patch hook passed to every PatchProxy.proxy call in this class; a method runs its own
   * body only when the proxy result is not marked supported.
   */
  @SuppressWarnings("WeakerAccess")
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Cached DAO for return_order. It is volatile so the unlocked null check in getReturnOrderDao
   * sees the instance once another thread has assigned it.
   */
  public volatile ReturnOrderBean.DefaultDao _returnOrderDao;

  /**
   * Cached DAO for return_order_group, filled by getReturnOrderGroupDao under the same locking
   * scheme as _returnOrderDao.
   */
  public volatile ReturnOrderGroupBean.DefaultDao _returnOrderGroupDao;

  @Override
  public void clearAllTables() {
    // When the patch hook handles this call, the tables are left untouched and the method returns
    // at once.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18229, new Class[0], void.class).isSupported) {
      return;
    }
    // Room refuses to run this on the main thread, since the deletes, checkpoint and VACUUM below
    // can block for as long as the tables are large.
    super.assertNotMainThread();
    // The handle is obtained before the try, so the finally block checkpoints and vacuums through
    // the same connection that ran the deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in either leaves both tables as they
      // were.
      super.beginTransaction();
      // Rows are deleted rather than tables dropped, so the schema, the master hash row and the
      // tracker triggers stay in place.
      _db.execSQL("DELETE FROM `return_order`");
      _db.execSQL("DELETE FROM `return_order_group`");
      // Without this mark, endTransaction would roll the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction opened above is closed; the exception
      // still propagates once the finally block ends.
      super.endTransaction();
      // A full WAL checkpoint moves the logged deletes into the main database file; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If clearAllTables was called inside an outer
      // beginTransaction, endTransaction only closes the nested level and this step is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Patch check for tracker creation; the body below runs only when the hook does not handle the
    // call.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18228, new Class[0], InvalidationTracker.class);
    if (result.isSupported) {
      return (InvalidationTracker) result.result;
    }
    // Both maps are empty: no table is registered as shadowing another (as FTS tables are) and no
    // view is declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers registered for either table name are notified when writes through this database
    // change that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "return_order","return_order_group");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 18227, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
    if (result.isSupported) {
      return (SupportSQLiteOpenHelper) result.result;
    }
    // RoomOpenHelper compares the file's user version with the 1 given to this delegate. A fresh
    // file goes through createAllTables and then onCreate. An existing file at another version
    // goes through migrations or the drop-and-recreate path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match the TableInfo columns built in
        // onValidateSchema and getTableInfoMap, or the next open fails validation;
        // delivery_order_id is the only primary key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `return_order` (`delivery_order_id` TEXT NOT NULL, `third_party_tracking_num` TEXT, `point_line_flag` INTEGER NOT NULL, `sls_tracking_number` TEXT, `delivery_order_type` INTEGER NOT NULL, `delivery_order_status` INTEGER NOT NULL, `order_account` INTEGER NOT NULL, `driver_id` INTEGER NOT NULL, `receiver_name` TEXT, `receiver_phone` TEXT, `receiver_address` TEXT, `on_hold_reason` INTEGER NOT NULL, `recipient` TEXT, `forward_fee_need_pay` INTEGER NOT NULL, `forward_fee` REAL NOT NULL, `return_fee_need_pay` INTEGER NOT NULL, `return_fee` REAL NOT NULL, `chargeable_weight` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `last_recipient_name` TEXT, PRIMARY KEY(`delivery_order_id`))");
        // The same rule holds for the group table, which is keyed by delivery_order_group_id
        // alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `return_order_group` (`delivery_order_group_id` TEXT NOT NULL, `groupName` TEXT, `todo_orders` INTEGER NOT NULL, `on_hold_orders` INTEGER NOT NULL, `receiver_phone` TEXT, `receiver_address` TEXT, `geo_lat` REAL NOT NULL, `geo_lng` REAL NOT NULL, `driver_id` INTEGER NOT NULL, PRIMARY KEY(`delivery_order_group_id`))");
        // The master table stores the schema hash. On later opens, RoomOpenHelper reads it back
        // and compares it with the identity hashes passed to the helper below, so a schema edit
        // without a version change is detected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single hash row, even when createAllTables runs again after
        // dropAllTables.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83fbd253f9082b5a92d8d549d4e68442')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached on a destructive migration. Only the two entity tables are dropped, the
        // registered callbacks then hear onDestructiveMigration, and RoomOpenHelper recreates the
        // tables afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `return_order`");
        _db.execSQL("DROP TABLE IF EXISTS `return_order_group`");
        // The null guard covers a database built without any callbacks; the same guard appears in
        // onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size;
              _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size;
              _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker setup and the user callbacks, so anything they
        // run through this database finds the connection in place.
        mDatabase = _db;
        // Sets up the bookkeeping the InvalidationTracker uses on this connection to notice writes
        // to the two tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size;
              _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration runs, so migration statements do not fire
        // them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after a migration, so this step is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema for return_order. Each Column gives name, type affinity, NOT NULL flag
        // and position in the primary key, so delivery_order_id carries 1 and every other column
        // 0. The initial capacity of 20 matches the 20 columns put below.
        final HashMap<String, TableInfo.Column> _columnsReturnOrder = new HashMap<String, TableInfo.Column>(20);
        _columnsReturnOrder.put("delivery_order_id", new TableInfo.Column("delivery_order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("third_party_tracking_num", new TableInfo.Column("third_party_tracking_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("point_line_flag", new TableInfo.Column("point_line_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("sls_tracking_number", new TableInfo.Column("sls_tracking_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("delivery_order_type", new TableInfo.Column("delivery_order_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("delivery_order_status", new TableInfo.Column("delivery_order_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("order_account", new TableInfo.Column("order_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("receiver_name", new TableInfo.Column("receiver_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("receiver_phone", new TableInfo.Column("receiver_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("receiver_address", new TableInfo.Column("receiver_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("on_hold_reason", new TableInfo.Column("on_hold_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("forward_fee_need_pay", new TableInfo.Column("forward_fee_need_pay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("forward_fee", new TableInfo.Column("forward_fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("return_fee_need_pay", new TableInfo.Column("return_fee_need_pay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("return_fee", new TableInfo.Column("return_fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("chargeable_weight", new TableInfo.Column("chargeable_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrder.put("last_recipient_name", new TableInfo.Column("last_recipient_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReturnOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReturnOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReturnOrder = new TableInfo("return_order", _columnsReturnOrder, _foreignKeysReturnOrder, _indicesReturnOrder);
        // TableInfo.read describes the table as it actually exists in the open file, so the check
        // below compares declared against actual schema.
        final TableInfo _existingReturnOrder = TableInfo.read(_db, "return_order");
        // The comparison is delegated to DatabaseUtils.equals, which also receives the database. A
        // mismatch ends validation here, so return_order_group is not checked, and the message
        // shows both descriptions.
        if (!DatabaseUtils.equals(_infoReturnOrder,_existingReturnOrder, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "return_order(com.dalveren.spx.base.bean.rts.ReturnOrderBean).\n"
                  + " Expected:\n" + _infoReturnOrder + "\n"
                  + " Found:\n" + _existingReturnOrder);
        }
        // Nine columns follow, with delivery_order_group_id as the sole primary key column at
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsReturnOrderGroup = new HashMap<String, TableInfo.Column>(9);
        _columnsReturnOrderGroup.put("delivery_order_group_id", new TableInfo.Column("delivery_order_group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrderGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrderGroup.put("todo_orders", new TableInfo.Column("todo_orders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrderGroup.put("on_hold_orders", new TableInfo.Column("on_hold_orders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrderGroup.put("receiver_phone", new TableInfo.Column("receiver_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrderGroup.put("receiver_address", new TableInfo.Column("receiver_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrderGroup.put("geo_lat", new TableInfo.Column("geo_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrderGroup.put("geo_lng", new TableInfo.Column("geo_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReturnOrderGroup.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReturnOrderGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReturnOrderGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReturnOrderGroup = new TableInfo("return_order_group", _columnsReturnOrderGroup, _foreignKeysReturnOrderGroup, _indicesReturnOrderGroup);
        final TableInfo _existingReturnOrderGroup = TableInfo.read(_db, "return_order_group");
        // Same comparison for the group table; its failure message names the group entity class
        // instead.
        if (!DatabaseUtils.equals(_infoReturnOrderGroup,_existingReturnOrderGroup, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "return_order_group(com.dalveren.spx.rts.bean.ReturnOrderGroupBean).\n"
                  + " Expected:\n" + _infoReturnOrderGroup + "\n"
                  + " Found:\n" + _existingReturnOrderGroup);
        }
        // Reached only when both tables matched, after which RoomOpenHelper completes the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "83fbd253f9082b5a92d8d549d4e68442", "7dc064b111d299aa29c7096889eb9383");
    // Reuses the name from the Room configuration; a null name is how Room requests an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the SQLite implementation; the callback built
    // above is what makes that helper apply this schema logic.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{autoMigrationSpecs}, this, changeQuickRedirect, false, 18232, new Class[]{Map.class}, List.class);
    if (result.isSupported) {
      return (List<Migration>) result.result;
    }
    // No auto migrations are declared, so the spec map is not read and an empty list comes back.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18231, new Class[0], Set.class);
    if (result.isSupported) {
      return (Set<Class<? extends AutoMigrationSpec>>) result.result;
    }
    // Empty, matching the empty auto-migration list: no spec class has to be supplied to the
    // builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18230, new Class[0], Map.class);
    if (result.isSupported) {
      return (Map<Class<?>, List<Class<?>>>) result.result;
    }
    // Keyed by DAO interface. Each value is the converter list reported by that DAO's
    // implementation, which Room checks against the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReturnOrderBean.DefaultDao.class, ReturnOrderBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReturnOrderGroupBean.DefaultDao.class, ReturnOrderGroupBeanDefaultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public HashMap<TableInfo, Boolean> getTableInfoMap() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18233, new Class[0], HashMap.class);
    if (result.isSupported) {
      return (HashMap<TableInfo, Boolean>) result.result;
    }
    // Repeats the column descriptions from onValidateSchema, with both entries mapped to false. A
    // column change must be applied here, in onValidateSchema and in createAllTables together.
    HashMap<TableInfo, Boolean> infoMap = new HashMap<>();

    final HashMap<String, TableInfo.Column> _columnsReturnOrder = new HashMap<String, TableInfo.Column>(20);
    _columnsReturnOrder.put("delivery_order_id", new TableInfo.Column("delivery_order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("third_party_tracking_num", new TableInfo.Column("third_party_tracking_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("point_line_flag", new TableInfo.Column("point_line_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("sls_tracking_number", new TableInfo.Column("sls_tracking_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("delivery_order_type", new TableInfo.Column("delivery_order_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("delivery_order_status", new TableInfo.Column("delivery_order_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("order_account", new TableInfo.Column("order_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("receiver_name", new TableInfo.Column("receiver_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("receiver_phone", new TableInfo.Column("receiver_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("receiver_address", new TableInfo.Column("receiver_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("on_hold_reason", new TableInfo.Column("on_hold_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("forward_fee_need_pay", new TableInfo.Column("forward_fee_need_pay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("forward_fee", new TableInfo.Column("forward_fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("return_fee_need_pay", new TableInfo.Column("return_fee_need_pay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("return_fee", new TableInfo.Column("return_fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("chargeable_weight", new TableInfo.Column("chargeable_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrder.put("last_recipient_name", new TableInfo.Column("last_recipient_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysReturnOrder = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesReturnOrder = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoReturnOrder = new TableInfo("return_order", _columnsReturnOrder, _foreignKeysReturnOrder, _indicesReturnOrder);
    infoMap.put(_infoReturnOrder,false);

    final HashMap<String, TableInfo.Column> _columnsReturnOrderGroup = new HashMap<String, TableInfo.Column>(9);
    _columnsReturnOrderGroup.put("delivery_order_group_id", new TableInfo.Column("delivery_order_group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrderGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrderGroup.put("todo_orders", new TableInfo.Column("todo_orders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrderGroup.put("on_hold_orders", new TableInfo.Column("on_hold_orders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrderGroup.put("receiver_phone", new TableInfo.Column("receiver_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrderGroup.put("receiver_address", new TableInfo.Column("receiver_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrderGroup.put("geo_lat", new TableInfo.Column("geo_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrderGroup.put("geo_lng", new TableInfo.Column("geo_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsReturnOrderGroup.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysReturnOrderGroup = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesReturnOrderGroup = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoReturnOrderGroup = new TableInfo("return_order_group", _columnsReturnOrderGroup, _foreignKeysReturnOrderGroup, _indicesReturnOrderGroup);
    infoMap.put(_infoReturnOrderGroup,false);
    return infoMap;
  }

  /**
   * @return Map which key is model class and value is table name in database
   */
  @Override
  @SuppressWarnings("WeakerAccess")
  public HashMap<Class<?>, String> getTableNameMap() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18234, new Class[0], HashMap.class);
    if (result.isSupported) {
      return (HashMap<Class<?>, String>) result.result;
    }
    HashMap<Class<?>, String> tableNameMap = new HashMap<>();
    // Keys are the entity classes and values the table names created in createAllTables; renaming
    // a table means updating this map too.
    tableNameMap.put(ReturnOrderBean.class, "return_order");
    tableNameMap.put(ReturnOrderGroupBean.class, "return_order_group");
    return tableNameMap;
  }

  /**
   * @return Map which key is model class and value is table primary key name in database
   */
  @Override
  @SuppressWarnings("WeakerAccess")
  public HashMap<Class<?>, Pair<List<String>, Boolean>> getTablePrimaryKeyMap() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18235, new Class[0], HashMap.class);
    if (result.isSupported) {
      return (HashMap<Class<?>, Pair<List<String>, Boolean>>) result.result;
    }
    HashMap<Class<?>, Pair<List<String>, Boolean>> tablePrimaryKeyMap = new HashMap<>();
    // Each entry pairs the primary key column list, one column per table here, with a flag that is
    // false for both. The names must agree with the primary key positions in the TableInfo
    // columns.
    tablePrimaryKeyMap.put(ReturnOrderBean.class, Pair.create(Arrays.asList("delivery_order_id"), false));
    tablePrimaryKeyMap.put(ReturnOrderGroupBean.class, Pair.create(Arrays.asList("delivery_order_group_id"), false));
    return tablePrimaryKeyMap;
  }

  @Override
  public ReturnOrderBean.DefaultDao getReturnOrderDao() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18236, new Class[0], ReturnOrderBean.DefaultDao.class);
    if (result.isSupported) {
      return (ReturnOrderBean.DefaultDao) result.result;
    }
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // check inside the lock keeps two racing threads from each building one.
    if (_returnOrderDao != null) {
      return _returnOrderDao;
    } else {
      synchronized(this) {
        if(_returnOrderDao == null) {
          _returnOrderDao = new ReturnOrderBeanDefaultDao_Impl(this);
          // DatabaseUtils.injectDatabaseToDaoIfNeeded receives this database and the new DAO
          // inside the lock, so it runs at most once per cached DAO instance.
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _returnOrderDao);
        }
        return _returnOrderDao;
      }
    }
  }

  @Override
  public ReturnOrderGroupBean.DefaultDao getReturnOrderGroupDao() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18237, new Class[0], ReturnOrderGroupBean.DefaultDao.class);
    if (result.isSupported) {
      return (ReturnOrderGroupBean.DefaultDao) result.result;
    }
    // Same lazy, locked creation as getReturnOrderDao, applied to the group table's DAO and its
    // own cached field.
    if (_returnOrderGroupDao != null) {
      return _returnOrderGroupDao;
    } else {
      synchronized(this) {
        if(_returnOrderGroupDao == null) {
          _returnOrderGroupDao = new ReturnOrderGroupBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _returnOrderGroupDao);
        }
        return _returnOrderGroupDao;
      }
    }
  }
}
