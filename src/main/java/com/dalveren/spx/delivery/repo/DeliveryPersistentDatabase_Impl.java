/*
 * Backs the delivery module's local SQLite store through Room with five tables: fleet order
 * sequences, to-do group sequences, group move records, own-fleet scan info and smart sequence
 * groups. createOpenHelper hands Room a delegate that creates, drops and validates exactly these
 * tables. The table-name map, primary-key map, table-info map, invalidation tracker and
 * clearAllTables all repeat the same five names, so they must change together with the CREATE
 * statements. Each DAO getter builds its implementation once under a lock on this database and
 * caches it in a volatile field. Every overridden method of the outer class first calls
 * PatchProxy.proxy and, when the result reports isSupported, returns that result instead of
 * running its own body.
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
import com.dalveren.spx.base.bean.delivery.OwnFleetDeliveryScanInfo;
import com.dalveren.spx.base.bean.delivery.OwnFleetDeliveryScanInfoDefaultDao_Impl;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBeanDefaultDao_Impl;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBeanDefaultDao_Impl;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBeanDefaultDao_Impl;
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean;
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked warnings come from casting PatchProxy results to generic types, such as the Map,
 * Set and List returns below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliveryPersistentDatabase_Impl extends DeliveryPersistentDatabase {
  // Cached DAO for fleet_order_sequence, null until getDeliveryTodoSequenceDao first creates it.
  // It is volatile so the unlocked null check in the getter sees a write made by another thread
  // under the lock.
  public volatile DeliveryTodoSequenceBean.DefaultDao _deliveryTodoSequenceDao;

  // Cached DAO for delivery_own_fleet_order, filled lazily by getOwnFleetDeliveryScanInfoDao under
  // the same locking scheme.
  public volatile OwnFleetDeliveryScanInfo.DefaultDao _ownFleetDeliveryScanInfoDao;

  // Cached DAO for delivery_grouping_move_record, filled lazily by getRecommendGroupMoveDao.
  public volatile RecommendGroupMoveBean.DefaultDao _recommendGroupMoveDao;

  // Cached DAO for smart_sequence_group_bean, filled lazily by getSortBeanDao; the getter's name
  // does not follow the field's name.
  public volatile SmartSequenceGroupBean.SmartSequenceGroupDao _smartSequenceGroupDao;

  // Cached DAO for delivery_to_do_group_sequence, filled lazily by getTodoGroupingSequenceDao.
  public volatile TodoGroupingSequenceBean.DefaultDao _todoGroupingSequenceDao;

  // Static hook passed to each PatchProxy.proxy call in the outer class. Each call also passes its
  // arguments, the receiver, a per-method integer, and the parameter and return types. PatchProxy
  // uses these to decide whether a replacement result is supplied.
  public static ChangeQuickRedirect changeQuickRedirect;

  // Supplies Room with the SupportSQLiteOpenHelper for this database. The RoomOpenHelper callback
  // built here carries the create, drop, open, migrate and validation steps, and the factory in
  // the configuration builds the helper around it.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // When PatchProxy reports a supported result, that helper is returned and none of the Room
    // wiring below is built.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 4686,  new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
    if(patchProxyResult.isSupported) {
      return (SupportSQLiteOpenHelper)patchProxyResult.result;
    }

    // RoomOpenHelper wraps this delegate with schema version 1 and the two hash strings passed
    // after it. On open it compares the identity hash stored in room_master_table with the first
    // string and rejects a database whose hash differs. For a fresh file it runs createAllTables
    // and then onCreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // shipment_id is the TEXT primary key, so there is one sequence row per shipment, and
        // inserting an existing shipment_id conflicts. grouping_id and grouping_name are the only
        // nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fleet_order_sequence` (`shipment_id` TEXT NOT NULL, `driver_id` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `lastReceivedTime` INTEGER NOT NULL, `order_type` INTEGER NOT NULL, `grouping_id` TEXT, `grouping_name` TEXT, PRIMARY KEY(`shipment_id`))");
        // Keyed by group_id. Apart from group_name and recommend_group_name, every column is a NOT
        // NULL INTEGER, so every flag and count column must always carry a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_to_do_group_sequence` (`group_id` TEXT NOT NULL, `group_name` TEXT, `recommend_group_name` TEXT, `driver_id` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `group_algorithm_recommend` INTEGER NOT NULL, `group_default_flag` INTEGER NOT NULL, `other_driver_group_flag` INTEGER NOT NULL, `sp_group_flag` INTEGER NOT NULL, `sp_group_todo_orders` INTEGER NOT NULL, `locker_group_flag` INTEGER NOT NULL, `delivery_number` INTEGER NOT NULL, `need_retrieval` INTEGER NOT NULL, `need_delivery` INTEGER NOT NULL, PRIMARY KEY(`group_id`))");
        // The only table with an AUTOINCREMENT integer key: SQLite assigns id on insert and never
        // reuses a deleted id. This matches the true flag this table alone gets in getTableInfoMap
        // and getTablePrimaryKeyMap.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_grouping_move_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operate_time` INTEGER NOT NULL, `business_id` TEXT, `operate_group` TEXT, `driver_name` TEXT)");
        // Here driver_id is the TEXT primary key, unlike the INTEGER driver_id of the other
        // tables, so this table holds at most one row per driver. The four list columns are
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_own_fleet_order` (`driver_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `vehicleId` TEXT, `total_list` TEXT, `pending_list` TEXT, `scan_list` TEXT, `fail_list` TEXT, PRIMARY KEY(`driver_id`))");
        // Every column of smart_sequence_group_bean is NOT NULL, including the TEXT
        // card_info_list, so rows cannot be written with missing values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `smart_sequence_group_bean` (`group_id` TEXT NOT NULL, `group_name` TEXT NOT NULL, `original_group_name` TEXT NOT NULL, `is_default_group` INTEGER NOT NULL, `is_local_group` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `original_index` INTEGER NOT NULL, `card_info_list` TEXT NOT NULL, `driver_id` INTEGER NOT NULL, PRIMARY KEY(`group_id`))");
        // Room's bookkeeping table. Row 42 holds this schema's identity hash, and the value
        // written here must equal the first hash string given to RoomOpenHelper or later opens
        // reject the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fafdb7e92677bbdc8b924237984a0066')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the five entity tables but leaves room_master_table. RoomOpenHelper uses this for
        // a destructive migration and then recreates the tables with createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `fleet_order_sequence`");
        _db.execSQL("DROP TABLE IF EXISTS `delivery_to_do_group_sequence`");
        _db.execSQL("DROP TABLE IF EXISTS `delivery_grouping_move_record`");
        _db.execSQL("DROP TABLE IF EXISTS `delivery_own_fleet_order`");
        _db.execSQL("DROP TABLE IF EXISTS `smart_sequence_group_bean`");
        // Skipped when mCallbacks is null. Otherwise each registered callback's
        // onDestructiveMigration runs in list order, with the list size read once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards the creation event to each registered callback in list order; nothing happens
        // when mCallbacks is null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the invalidation tracker is initialised and before callbacks
        // run, so both already work against the opened connection.
        mDatabase = _db;
        // Initialises the tracker from createInvalidationTracker on this connection, so changes to
        // the five tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before migrations run; none of the five CREATE
        // statements here declares an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // RoomOpenHelper calls this to check the on-disk schema. For each table in a fixed order, it
      // builds the expected TableInfo, reads the real one with TableInfo.read, and returns an
      // invalid result for the first table that differs. The comparison goes through
      // DatabaseUtils.equals with getRoomDatabase(), not TableInfo.equals, so that helper decides
      // what counts as a match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0 when
        // outside it), default value and origin. For example, shipment_id (true, 1) is a non-null
        // first key column, while grouping_id (false, 0) is nullable and not part of the key. The
        // capacity of 7 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsFleetOrderSequence = new HashMap<String, TableInfo.Column>(7);
        _columnsFleetOrderSequence.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderSequence.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderSequence.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderSequence.put("lastReceivedTime", new TableInfo.Column("lastReceivedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderSequence.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderSequence.put("grouping_id", new TableInfo.Column("grouping_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderSequence.put("grouping_name", new TableInfo.Column("grouping_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the CREATE statement declares no foreign keys and no
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFleetOrderSequence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFleetOrderSequence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFleetOrderSequence = new TableInfo("fleet_order_sequence", _columnsFleetOrderSequence, _foreignKeysFleetOrderSequence, _indicesFleetOrderSequence);
        // Reads the table's actual columns, foreign keys and indices from the open database, for
        // comparison with the expected description.
        final TableInfo _existingFleetOrderSequence = TableInfo.read(_db, "fleet_order_sequence");
        if (! DatabaseUtils.equals(_infoFleetOrderSequence, _existingFleetOrderSequence, getRoomDatabase())) {
          // The message names the table and its entity class and prints both descriptions so the
          // difference can be seen. Returning here means the remaining tables are not checked.
          return new RoomOpenHelper.ValidationResult(false, "fleet_order_sequence(com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean).\n"
                  + " Expected:\n" + _infoFleetOrderSequence + "\n"
                  + " Found:\n" + _existingFleetOrderSequence);
        }
        // Fourteen columns, the same as the CREATE statement. Only group_id has key position 1,
        // and only group_name and recommend_group_name have notNull false.
        final HashMap<String, TableInfo.Column> _columnsDeliveryToDoGroupSequence = new HashMap<String, TableInfo.Column>(14);
        _columnsDeliveryToDoGroupSequence.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("recommend_group_name", new TableInfo.Column("recommend_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("group_algorithm_recommend", new TableInfo.Column("group_algorithm_recommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("group_default_flag", new TableInfo.Column("group_default_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("other_driver_group_flag", new TableInfo.Column("other_driver_group_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("sp_group_flag", new TableInfo.Column("sp_group_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("sp_group_todo_orders", new TableInfo.Column("sp_group_todo_orders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("locker_group_flag", new TableInfo.Column("locker_group_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("delivery_number", new TableInfo.Column("delivery_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("need_retrieval", new TableInfo.Column("need_retrieval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryToDoGroupSequence.put("need_delivery", new TableInfo.Column("need_delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryToDoGroupSequence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryToDoGroupSequence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryToDoGroupSequence = new TableInfo("delivery_to_do_group_sequence", _columnsDeliveryToDoGroupSequence, _foreignKeysDeliveryToDoGroupSequence, _indicesDeliveryToDoGroupSequence);
        final TableInfo _existingDeliveryToDoGroupSequence = TableInfo.read(_db, "delivery_to_do_group_sequence");
        if (! DatabaseUtils.equals(_infoDeliveryToDoGroupSequence, _existingDeliveryToDoGroupSequence, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_to_do_group_sequence(com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean).\n"
                  + " Expected:\n" + _infoDeliveryToDoGroupSequence + "\n"
                  + " Found:\n" + _existingDeliveryToDoGroupSequence);
        }
        // id is described as a NOT NULL INTEGER at key position 1, as declared in the CREATE
        // statement with AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsDeliveryGroupingMoveRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsDeliveryGroupingMoveRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryGroupingMoveRecord.put("operate_time", new TableInfo.Column("operate_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryGroupingMoveRecord.put("business_id", new TableInfo.Column("business_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryGroupingMoveRecord.put("operate_group", new TableInfo.Column("operate_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryGroupingMoveRecord.put("driver_name", new TableInfo.Column("driver_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryGroupingMoveRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryGroupingMoveRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryGroupingMoveRecord = new TableInfo("delivery_grouping_move_record", _columnsDeliveryGroupingMoveRecord, _foreignKeysDeliveryGroupingMoveRecord, _indicesDeliveryGroupingMoveRecord);
        final TableInfo _existingDeliveryGroupingMoveRecord = TableInfo.read(_db, "delivery_grouping_move_record");
        if (! DatabaseUtils.equals(_infoDeliveryGroupingMoveRecord, _existingDeliveryGroupingMoveRecord, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_grouping_move_record(com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean).\n"
                  + " Expected:\n" + _infoDeliveryGroupingMoveRecord + "\n"
                  + " Found:\n" + _existingDeliveryGroupingMoveRecord);
        }
        // driver_id is described as TEXT at key position 1, so it must stay TEXT here to match the
        // column on disk, even though other tables use INTEGER for driver_id.
        final HashMap<String, TableInfo.Column> _columnsDeliveryOwnFleetOrder = new HashMap<String, TableInfo.Column>(7);
        _columnsDeliveryOwnFleetOrder.put("driver_id", new TableInfo.Column("driver_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOwnFleetOrder.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOwnFleetOrder.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOwnFleetOrder.put("total_list", new TableInfo.Column("total_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOwnFleetOrder.put("pending_list", new TableInfo.Column("pending_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOwnFleetOrder.put("scan_list", new TableInfo.Column("scan_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOwnFleetOrder.put("fail_list", new TableInfo.Column("fail_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryOwnFleetOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryOwnFleetOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryOwnFleetOrder = new TableInfo("delivery_own_fleet_order", _columnsDeliveryOwnFleetOrder, _foreignKeysDeliveryOwnFleetOrder, _indicesDeliveryOwnFleetOrder);
        final TableInfo _existingDeliveryOwnFleetOrder = TableInfo.read(_db, "delivery_own_fleet_order");
        if (! DatabaseUtils.equals(_infoDeliveryOwnFleetOrder, _existingDeliveryOwnFleetOrder, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_own_fleet_order(com.dalveren.spx.base.bean.delivery.OwnFleetDeliveryScanInfo).\n"
                  + " Expected:\n" + _infoDeliveryOwnFleetOrder + "\n"
                  + " Found:\n" + _existingDeliveryOwnFleetOrder);
        }
        // All nine columns are described with notNull true, mirroring the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSmartSequenceGroupBean = new HashMap<String, TableInfo.Column>(9);
        _columnsSmartSequenceGroupBean.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartSequenceGroupBean.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartSequenceGroupBean.put("original_group_name", new TableInfo.Column("original_group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartSequenceGroupBean.put("is_default_group", new TableInfo.Column("is_default_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartSequenceGroupBean.put("is_local_group", new TableInfo.Column("is_local_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartSequenceGroupBean.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartSequenceGroupBean.put("original_index", new TableInfo.Column("original_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartSequenceGroupBean.put("card_info_list", new TableInfo.Column("card_info_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartSequenceGroupBean.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmartSequenceGroupBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmartSequenceGroupBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmartSequenceGroupBean = new TableInfo("smart_sequence_group_bean", _columnsSmartSequenceGroupBean, _foreignKeysSmartSequenceGroupBean, _indicesSmartSequenceGroupBean);
        final TableInfo _existingSmartSequenceGroupBean = TableInfo.read(_db, "smart_sequence_group_bean");
        if (! DatabaseUtils.equals(_infoSmartSequenceGroupBean, _existingSmartSequenceGroupBean, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "smart_sequence_group_bean(com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean).\n"
                  + " Expected:\n" + _infoSmartSequenceGroupBean + "\n"
                  + " Found:\n" + _existingSmartSequenceGroupBean);
        }
        // Reached only when all five tables passed the comparison.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Empty: no work is done after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "fafdb7e92677bbdc8b924237984a0066", "26066428079accac0c8be69fd6eed629");
    // Builds the SQLite helper configuration from the caller's context and database name, with the
    // RoomOpenHelper as callback. Room uses a null name for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper. No connection is opened yet, so the
    // delegate methods above run later, when the helper first opens the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker Room uses to report changes to the five tables made through this database.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // A supported PatchProxy result replaces the tracker built below.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4687,  new Class[0], InvalidationTracker.class);
    if(patchProxyResult.isSupported) {
      return (InvalidationTracker)patchProxyResult.result;
    }

    // There are no shadow tables and no views, so both maps are empty. The five observed table
    // names must match the CREATE statements exactly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fleet_order_sequence","delivery_to_do_group_sequence","delivery_grouping_move_record","delivery_own_fleet_order","smart_sequence_group_bean");
  }

  // Empties every table while keeping the schema: it deletes all rows, then checkpoints the
  // write-ahead log and compacts the file.
  @Override
  public void clearAllTables() {
    // A supported PatchProxy result makes the method return without touching any table.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4688,  new Class[0], void.class).isSupported) {
      return;
    }

    // Throws when called on the main thread unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All five DELETE statements run in one transaction, so if any of them throws, every table
    // keeps its rows. setTransactionSuccessful is reached only after the last delete.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fleet_order_sequence`");
      _db.execSQL("DELETE FROM `delivery_to_do_group_sequence`");
      _db.execSQL("DELETE FROM `delivery_grouping_move_record`");
      _db.execSQL("DELETE FROM `delivery_own_fleet_order`");
      _db.execSQL("DELETE FROM `smart_sequence_group_bean`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, and it commits only
      // when marked successful. The checkpoint and VACUUM below also run after a failed delete.
      super.endTransaction();
      // A FULL WAL checkpoint copies the log back into the main database file. The cursor from
      // query is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when clearAllTables was called
      // within an outer transaction that is still open; otherwise it rebuilds the file around the
      // now-empty tables.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports through that
  // implementation's static getRequiredConverters. All five DAOs are listed, and a new map is
  // built on every call.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4689,  new Class[0], Map.class);
    if(patchProxyResult.isSupported) {
      return (Map<Class<?>, List<Class<?>>>)patchProxyResult.result;
    }

    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeliveryTodoSequenceBean.DefaultDao.class, DeliveryTodoSequenceBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TodoGroupingSequenceBean.DefaultDao.class, TodoGroupingSequenceBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecommendGroupMoveBean.DefaultDao.class, RecommendGroupMoveBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OwnFleetDeliveryScanInfo.DefaultDao.class, OwnFleetDeliveryScanInfoDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SmartSequenceGroupBean.SmartSequenceGroupDao.class, SmartSequenceGroupDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4690,  new Class[0], Set.class);
    if(patchProxyResult.isSupported) {
      return (Set<Class<? extends AutoMigrationSpec>>)patchProxyResult.result;
    }

    // Empty set: no auto-migration spec classes are required by this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{autoMigrationSpecs}, this, changeQuickRedirect, false, 4691,  new Class[]{Map.class}, List.class);
    if(patchProxyResult.isSupported) {
      return (List<Migration>)patchProxyResult.result;
    }

    // Empty list: the given spec map is not read, and no auto migrations are supplied.
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked check returns the cached DAO without locking once
  // it exists. The second check inside synchronized(this) ensures that racing callers create only
  // one DeliveryTodoSequenceBeanDefaultDao_Impl.
  @Override
  public DeliveryTodoSequenceBean.DefaultDao getDeliveryTodoSequenceDao() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4695,  new Class[0], DeliveryTodoSequenceBean.DefaultDao.class);
    if(patchProxyResult.isSupported) {
      return (DeliveryTodoSequenceBean.DefaultDao)patchProxyResult.result;
    }

    if (_deliveryTodoSequenceDao != null) {
      return _deliveryTodoSequenceDao;
    } else {
      // The lock is this database object itself, the same monitor used by the other four DAO
      // getters, so their first creations are serialised with each other.
      synchronized(this) {
        if(_deliveryTodoSequenceDao == null) {
          _deliveryTodoSequenceDao = new DeliveryTodoSequenceBeanDefaultDao_Impl(this);
          // Passes this database and the new DAO to DatabaseUtils.injectDatabaseToDaoIfNeeded
          // once, right after creation. Later calls return the cached instance without repeating
          // this step.
          com.dalveren.sc.store.db.base.DatabaseUtils.injectDatabaseToDaoIfNeeded(this, this._deliveryTodoSequenceDao);
        }
        return _deliveryTodoSequenceDao;
      }
    }
  }

  // Builds, separately from onValidateSchema, the same five TableInfo descriptions and maps each
  // to a Boolean. true is stored only for delivery_grouping_move_record, the one table keyed by an
  // AUTOINCREMENT INTEGER. Any column change must be made here, in onValidateSchema and in the
  // CREATE statements alike.
  @Override
  public HashMap<TableInfo, Boolean> getTableInfoMap() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4692,  new Class[0], HashMap.class);
    if(patchProxyResult.isSupported) {
      return (HashMap<TableInfo, Boolean>)patchProxyResult.result;
    }

    final HashMap<TableInfo, Boolean> tableInfoWithRowIdMap = new HashMap<TableInfo, Boolean>();
    // Same seven-column description as in onValidateSchema: shipment_id is the only key column and
    // grouping_id and grouping_name the only nullable ones.
    final HashMap<String, TableInfo.Column> _columnsFleetOrderSequence = new HashMap<String, TableInfo.Column>(7);
    _columnsFleetOrderSequence.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderSequence.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderSequence.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderSequence.put("lastReceivedTime", new TableInfo.Column("lastReceivedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderSequence.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderSequence.put("grouping_id", new TableInfo.Column("grouping_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderSequence.put("grouping_name", new TableInfo.Column("grouping_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysFleetOrderSequence = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesFleetOrderSequence = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoFleetOrderSequence = new TableInfo("fleet_order_sequence", _columnsFleetOrderSequence, _foreignKeysFleetOrderSequence, _indicesFleetOrderSequence);
    // false, since shipment_id is a TEXT key rather than an AUTOINCREMENT integer.
    tableInfoWithRowIdMap.put(_infoFleetOrderSequence, false);
    // Same fourteen-column description as in onValidateSchema, keyed by group_id.
    final HashMap<String, TableInfo.Column> _columnsDeliveryToDoGroupSequence = new HashMap<String, TableInfo.Column>(14);
    _columnsDeliveryToDoGroupSequence.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("recommend_group_name", new TableInfo.Column("recommend_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("group_algorithm_recommend", new TableInfo.Column("group_algorithm_recommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("group_default_flag", new TableInfo.Column("group_default_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("other_driver_group_flag", new TableInfo.Column("other_driver_group_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("sp_group_flag", new TableInfo.Column("sp_group_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("sp_group_todo_orders", new TableInfo.Column("sp_group_todo_orders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("locker_group_flag", new TableInfo.Column("locker_group_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("delivery_number", new TableInfo.Column("delivery_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("need_retrieval", new TableInfo.Column("need_retrieval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryToDoGroupSequence.put("need_delivery", new TableInfo.Column("need_delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryToDoGroupSequence = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDeliveryToDoGroupSequence = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDeliveryToDoGroupSequence = new TableInfo("delivery_to_do_group_sequence", _columnsDeliveryToDoGroupSequence, _foreignKeysDeliveryToDoGroupSequence, _indicesDeliveryToDoGroupSequence);
    tableInfoWithRowIdMap.put(_infoDeliveryToDoGroupSequence, false);
    // Same five-column description as in onValidateSchema, with id as the key column.
    final HashMap<String, TableInfo.Column> _columnsDeliveryGroupingMoveRecord = new HashMap<String, TableInfo.Column>(5);
    _columnsDeliveryGroupingMoveRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryGroupingMoveRecord.put("operate_time", new TableInfo.Column("operate_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryGroupingMoveRecord.put("business_id", new TableInfo.Column("business_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryGroupingMoveRecord.put("operate_group", new TableInfo.Column("operate_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryGroupingMoveRecord.put("driver_name", new TableInfo.Column("driver_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryGroupingMoveRecord = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDeliveryGroupingMoveRecord = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDeliveryGroupingMoveRecord = new TableInfo("delivery_grouping_move_record", _columnsDeliveryGroupingMoveRecord, _foreignKeysDeliveryGroupingMoveRecord, _indicesDeliveryGroupingMoveRecord);
    // true only here, matching the AUTOINCREMENT id and the true flag for RecommendGroupMoveBean
    // in getTablePrimaryKeyMap.
    tableInfoWithRowIdMap.put(_infoDeliveryGroupingMoveRecord, true);
    // Same description as in onValidateSchema, with TEXT driver_id as the key.
    final HashMap<String, TableInfo.Column> _columnsDeliveryOwnFleetOrder = new HashMap<String, TableInfo.Column>(7);
    _columnsDeliveryOwnFleetOrder.put("driver_id", new TableInfo.Column("driver_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOwnFleetOrder.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOwnFleetOrder.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOwnFleetOrder.put("total_list", new TableInfo.Column("total_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOwnFleetOrder.put("pending_list", new TableInfo.Column("pending_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOwnFleetOrder.put("scan_list", new TableInfo.Column("scan_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOwnFleetOrder.put("fail_list", new TableInfo.Column("fail_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryOwnFleetOrder = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDeliveryOwnFleetOrder = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDeliveryOwnFleetOrder = new TableInfo("delivery_own_fleet_order", _columnsDeliveryOwnFleetOrder, _foreignKeysDeliveryOwnFleetOrder, _indicesDeliveryOwnFleetOrder);
    tableInfoWithRowIdMap.put(_infoDeliveryOwnFleetOrder, false);
    // Same nine NOT NULL columns as in onValidateSchema, keyed by group_id.
    final HashMap<String, TableInfo.Column> _columnsSmartSequenceGroupBean = new HashMap<String, TableInfo.Column>(9);
    _columnsSmartSequenceGroupBean.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmartSequenceGroupBean.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmartSequenceGroupBean.put("original_group_name", new TableInfo.Column("original_group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmartSequenceGroupBean.put("is_default_group", new TableInfo.Column("is_default_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmartSequenceGroupBean.put("is_local_group", new TableInfo.Column("is_local_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmartSequenceGroupBean.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmartSequenceGroupBean.put("original_index", new TableInfo.Column("original_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmartSequenceGroupBean.put("card_info_list", new TableInfo.Column("card_info_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSmartSequenceGroupBean.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSmartSequenceGroupBean = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSmartSequenceGroupBean = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSmartSequenceGroupBean = new TableInfo("smart_sequence_group_bean", _columnsSmartSequenceGroupBean, _foreignKeysSmartSequenceGroupBean, _indicesSmartSequenceGroupBean);
    tableInfoWithRowIdMap.put(_infoSmartSequenceGroupBean, false);
    return tableInfoWithRowIdMap;
  }

  // Same lazy, locked, create-once pattern for delivery_own_fleet_order, creating
  // OwnFleetDeliveryScanInfoDefaultDao_Impl and handing it to injectDatabaseToDaoIfNeeded on first
  // use only.
  @Override
  public OwnFleetDeliveryScanInfo.DefaultDao getOwnFleetDeliveryScanInfoDao() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4698,  new Class[0], OwnFleetDeliveryScanInfo.DefaultDao.class);
    if(patchProxyResult.isSupported) {
      return (OwnFleetDeliveryScanInfo.DefaultDao)patchProxyResult.result;
    }

    if (_ownFleetDeliveryScanInfoDao != null) {
      return _ownFleetDeliveryScanInfoDao;
    } else {
      synchronized(this) {
        if(_ownFleetDeliveryScanInfoDao == null) {
          _ownFleetDeliveryScanInfoDao = new OwnFleetDeliveryScanInfoDefaultDao_Impl(this);
          com.dalveren.sc.store.db.base.DatabaseUtils.injectDatabaseToDaoIfNeeded(this, this._ownFleetDeliveryScanInfoDao);
        }
        return _ownFleetDeliveryScanInfoDao;
      }
    }
  }

  // Maps each entity class to its table name. A new map is built on each call, so a caller that
  // changes the result does not affect later calls.
  @Override
  public HashMap<Class<?>, String> getTableNameMap() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4693,  new Class[0], HashMap.class);
    if(patchProxyResult.isSupported) {
      return (HashMap<Class<?>, String>)patchProxyResult.result;
    }

    final HashMap<Class<?>, String> map = new HashMap<>();
    map.put(DeliveryTodoSequenceBean.class, "fleet_order_sequence");
    map.put(TodoGroupingSequenceBean.class, "delivery_to_do_group_sequence");
    map.put(RecommendGroupMoveBean.class, "delivery_grouping_move_record");
    map.put(OwnFleetDeliveryScanInfo.class, "delivery_own_fleet_order");
    map.put(SmartSequenceGroupBean.class, "smart_sequence_group_bean");
    return map;
  }

  // Gives each entity class its primary-key column list and a flag. Every key here is a single
  // column, and the flag is true only for RecommendGroupMoveBean, whose id is AUTOINCREMENT. For
  // example, OwnFleetDeliveryScanInfo maps to ([driver_id], false), the TEXT key of
  // delivery_own_fleet_order.
  @Override
  public HashMap<Class<?>, Pair<List<String>, Boolean>> getTablePrimaryKeyMap() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4694,  new Class[0], HashMap.class);
    if(patchProxyResult.isSupported) {
      return (HashMap<Class<?>, Pair<List<String>, Boolean>>)patchProxyResult.result;
    }

    HashMap<Class<?>, Pair<List<String>, Boolean>> map = new HashMap<>();
    map.put(DeliveryTodoSequenceBean.class, Pair.create(Arrays.asList(new String[]{"shipment_id"}),false));
    map.put(TodoGroupingSequenceBean.class, Pair.create(Arrays.asList(new String[]{"group_id"}),false));
    map.put(RecommendGroupMoveBean.class, Pair.create(Arrays.asList(new String[]{"id"}),true));
    map.put(OwnFleetDeliveryScanInfo.class, Pair.create(Arrays.asList(new String[]{"driver_id"}),false));
    map.put(SmartSequenceGroupBean.class, Pair.create(Arrays.asList(new String[]{"group_id"}),false));
    return map;
  }

  // Same lazy, locked, create-once pattern for delivery_grouping_move_record, creating
  // RecommendGroupMoveBeanDefaultDao_Impl on first use.
  @Override
  public RecommendGroupMoveBean.DefaultDao getRecommendGroupMoveDao() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4697,  new Class[0], RecommendGroupMoveBean.DefaultDao.class);
    if(patchProxyResult.isSupported) {
      return (RecommendGroupMoveBean.DefaultDao)patchProxyResult.result;
    }

    if (_recommendGroupMoveDao != null) {
      return _recommendGroupMoveDao;
    } else {
      synchronized(this) {
        if(_recommendGroupMoveDao == null) {
          _recommendGroupMoveDao = new RecommendGroupMoveBeanDefaultDao_Impl(this);
          com.dalveren.sc.store.db.base.DatabaseUtils.injectDatabaseToDaoIfNeeded(this, this._recommendGroupMoveDao);
        }
        return _recommendGroupMoveDao;
      }
    }
  }

  @Override
  public TodoGroupingSequenceBean.DefaultDao getTodoGroupingSequenceDao() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4696,  new Class[0], TodoGroupingSequenceBean.DefaultDao.class);
    if(patchProxyResult.isSupported) {
      return (TodoGroupingSequenceBean.DefaultDao)patchProxyResult.result;
    }

    if (_todoGroupingSequenceDao != null) {
      return _todoGroupingSequenceDao;
    } else {
      synchronized(this) {
        if(_todoGroupingSequenceDao == null) {
          _todoGroupingSequenceDao = new TodoGroupingSequenceBeanDefaultDao_Impl(this);
          com.dalveren.sc.store.db.base.DatabaseUtils.injectDatabaseToDaoIfNeeded(this, this._todoGroupingSequenceDao);
        }
        return _todoGroupingSequenceDao;
      }
    }
  }

  // Same lazy, locked, create-once pattern for smart_sequence_group_bean. Callers reach
  // SmartSequenceGroupDaoImpl through getSortBeanDao, whose name differs from both the field and
  // the DAO type.
  @Override
  public SmartSequenceGroupBean.SmartSequenceGroupDao getSortBeanDao() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4699,  new Class[0], SmartSequenceGroupBean.SmartSequenceGroupDao.class);
    if(patchProxyResult.isSupported) {
      return (SmartSequenceGroupBean.SmartSequenceGroupDao)patchProxyResult.result;
    }

    if (_smartSequenceGroupDao != null) {
      return _smartSequenceGroupDao;
    } else {
      synchronized(this) {
        if(_smartSequenceGroupDao == null) {
          _smartSequenceGroupDao = new SmartSequenceGroupDaoImpl(this);
          com.dalveren.sc.store.db.base.DatabaseUtils.injectDatabaseToDaoIfNeeded(this, this._smartSequenceGroupDao);
        }
        return _smartSequenceGroupDao;
      }
    }
  }
}
