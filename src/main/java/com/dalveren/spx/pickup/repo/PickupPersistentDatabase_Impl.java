/*
 * Holds the concrete SQLite database for pickup data: seven tables of orders, task details, shop
 * rows and queued offline updates, plus the DAOs over them. createOpenHelper supplies a
 * RoomOpenHelper delegate that creates the tables on a fresh file, checks each table's columns
 * against an expected TableInfo on open, and drops them on destructive migration. Each DAO getter
 * builds its implementation on first use under a lock and caches it in a volatile field. The seven
 * table names recur in create, drop, clear, tracker, validation and the three lookup maps, so all
 * copies must change together.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.store.db.base.DatabaseUtils;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupOrderBeanDefaultDao_Impl;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBeanDefaultDao_Impl;
import com.dalveren.spx.pickup.bean.offline.OfflineUpdateTaskPhotoBean;
import com.dalveren.spx.pickup.bean.offline.OfflineUpdateTaskPhotoBeanDefaultDao_Impl;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.bean.shop.PickupShopBeanDefaultDao_Impl;
import com.dalveren.spx.pickup.offline.bean.OfflinePickupOrderPickedDao;
import com.dalveren.spx.pickup.offline.bean.OfflinePickupUpdateTaskStatusDao;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderDaoImpl;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each outer method casts PatchProxyResult.result, which is typed Object, to its own return type,
 * and those casts are unchecked generics such as List<Migration>. The annotation keeps them quiet.
 * Deprecation warnings are also suppressed, so a library call that is marked deprecated here
 * raises no warning. Removing the annotation changes only the warnings, not behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PickupPersistentDatabase_Impl extends PickupPersistentDatabase {
  // Static and shared by every instance. Every outer method passes it as the third argument to
  // PatchProxy.proxy, together with its argument array, this, its parameter types and its return
  // type. When the returned result reports isSupported, the method returns result.result, or
  // simply returns for void, and its own body never runs. Keep the return-type Class argument
  // matched to the method's real return type, because the cast that follows relies on it.
  public static ChangeQuickRedirect changeQuickRedirect;

  // Starts null and is set at most once per database object by getPickupOrderDao, which creates a
  // PickupOrderBeanDefaultDao_Impl. It is volatile because the getter reads it once without a
  // lock. A thread that sees a non-null value must also see a fully built object, and volatile
  // provides that ordering.
  public volatile PickupOrderBean.DefaultDao pickupOrderDao;

  // Cache behind getPickupTaskDetailDao, which fills it with a
  // PickupTaskDetailBeanDefaultDao_Impl. It follows the same null-then-set-once rule as the other
  // DAO fields.
  public volatile PickupTaskDetailBean.DefaultDao pickupTaskDetailDao;

  // Cache behind getPickupShopDao, which fills it with a PickupShopBeanDefaultDao_Impl. That DAO
  // works on the table with the two-column key.
  public volatile PickupShopBean.DefaultDao pickupShopDao;

  // Declared with the OfflineUpdateTaskStatusBean.OfflineUpdateTaskStatusDao interface, but
  // getOfflinePickupTaskDao stores an OfflinePickupUpdateTaskStatusDao in it. Code that reads the
  // field sees only the interface type.
  public volatile OfflineUpdateTaskStatusBean.OfflineUpdateTaskStatusDao offlineUpdateTaskStatusDao;

  // Cache behind getOfflineUpdateTaskPhotoDao, which fills it with an
  // OfflineUpdateTaskPhotoBeanDefaultDao_Impl. Its rows use an auto-incremented id, so inserts
  // need no caller-chosen key.
  public volatile OfflineUpdateTaskPhotoBean.DefaultDao offlineUpdateTaskPhotoDao;

  // Typed as UpdateScanPickupOrderParams.UpdateScanPickupOrderParamsDao, but filled by
  // getUpdateScanPickupOrderParamsDao with an OfflinePickupOrderPickedDao. The name maps link that
  // entity to the offline_pickup_order_picked_bean table.
  public volatile UpdateScanPickupOrderParams.UpdateScanPickupOrderParamsDao updateScanPickupOrderDao;

  // Typed as OnHoldPickupOrderParams.OnHoldPickupOrderParamsDao, but filled by
  // getOnHoldPickupOrderParamsDao with an OnHoldPickupOrderDaoImpl. The entity maps to
  // offline_pickup_order_on_hold_bean.
  public volatile OnHoldPickupOrderParams.OnHoldPickupOrderParamsDao onHoldPickupOrderDao;

  // Empties all seven tables in a single transaction and then shrinks the file. The table schemas
  // and the room_master_table row are left in place, so the database stays valid and needs no
  // re-creation afterwards. A caller on the main thread is stopped before any SQL runs.
  @Override
  public void clearAllTables() {
    // A void method has no value to hand back, so a supported proxy result only ends the call. In
    // that case no row is deleted and no checkpoint or VACUUM runs.
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23277, new Class[]{}, void.class).isSupported) return;
    // Throws on the main thread unless the database was configured to allow main-thread queries.
    // The deletes, the checkpoint and the VACUUM that follow can be slow on a large file.
    super.assertNotMainThread();
    // The handle is taken before the try so the finally block can still use it for the checkpoint
    // and VACUUM. If opening fails here, nothing else runs and no transaction is left open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database object rather than on _db directly, so it
      // matches the super.endTransaction call in the finally. If a later DELETE throws, the
      // earlier deletes are rolled back as well, and the tables are never left partly cleared.
      super.beginTransaction();
      // The order of the seven deletes has no effect here. None of the tables declares a foreign
      // key, as the empty foreign-key sets in onValidateSchema show, so no delete can fail on a
      // reference. A new table must be added to this list, or it will keep its rows through a
      // clear.
      _db.execSQL("DELETE FROM `pickup_order`");
      _db.execSQL("DELETE FROM `pickup_task_cache_data`");
      _db.execSQL("DELETE FROM `pickup_task_shop_data`");
      _db.execSQL("DELETE FROM `offline_pickup_update_task_photo_bean`");
      _db.execSQL("DELETE FROM `offline_pickup_update_task_status_bean`");
      _db.execSQL("DELETE FROM `offline_pickup_order_picked_bean`");
      _db.execSQL("DELETE FROM `offline_pickup_order_on_hold_bean`");
      // Marking the transaction successful is what makes endTransaction commit. If an exception
      // skips this line, the finally still ends the transaction, but it rolls back and every table
      // keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // This runs on success and on failure, so a thrown DELETE never leaves the transaction open.
      // An exception from the try still propagates once the finally has finished.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had opened an outer transaction,
      // ending this inner one leaves inTransaction() true, so the VACUUM is skipped and the freed
      // pages stay in the file. With no outer transaction, the VACUUM rebuilds the file without
      // them.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that watches the seven tables for writes, so that observers of queries on
  // them can be told to re-run. It is built once per database object by the base class.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23276, new Class[]{}, InvalidationTracker.class);
    if (result.isSupported) return (InvalidationTracker) result.result;
    // Both maps are empty, with initial capacity 0. No table is shadowed under another name, and
    // no view is declared whose changes would depend on underlying tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must exactly match the tables created in createAllTables. A table missing from
    // this list would still work for reads and writes, but changes to it would not notify anyone
    // observing it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pickup_order","pickup_task_cache_data","pickup_task_shop_data","offline_pickup_update_task_photo_bean","offline_pickup_update_task_status_bean","offline_pickup_order_picked_bean","offline_pickup_order_on_hold_bean");
  }

  // Returns the low-level open helper that opens the file named in configuration. Its callback, a
  // RoomOpenHelper, decides on each open whether to create the tables, migrate them or check them,
  // using the delegate below.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 23275, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
    if (result.isSupported) return (SupportSQLiteOpenHelper) result.result;
    // The 1 passed to Delegate is the schema version. A database file stored at another version
    // goes through the migration path, which has no automatic migrations here, because
    // getAutoMigrations returns an empty list. If the schema changes, raise this number and keep
    // it in step with the identity hash below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id column is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with id 0 gets the next
        // row number assigned. Each Java boolean or number is stored as INTEGER NOT NULL. Text
        // columns allow NULL, matching the notNull=false flags in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pickup_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pickup_order_id` TEXT, `pickup_order_status` INTEGER NOT NULL, `pickupStatus` INTEGER NOT NULL, `isDropOff` INTEGER NOT NULL, `isFromShopee` INTEGER NOT NULL, `third_party_tracking_num` TEXT, `pointLineFlag` INTEGER NOT NULL, `sls_tracking_number` TEXT, `driver_pickedup_time` INTEGER NOT NULL, `shop_id` TEXT, `pickup_order_local_status` INTEGER NOT NULL, `pickup_task_id` TEXT, `pickup_task_cache_time` INTEGER NOT NULL)");
        // This table is keyed by the TEXT column pickup_task_id, which is NOT NULL, instead of an
        // auto id. A second insert with the same task id collides with the existing row, and how
        // that conflict is settled depends on the DAO's insert strategy. The key clause is written
        // last, after all 75 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pickup_task_cache_data` (`on_hold_order_quantity` INTEGER NOT NULL, `pickedup_dropoff_order_quantity` INTEGER NOT NULL, `handover_order_onhold_quantity` INTEGER NOT NULL, `handover_order_quantity` INTEGER NOT NULL, `pickup_task_quantity` INTEGER NOT NULL, `toData` TEXT, `transfer_order_quantity` INTEGER NOT NULL, `handover_flag` INTEGER NOT NULL, `previous_sequence_task_end_flag` INTEGER NOT NULL, `display_pickup_window` TEXT, `pickup_task_detail_cache_time` INTEGER NOT NULL, `driver_id` INTEGER NOT NULL, `task_detail_data_flag` INTEGER NOT NULL, `task_shop_data_flag` INTEGER NOT NULL, `is_have_order_detail` INTEGER NOT NULL, `failCount` INTEGER NOT NULL, `isFirstTaskOfTheDate` INTEGER NOT NULL, `pickup_point_name` TEXT, `pickup_task_id` TEXT NOT NULL, `quick_pickup_task_id` TEXT, `status` INTEGER NOT NULL, `over_time` INTEGER NOT NULL, `ctime` INTEGER NOT NULL, `pickup_task_label` INTEGER NOT NULL, `tag_list` TEXT, `pending_order_quantity` INTEGER NOT NULL, `pickedup_order_quantity` INTEGER NOT NULL, `dropoff_order_quantity` INTEGER NOT NULL, `pickup_complete_order_quantity` INTEGER NOT NULL, `handover_onhold_order_quantity` INTEGER NOT NULL, `rejected_time` INTEGER NOT NULL, `disabled_time` INTEGER NOT NULL, `shop_id` TEXT, `seller_name` TEXT, `seller_address` TEXT, `pickup_point_id` TEXT, `seller_contact` TEXT, `handedover_dropoff_order_quantity` INTEGER NOT NULL, `inbounded_dropoff_order_quantity` INTEGER NOT NULL, `total_cash` REAL NOT NULL, `total_settlement` REAL NOT NULL, `pending_weight` REAL NOT NULL, `pending_volume` REAL NOT NULL, `pickup_weight` REAL NOT NULL, `pickup_volume` REAL NOT NULL, `task_version` INTEGER NOT NULL, `pickup_point_address` TEXT, `customer_quantity` INTEGER NOT NULL, `total_order_quantity` INTEGER NOT NULL, `handedover_order_quantity` INTEGER NOT NULL, `total_paid_asf_amount` REAL NOT NULL, `sp_open_hours_today` TEXT, `display_preferred_pickup_time_slot` TEXT, `closing_time_flag` INTEGER NOT NULL, `operation_time` TEXT, `route_sequence` INTEGER NOT NULL, `trip_group_number` INTEGER NOT NULL, `trip_id` INTEGER NOT NULL, `stop_sequence` INTEGER NOT NULL, `task_type` INTEGER NOT NULL, `assignment_type` INTEGER NOT NULL, `est_arrive_time` INTEGER NOT NULL, `asfInfoList` TEXT, `task_visible_time` INTEGER NOT NULL, `pup_lat` REAL NOT NULL, `pup_lng` REAL NOT NULL, `stop_address` TEXT, `stop_lat` REAL NOT NULL, `stop_lng` REAL NOT NULL, `trip_type` INTEGER NOT NULL, `tripStopCount` INTEGER NOT NULL, `is_in_handover_process` INTEGER NOT NULL, `done_time` INTEGER NOT NULL, `total_handover_order` INTEGER NOT NULL, `trip_pickup_point_count` INTEGER NOT NULL, PRIMARY KEY(`pickup_task_id`))");
        // The composite key PRIMARY KEY(pickup_task_id, shop_id) lets one task hold several shop
        // rows. For example, (T1,S1) and (T1,S2) can both exist, but a second (T1,S1) cannot. Both
        // key columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pickup_task_shop_data` (`pickup_task_id` TEXT NOT NULL, `shop_id` TEXT NOT NULL, `seller_name` TEXT, `seller_address` TEXT, `seller_contact` TEXT, `customer_type` INTEGER NOT NULL, `pending_order_quantity` INTEGER NOT NULL, `pickedup_order_quantity` INTEGER NOT NULL, `on_hold_order_quantity` INTEGER NOT NULL, `pickup_weight` REAL NOT NULL, `pickup_volume` REAL NOT NULL, `toData` TEXT, `total_paid_asf_amount` REAL NOT NULL, `sp_open_hours_today` TEXT, `sp_open_hours_next_week` TEXT, `next_week_operation_time` TEXT, `today_operation_time` TEXT, `asfInfoList` TEXT, `rr_tag_visible` INTEGER NOT NULL, `in_progress_shop_count` INTEGER NOT NULL, `done_shop_count` INTEGER NOT NULL, `task_shop_type` INTEGER NOT NULL, `driver_id` INTEGER NOT NULL, `pickup_task_shop_data_cache_time` INTEGER NOT NULL, PRIMARY KEY(`pickup_task_id`, `shop_id`))");
        // Rows are queued photo records with an auto id. pickup_task_id may be NULL, because the
        // table has no constraint on it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_pickup_update_task_photo_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pickup_task_id` TEXT, `local_photo_path` TEXT, `remote_photo_url` TEXT, `local_photo_type` INTEGER NOT NULL, `driver_id` INTEGER NOT NULL)");
        // Keyed by pickup_task_id, so each task has at most one queued status row.
        // on_hold_reason_code is the one INTEGER column that allows NULL, and the schema check
        // below expects it that way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_pickup_update_task_status_bean` (`pickup_task_id` TEXT NOT NULL, `target_task_status` TEXT, `driver_id` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, `on_hold_reason_code` INTEGER, `sender_name` TEXT, `remark` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `seller_signature_url` TEXT, `driver_signature_url` TEXT, `sign_photo_sequence` INTEGER NOT NULL, `remote_photo_url_list` TEXT, `remote_sign_task_done` INTEGER NOT NULL, `out_of_area_reason` TEXT, `is_pickup_async` INTEGER NOT NULL, `onhold_proof_info_list` TEXT, `total_order_count` INTEGER NOT NULL, `multiple_task_id_list` TEXT, PRIMARY KEY(`pickup_task_id`))");
        // Picked-order records with an auto id. orders is plain TEXT, so any list the entity holds
        // must be turned into a string by a converter before storage.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_pickup_order_picked_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pickup_task_id` TEXT, `orders` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `driver_id` INTEGER NOT NULL, `return_task_summary` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL)");
        // On-hold records with an auto id. The two id-list columns are TEXT, and operating_time
        // and operating_mill_time are separate NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_pickup_order_on_hold_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pickup_task_id` TEXT, `pickup_order_id_list` TEXT, `ignore_pickup_order_id_list` TEXT, `on_hold_reason` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `shop_id` TEXT, `driver_id` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, `operating_time` INTEGER NOT NULL, `operating_mill_time` INTEGER NOT NULL)");
        // Room's own bookkeeping table. It is created alongside the entity tables in this same
        // pass.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 means repeated runs overwrite one row instead of
        // adding more. The stored hash must equal the first hash passed to RoomOpenHelper below.
        // If the two differ, opening the file fails integrity checking.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55c98b664fe11cdbbe523a98049823f9')");
      }

      // Used on destructive migration. It drops every table and then tells the registered
      // callbacks. Room then recreates the tables through createAllTables, so all rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `pickup_order`");
        _db.execSQL("DROP TABLE IF EXISTS `pickup_task_cache_data`");
        _db.execSQL("DROP TABLE IF EXISTS `pickup_task_shop_data`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_pickup_update_task_photo_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_pickup_update_task_status_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_pickup_order_picked_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_pickup_order_on_hold_bean`");
        // mCallbacks is null when no callback was registered, hence the guard. Callbacks run in
        // registration order and only after all seven drops, so each one sees the tables already
        // gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables on a brand-new file. Its only job is to pass the
      // event to registered callbacks, in their registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation, migration or validation has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is set up and before callbacks run, so that both
        // can already query through the database object. If this order is swapped, a callback
        // could reach a database with no current handle.
        mDatabase = _db;
        // Prepares change tracking on this handle for the tables listed in
        // createInvalidationTracker. This happens before any callback can write to them.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes sync triggers of full-text tables so migrations
      // can change tables freely. This schema declares no full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Intentionally empty. No step is needed after migrating this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the file against the expected schema, one table at a time. For each table it builds
      // a TableInfo from fixed column data, reads the live one with TableInfo.read, and compares
      // the two with DatabaseUtils.equals, passing in the database object. It returns a failed
      // result at the first mismatch, so later tables go unchecked. It returns true only if all
      // seven match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity 14 equals the column count of pickup_order. Every table below
        // follows the same rule: 75, 24, 6, 19, 8 and 12.
        final HashMap<String, TableInfo.Column> _columnsPickupOrder = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, declared type, notNull, primary key position, default value
        // and origin. Position 0 means the column is not part of the key, and 1, 2 and so on give
        // its place in the key. So id is (INTEGER, notNull=true, position 1), which matches
        // "PRIMARY KEY AUTOINCREMENT NOT NULL". No column declares a default, so the default is
        // null throughout.
        _columnsPickupOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("pickup_order_id", new TableInfo.Column("pickup_order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("pickup_order_status", new TableInfo.Column("pickup_order_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("pickupStatus", new TableInfo.Column("pickupStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("isDropOff", new TableInfo.Column("isDropOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("isFromShopee", new TableInfo.Column("isFromShopee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("third_party_tracking_num", new TableInfo.Column("third_party_tracking_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("pointLineFlag", new TableInfo.Column("pointLineFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("sls_tracking_number", new TableInfo.Column("sls_tracking_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("driver_pickedup_time", new TableInfo.Column("driver_pickedup_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("shop_id", new TableInfo.Column("shop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("pickup_order_local_status", new TableInfo.Column("pickup_order_local_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pickup_task_id is nullable here, with position 0, unlike in the task, shop and status
        // tables, where it is a NOT NULL key. This table is keyed by id alone.
        _columnsPickupOrder.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupOrder.put("pickup_task_cache_time", new TableInfo.Column("pickup_task_cache_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickupOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickupOrder = new HashSet<TableInfo.Index>(0);
        // The expected info lists no foreign keys and no indices. A live table that has an index
        // this code does not know about may be reported as a mismatch, depending on how
        // DatabaseUtils.equals compares indices.
        final TableInfo _infoPickupOrder = new TableInfo("pickup_order", _columnsPickupOrder, _foreignKeysPickupOrder, _indicesPickupOrder);
        final TableInfo _existingPickupOrder = TableInfo.read(_db, "pickup_order");
        if (!DatabaseUtils.equals(_infoPickupOrder, _existingPickupOrder, PickupPersistentDatabase_Impl.this.getRoomDatabase())) {
          // Returning false makes the open helper fail the open and report this text. The text
          // names the table and the entity class, then prints the expected info followed by the
          // info found, so a diff between the two shows which column drifted.
          return new RoomOpenHelper.ValidationResult(false, "pickup_order(com.dalveren.spx.pickup.bean.PickupOrderBean).\n"
                  + " Expected:\n" + _infoPickupOrder + "\n"
                  + " Found:\n" + _existingPickupOrder);
        }
        // With 75 columns, this is the widest table. A column added to its entity must appear in
        // three places: the CREATE statement, this map, and the same map in getTableInfoMap. Its
        // name, type and notNull flag must agree in all three.
        final HashMap<String, TableInfo.Column> _columnsPickupTaskCacheData = new HashMap<String, TableInfo.Column>(75);
        _columnsPickupTaskCacheData.put("on_hold_order_quantity", new TableInfo.Column("on_hold_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pickedup_dropoff_order_quantity", new TableInfo.Column("pickedup_dropoff_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("handover_order_onhold_quantity", new TableInfo.Column("handover_order_onhold_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("handover_order_quantity", new TableInfo.Column("handover_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pickup_task_quantity", new TableInfo.Column("pickup_task_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("toData", new TableInfo.Column("toData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("transfer_order_quantity", new TableInfo.Column("transfer_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("handover_flag", new TableInfo.Column("handover_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("previous_sequence_task_end_flag", new TableInfo.Column("previous_sequence_task_end_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("display_pickup_window", new TableInfo.Column("display_pickup_window", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pickup_task_detail_cache_time", new TableInfo.Column("pickup_task_detail_cache_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("task_detail_data_flag", new TableInfo.Column("task_detail_data_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("task_shop_data_flag", new TableInfo.Column("task_shop_data_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("is_have_order_detail", new TableInfo.Column("is_have_order_detail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("isFirstTaskOfTheDate", new TableInfo.Column("isFirstTaskOfTheDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pickup_point_name", new TableInfo.Column("pickup_point_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 on a TEXT column. It agrees with "pickup_task_id TEXT NOT NULL" and the
        // trailing PRIMARY KEY clause in createAllTables.
        _columnsPickupTaskCacheData.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("quick_pickup_task_id", new TableInfo.Column("quick_pickup_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("over_time", new TableInfo.Column("over_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pickup_task_label", new TableInfo.Column("pickup_task_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("tag_list", new TableInfo.Column("tag_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pending_order_quantity", new TableInfo.Column("pending_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pickedup_order_quantity", new TableInfo.Column("pickedup_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("dropoff_order_quantity", new TableInfo.Column("dropoff_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pickup_complete_order_quantity", new TableInfo.Column("pickup_complete_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("handover_onhold_order_quantity", new TableInfo.Column("handover_onhold_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("rejected_time", new TableInfo.Column("rejected_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("disabled_time", new TableInfo.Column("disabled_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("shop_id", new TableInfo.Column("shop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("seller_name", new TableInfo.Column("seller_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("seller_address", new TableInfo.Column("seller_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pickup_point_id", new TableInfo.Column("pickup_point_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("seller_contact", new TableInfo.Column("seller_contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("handedover_dropoff_order_quantity", new TableInfo.Column("handedover_dropoff_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("inbounded_dropoff_order_quantity", new TableInfo.Column("inbounded_dropoff_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Money, weight, volume and coordinate columns are REAL NOT NULL. A Java double or float
        // maps to REAL, and a primitive cannot be null.
        _columnsPickupTaskCacheData.put("total_cash", new TableInfo.Column("total_cash", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("total_settlement", new TableInfo.Column("total_settlement", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pending_weight", new TableInfo.Column("pending_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pending_volume", new TableInfo.Column("pending_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pickup_weight", new TableInfo.Column("pickup_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pickup_volume", new TableInfo.Column("pickup_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("task_version", new TableInfo.Column("task_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pickup_point_address", new TableInfo.Column("pickup_point_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("customer_quantity", new TableInfo.Column("customer_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("total_order_quantity", new TableInfo.Column("total_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("handedover_order_quantity", new TableInfo.Column("handedover_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("total_paid_asf_amount", new TableInfo.Column("total_paid_asf_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("sp_open_hours_today", new TableInfo.Column("sp_open_hours_today", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("display_preferred_pickup_time_slot", new TableInfo.Column("display_preferred_pickup_time_slot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("closing_time_flag", new TableInfo.Column("closing_time_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("operation_time", new TableInfo.Column("operation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("route_sequence", new TableInfo.Column("route_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("trip_group_number", new TableInfo.Column("trip_group_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("trip_id", new TableInfo.Column("trip_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("stop_sequence", new TableInfo.Column("stop_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("task_type", new TableInfo.Column("task_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("assignment_type", new TableInfo.Column("assignment_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("est_arrive_time", new TableInfo.Column("est_arrive_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("asfInfoList", new TableInfo.Column("asfInfoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("task_visible_time", new TableInfo.Column("task_visible_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pup_lat", new TableInfo.Column("pup_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("pup_lng", new TableInfo.Column("pup_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("stop_address", new TableInfo.Column("stop_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("stop_lat", new TableInfo.Column("stop_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("stop_lng", new TableInfo.Column("stop_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("trip_type", new TableInfo.Column("trip_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("tripStopCount", new TableInfo.Column("tripStopCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("is_in_handover_process", new TableInfo.Column("is_in_handover_process", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("done_time", new TableInfo.Column("done_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("total_handover_order", new TableInfo.Column("total_handover_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskCacheData.put("trip_pickup_point_count", new TableInfo.Column("trip_pickup_point_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickupTaskCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickupTaskCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickupTaskCacheData = new TableInfo("pickup_task_cache_data", _columnsPickupTaskCacheData, _foreignKeysPickupTaskCacheData, _indicesPickupTaskCacheData);
        final TableInfo _existingPickupTaskCacheData = TableInfo.read(_db, "pickup_task_cache_data");
        if (!DatabaseUtils.equals(_infoPickupTaskCacheData, _existingPickupTaskCacheData, PickupPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "pickup_task_cache_data(com.dalveren.spx.pickup.bean.PickupTaskDetailBean).\n"
                  + " Expected:\n" + _infoPickupTaskCacheData + "\n"
                  + " Found:\n" + _existingPickupTaskCacheData);
        }
        final HashMap<String, TableInfo.Column> _columnsPickupTaskShopData = new HashMap<String, TableInfo.Column>(24);
        // Key position 1. Together with shop_id at position 2 it forms the composite key, in the
        // same order as PRIMARY KEY(pickup_task_id, shop_id). Swapping the positions would make
        // the check fail against a file created by createAllTables.
        _columnsPickupTaskShopData.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("shop_id", new TableInfo.Column("shop_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("seller_name", new TableInfo.Column("seller_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("seller_address", new TableInfo.Column("seller_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("seller_contact", new TableInfo.Column("seller_contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("customer_type", new TableInfo.Column("customer_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("pending_order_quantity", new TableInfo.Column("pending_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("pickedup_order_quantity", new TableInfo.Column("pickedup_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("on_hold_order_quantity", new TableInfo.Column("on_hold_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("pickup_weight", new TableInfo.Column("pickup_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("pickup_volume", new TableInfo.Column("pickup_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("toData", new TableInfo.Column("toData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("total_paid_asf_amount", new TableInfo.Column("total_paid_asf_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("sp_open_hours_today", new TableInfo.Column("sp_open_hours_today", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("sp_open_hours_next_week", new TableInfo.Column("sp_open_hours_next_week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("next_week_operation_time", new TableInfo.Column("next_week_operation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("today_operation_time", new TableInfo.Column("today_operation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("asfInfoList", new TableInfo.Column("asfInfoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("rr_tag_visible", new TableInfo.Column("rr_tag_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("in_progress_shop_count", new TableInfo.Column("in_progress_shop_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("done_shop_count", new TableInfo.Column("done_shop_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("task_shop_type", new TableInfo.Column("task_shop_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupTaskShopData.put("pickup_task_shop_data_cache_time", new TableInfo.Column("pickup_task_shop_data_cache_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickupTaskShopData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickupTaskShopData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickupTaskShopData = new TableInfo("pickup_task_shop_data", _columnsPickupTaskShopData, _foreignKeysPickupTaskShopData, _indicesPickupTaskShopData);
        final TableInfo _existingPickupTaskShopData = TableInfo.read(_db, "pickup_task_shop_data");
        if (!DatabaseUtils.equals(_infoPickupTaskShopData, _existingPickupTaskShopData, PickupPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "pickup_task_shop_data(com.dalveren.spx.pickup.bean.shop.PickupShopBean).\n"
                  + " Expected:\n" + _infoPickupTaskShopData + "\n"
                  + " Found:\n" + _existingPickupTaskShopData);
        }
        // Six columns. Only id is part of the key, and it is NOT NULL, while the three text
        // columns allow NULL.
        final HashMap<String, TableInfo.Column> _columnsOfflinePickupUpdateTaskPhotoBean = new HashMap<String, TableInfo.Column>(6);
        _columnsOfflinePickupUpdateTaskPhotoBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskPhotoBean.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskPhotoBean.put("local_photo_path", new TableInfo.Column("local_photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskPhotoBean.put("remote_photo_url", new TableInfo.Column("remote_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskPhotoBean.put("local_photo_type", new TableInfo.Column("local_photo_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskPhotoBean.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflinePickupUpdateTaskPhotoBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflinePickupUpdateTaskPhotoBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflinePickupUpdateTaskPhotoBean = new TableInfo("offline_pickup_update_task_photo_bean", _columnsOfflinePickupUpdateTaskPhotoBean, _foreignKeysOfflinePickupUpdateTaskPhotoBean, _indicesOfflinePickupUpdateTaskPhotoBean);
        final TableInfo _existingOfflinePickupUpdateTaskPhotoBean = TableInfo.read(_db, "offline_pickup_update_task_photo_bean");
        if (!DatabaseUtils.equals(_infoOfflinePickupUpdateTaskPhotoBean, _existingOfflinePickupUpdateTaskPhotoBean, PickupPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "offline_pickup_update_task_photo_bean(com.dalveren.spx.pickup.bean.offline.OfflineUpdateTaskPhotoBean).\n"
                  + " Expected:\n" + _infoOfflinePickupUpdateTaskPhotoBean + "\n"
                  + " Found:\n" + _existingOfflinePickupUpdateTaskPhotoBean);
        }
        // Nineteen columns, keyed by pickup_task_id at position 1.
        final HashMap<String, TableInfo.Column> _columnsOfflinePickupUpdateTaskStatusBean = new HashMap<String, TableInfo.Column>(19);
        _columnsOfflinePickupUpdateTaskStatusBean.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("target_task_status", new TableInfo.Column("target_task_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull=false on an INTEGER column matches the CREATE text "on_hold_reason_code INTEGER"
        // with no NOT NULL. If the entity field changed to a primitive type, both places would
        // have to gain NOT NULL.
        _columnsOfflinePickupUpdateTaskStatusBean.put("on_hold_reason_code", new TableInfo.Column("on_hold_reason_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("seller_signature_url", new TableInfo.Column("seller_signature_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("driver_signature_url", new TableInfo.Column("driver_signature_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("sign_photo_sequence", new TableInfo.Column("sign_photo_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("remote_photo_url_list", new TableInfo.Column("remote_photo_url_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("remote_sign_task_done", new TableInfo.Column("remote_sign_task_done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("out_of_area_reason", new TableInfo.Column("out_of_area_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("is_pickup_async", new TableInfo.Column("is_pickup_async", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("onhold_proof_info_list", new TableInfo.Column("onhold_proof_info_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("total_order_count", new TableInfo.Column("total_order_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupUpdateTaskStatusBean.put("multiple_task_id_list", new TableInfo.Column("multiple_task_id_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflinePickupUpdateTaskStatusBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflinePickupUpdateTaskStatusBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflinePickupUpdateTaskStatusBean = new TableInfo("offline_pickup_update_task_status_bean", _columnsOfflinePickupUpdateTaskStatusBean, _foreignKeysOfflinePickupUpdateTaskStatusBean, _indicesOfflinePickupUpdateTaskStatusBean);
        final TableInfo _existingOfflinePickupUpdateTaskStatusBean = TableInfo.read(_db, "offline_pickup_update_task_status_bean");
        if (!DatabaseUtils.equals(_infoOfflinePickupUpdateTaskStatusBean, _existingOfflinePickupUpdateTaskStatusBean, PickupPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "offline_pickup_update_task_status_bean(com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean).\n"
                  + " Expected:\n" + _infoOfflinePickupUpdateTaskStatusBean + "\n"
                  + " Found:\n" + _existingOfflinePickupUpdateTaskStatusBean);
        }
        // Eight columns for the picked-order table, with the auto id at position 1.
        final HashMap<String, TableInfo.Column> _columnsOfflinePickupOrderPickedBean = new HashMap<String, TableInfo.Column>(8);
        _columnsOfflinePickupOrderPickedBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderPickedBean.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderPickedBean.put("orders", new TableInfo.Column("orders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderPickedBean.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderPickedBean.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderPickedBean.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderPickedBean.put("return_task_summary", new TableInfo.Column("return_task_summary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderPickedBean.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflinePickupOrderPickedBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflinePickupOrderPickedBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflinePickupOrderPickedBean = new TableInfo("offline_pickup_order_picked_bean", _columnsOfflinePickupOrderPickedBean, _foreignKeysOfflinePickupOrderPickedBean, _indicesOfflinePickupOrderPickedBean);
        final TableInfo _existingOfflinePickupOrderPickedBean = TableInfo.read(_db, "offline_pickup_order_picked_bean");
        if (!DatabaseUtils.equals(_infoOfflinePickupOrderPickedBean, _existingOfflinePickupOrderPickedBean, PickupPersistentDatabase_Impl.this.getRoomDatabase())) {
          // The class named in this message is the parameter entity that getTableNameMap maps to
          // this table, not a bean class of the same name.
          return new RoomOpenHelper.ValidationResult(false, "offline_pickup_order_picked_bean(com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams).\n"
                  + " Expected:\n" + _infoOfflinePickupOrderPickedBean + "\n"
                  + " Found:\n" + _existingOfflinePickupOrderPickedBean);
        }
        // Twelve columns for the on-hold table. Here shop_id is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsOfflinePickupOrderOnHoldBean = new HashMap<String, TableInfo.Column>(12);
        _columnsOfflinePickupOrderOnHoldBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderOnHoldBean.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderOnHoldBean.put("pickup_order_id_list", new TableInfo.Column("pickup_order_id_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderOnHoldBean.put("ignore_pickup_order_id_list", new TableInfo.Column("ignore_pickup_order_id_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderOnHoldBean.put("on_hold_reason", new TableInfo.Column("on_hold_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderOnHoldBean.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderOnHoldBean.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderOnHoldBean.put("shop_id", new TableInfo.Column("shop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderOnHoldBean.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderOnHoldBean.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderOnHoldBean.put("operating_time", new TableInfo.Column("operating_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflinePickupOrderOnHoldBean.put("operating_mill_time", new TableInfo.Column("operating_mill_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflinePickupOrderOnHoldBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflinePickupOrderOnHoldBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflinePickupOrderOnHoldBean = new TableInfo("offline_pickup_order_on_hold_bean", _columnsOfflinePickupOrderOnHoldBean, _foreignKeysOfflinePickupOrderOnHoldBean, _indicesOfflinePickupOrderOnHoldBean);
        final TableInfo _existingOfflinePickupOrderOnHoldBean = TableInfo.read(_db, "offline_pickup_order_on_hold_bean");
        if (!DatabaseUtils.equals(_infoOfflinePickupOrderOnHoldBean, _existingOfflinePickupOrderOnHoldBean, PickupPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "offline_pickup_order_on_hold_bean(com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams).\n"
                  + " Expected:\n" + _infoOfflinePickupOrderOnHoldBean + "\n"
                  + " Found:\n" + _existingOfflinePickupOrderOnHoldBean);
        }
        // Reached only when all seven comparisons passed. A null message goes with a successful
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "55c98b664fe11cdbbe523a98049823f9", "9182b6e3e3ef39d8ab7cf6e5acc274bb");
    // Only the context, the file name from configuration and the callback are set. The factory in
    // configuration decides everything else about how the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is only created here. The file itself is opened later, when the helper is first
    // asked for a database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns the one status DAO for this database object. The first caller builds it under a lock
  // on this, and later callers take the fast path that reads the volatile field without locking.
  @Override
  public OfflineUpdateTaskStatusBean.OfflineUpdateTaskStatusDao getOfflinePickupTaskDao() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23287, new Class[]{}, OfflineUpdateTaskStatusBean.OfflineUpdateTaskStatusDao.class);
    if (result.isSupported)
      return (OfflineUpdateTaskStatusBean.OfflineUpdateTaskStatusDao) result.result;
    // Fast path. Once the field is set, no caller takes the lock again.
    if (offlineUpdateTaskStatusDao != null) {
      return offlineUpdateTaskStatusDao;
    } else {
      // The lock is the database object itself, the same lock the other six getters use, so two
      // getters cannot build DAOs at the same moment.
      synchronized(this) {
        // The check is repeated under the lock because another thread may have built the DAO
        // between the unlocked read and getting the lock. Without it, two instances could be
        // created and one would overwrite the other.
        if(offlineUpdateTaskStatusDao == null) {
          offlineUpdateTaskStatusDao = new OfflinePickupUpdateTaskStatusDao(this);
          // Runs once per DAO per database object, right after construction and still inside the
          // lock, because the null check above lets only one thread reach this point.
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, offlineUpdateTaskStatusDao);
        }
        return offlineUpdateTaskStatusDao;
      }
    }
  }

  // Same lazy, locked pattern as the status getter. It stores an OnHoldPickupOrderDaoImpl behind
  // the on-hold interface type.
  @Override
  public OnHoldPickupOrderParams.OnHoldPickupOrderParamsDao getOnHoldPickupOrderParamsDao() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23290, new Class[]{}, OnHoldPickupOrderParams.OnHoldPickupOrderParamsDao.class);
    if (result.isSupported)
      return (OnHoldPickupOrderParams.OnHoldPickupOrderParamsDao) result.result;
    if (onHoldPickupOrderDao != null) {
      return onHoldPickupOrderDao;
    } else {
      synchronized(this) {
        if(onHoldPickupOrderDao == null) {
          onHoldPickupOrderDao = new OnHoldPickupOrderDaoImpl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, onHoldPickupOrderDao);
        }
        return onHoldPickupOrderDao;
      }
    }
  }

  // Same lazy, locked pattern. It builds an OfflineUpdateTaskPhotoBeanDefaultDao_Impl.
  @Override
  public OfflineUpdateTaskPhotoBean.DefaultDao getOfflineUpdateTaskPhotoDao() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23288, new Class[]{}, OfflineUpdateTaskPhotoBean.DefaultDao.class);
    if (result.isSupported)
      return (OfflineUpdateTaskPhotoBean.DefaultDao) result.result;
    if (offlineUpdateTaskPhotoDao != null) {
      return offlineUpdateTaskPhotoDao;
    } else {
      synchronized(this) {
        if(offlineUpdateTaskPhotoDao == null) {
          offlineUpdateTaskPhotoDao = new OfflineUpdateTaskPhotoBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, offlineUpdateTaskPhotoDao);
        }
        return offlineUpdateTaskPhotoDao;
      }
    }
  }

  // Same pattern, building PickupOrderBeanDefaultDao_Impl over the pickup_order table.
  @Override
  public PickupOrderBean.DefaultDao getPickupOrderDao() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23284, new Class[]{}, PickupOrderBean.DefaultDao.class);
    if (result.isSupported)
      return (PickupOrderBean.DefaultDao) result.result;
    if (pickupOrderDao != null) {
      return pickupOrderDao;
    } else {
      synchronized(this) {
        if(pickupOrderDao == null) {
          pickupOrderDao = new PickupOrderBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, pickupOrderDao);
        }
        return pickupOrderDao;
      }
    }
  }

  // Same pattern, building PickupTaskDetailBeanDefaultDao_Impl over pickup_task_cache_data.
  @Override
  public PickupTaskDetailBean.DefaultDao getPickupTaskDetailDao() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23285, new Class[]{}, PickupTaskDetailBean.DefaultDao.class);
    if (result.isSupported)
      return (PickupTaskDetailBean.DefaultDao) result.result;
    if (pickupTaskDetailDao != null) {
      return pickupTaskDetailDao;
    } else {
      synchronized(this) {
        if(pickupTaskDetailDao == null) {
          pickupTaskDetailDao = new PickupTaskDetailBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, pickupTaskDetailDao);
        }
        return pickupTaskDetailDao;
      }
    }
  }

  // Same pattern, building PickupShopBeanDefaultDao_Impl over pickup_task_shop_data.
  @Override
  public PickupShopBean.DefaultDao getPickupShopDao() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23286, new Class[]{}, PickupShopBean.DefaultDao.class);
    if (result.isSupported)
      return (PickupShopBean.DefaultDao) result.result;
    if (pickupShopDao != null) {
      return pickupShopDao;
    } else {
      synchronized(this) {
        if(pickupShopDao == null) {
          pickupShopDao = new PickupShopBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, pickupShopDao);
        }
        return pickupShopDao;
      }
    }
  }

  // Same pattern. Note that the DAO it creates is an OfflinePickupOrderPickedDao, while the field
  // and return type use the UpdateScanPickupOrderParams interface.
  @Override
  public UpdateScanPickupOrderParams.UpdateScanPickupOrderParamsDao getUpdateScanPickupOrderParamsDao() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23289, new Class[]{}, UpdateScanPickupOrderParams.UpdateScanPickupOrderParamsDao.class);
    if (result.isSupported)
      return (UpdateScanPickupOrderParams.UpdateScanPickupOrderParamsDao) result.result;
    if (updateScanPickupOrderDao != null) {
      return updateScanPickupOrderDao;
    } else {
      synchronized(this) {
        if(updateScanPickupOrderDao == null) {
          updateScanPickupOrderDao = new OfflinePickupOrderPickedDao(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, updateScanPickupOrderDao);
        }
        return updateScanPickupOrderDao;
      }
    }
  }

  // No automatic migrations are declared, so the spec map is ignored. Any version change must be
  // covered by manual migrations in the configuration or by destructive migration.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{autoMigrationSpecsMap}, this, changeQuickRedirect, false, 23280, new Class[]{Map.class}, List.class);
    if (result.isSupported)
      return (List<Migration>) result.result;
    // Arrays.asList with no arguments gives an empty list of fixed size. Adding to it throws
    // UnsupportedOperationException.
    return Arrays.asList();
  }

  // Returns an empty, mutable HashSet, because no automatic migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23279, new Class[]{}, Set.class);
    if (result.isSupported)
      return (Set<Class<? extends AutoMigrationSpec>>) result.result;
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // For each DAO interface, this gives the type converter classes its implementation needs. The
  // lists come from each implementation's static getRequiredConverters, so this map stays correct
  // when a DAO gains a converter. The keys are the interface types, not the implementation types.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23278, new Class[]{}, Map.class);
    if (result.isSupported)
      return (Map<Class<?>, List<Class<?>>>) result.result;
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Key and value must name the same pair that the matching getter builds, for example
    // PickupOrderBean.DefaultDao with PickupOrderBeanDefaultDao_Impl. An implementation of the
    // wrong kind here would report the wrong converters.
    _typeConvertersMap.put(PickupOrderBean.DefaultDao.class, PickupOrderBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PickupTaskDetailBean.DefaultDao.class, PickupTaskDetailBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PickupShopBean.DefaultDao.class, PickupShopBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineUpdateTaskStatusBean.OfflineUpdateTaskStatusDao.class, OfflinePickupUpdateTaskStatusDao.getRequiredConverters());
    _typeConvertersMap.put(OfflineUpdateTaskPhotoBean.DefaultDao.class, OfflineUpdateTaskPhotoBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateScanPickupOrderParams.UpdateScanPickupOrderParamsDao.class, OfflinePickupOrderPickedDao.getRequiredConverters());
    _typeConvertersMap.put(OnHoldPickupOrderParams.OnHoldPickupOrderParamsDao.class, OnHoldPickupOrderDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Gives the expected TableInfo for each of the seven tables, with a Boolean flag for each. The
  // column data repeats onValidateSchema exactly and must stay in step with it. The flag is true
  // exactly for the tables whose key is a single AUTOINCREMENT id column: pickup_order, photo,
  // picked and on-hold. It matches the Boolean in getTablePrimaryKeyMap.
  @Override
  public HashMap<TableInfo, Boolean> getTableInfoMap() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23281, new Class[]{}, HashMap.class);
    if (result.isSupported)
      return (HashMap<TableInfo, Boolean>) result.result;
    final HashMap<TableInfo, Boolean> _tableInfoMap = new HashMap<TableInfo, Boolean>();
    // Same capacity and columns as in onValidateSchema. A TableInfo built here and one read from a
    // valid file should compare equal.
    final HashMap<String, TableInfo.Column> _columnsPickupOrder = new HashMap<String, TableInfo.Column>(14);
    _columnsPickupOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("pickup_order_id", new TableInfo.Column("pickup_order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("pickup_order_status", new TableInfo.Column("pickup_order_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("pickupStatus", new TableInfo.Column("pickupStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("isDropOff", new TableInfo.Column("isDropOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("isFromShopee", new TableInfo.Column("isFromShopee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("third_party_tracking_num", new TableInfo.Column("third_party_tracking_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("pointLineFlag", new TableInfo.Column("pointLineFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("sls_tracking_number", new TableInfo.Column("sls_tracking_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("driver_pickedup_time", new TableInfo.Column("driver_pickedup_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("shop_id", new TableInfo.Column("shop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("pickup_order_local_status", new TableInfo.Column("pickup_order_local_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupOrder.put("pickup_task_cache_time", new TableInfo.Column("pickup_task_cache_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPickupOrder = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPickupOrder = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPickupOrder = new TableInfo("pickup_order", _columnsPickupOrder, _foreignKeysPickupOrder, _indicesPickupOrder);
    // true: pickup_order is keyed by the auto-incremented id.
    _tableInfoMap.put(_infoPickupOrder, true);
    final HashMap<String, TableInfo.Column> _columnsPickupTaskCacheData = new HashMap<String, TableInfo.Column>(75);
    _columnsPickupTaskCacheData.put("on_hold_order_quantity", new TableInfo.Column("on_hold_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickedup_dropoff_order_quantity", new TableInfo.Column("pickedup_dropoff_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("handover_order_onhold_quantity", new TableInfo.Column("handover_order_onhold_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("handover_order_quantity", new TableInfo.Column("handover_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickup_task_quantity", new TableInfo.Column("pickup_task_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("toData", new TableInfo.Column("toData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("transfer_order_quantity", new TableInfo.Column("transfer_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("handover_flag", new TableInfo.Column("handover_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("previous_sequence_task_end_flag", new TableInfo.Column("previous_sequence_task_end_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("display_pickup_window", new TableInfo.Column("display_pickup_window", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickup_task_detail_cache_time", new TableInfo.Column("pickup_task_detail_cache_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("task_detail_data_flag", new TableInfo.Column("task_detail_data_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("task_shop_data_flag", new TableInfo.Column("task_shop_data_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("is_have_order_detail", new TableInfo.Column("is_have_order_detail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("isFirstTaskOfTheDate", new TableInfo.Column("isFirstTaskOfTheDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickup_point_name", new TableInfo.Column("pickup_point_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("quick_pickup_task_id", new TableInfo.Column("quick_pickup_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("over_time", new TableInfo.Column("over_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickup_task_label", new TableInfo.Column("pickup_task_label", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("tag_list", new TableInfo.Column("tag_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pending_order_quantity", new TableInfo.Column("pending_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickedup_order_quantity", new TableInfo.Column("pickedup_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("dropoff_order_quantity", new TableInfo.Column("dropoff_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickup_complete_order_quantity", new TableInfo.Column("pickup_complete_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("handover_onhold_order_quantity", new TableInfo.Column("handover_onhold_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("rejected_time", new TableInfo.Column("rejected_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("disabled_time", new TableInfo.Column("disabled_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("shop_id", new TableInfo.Column("shop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("seller_name", new TableInfo.Column("seller_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("seller_address", new TableInfo.Column("seller_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickup_point_id", new TableInfo.Column("pickup_point_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("seller_contact", new TableInfo.Column("seller_contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("handedover_dropoff_order_quantity", new TableInfo.Column("handedover_dropoff_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("inbounded_dropoff_order_quantity", new TableInfo.Column("inbounded_dropoff_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("total_cash", new TableInfo.Column("total_cash", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("total_settlement", new TableInfo.Column("total_settlement", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pending_weight", new TableInfo.Column("pending_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pending_volume", new TableInfo.Column("pending_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickup_weight", new TableInfo.Column("pickup_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickup_volume", new TableInfo.Column("pickup_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("task_version", new TableInfo.Column("task_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pickup_point_address", new TableInfo.Column("pickup_point_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("customer_quantity", new TableInfo.Column("customer_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("total_order_quantity", new TableInfo.Column("total_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("handedover_order_quantity", new TableInfo.Column("handedover_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("total_paid_asf_amount", new TableInfo.Column("total_paid_asf_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("sp_open_hours_today", new TableInfo.Column("sp_open_hours_today", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("display_preferred_pickup_time_slot", new TableInfo.Column("display_preferred_pickup_time_slot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("closing_time_flag", new TableInfo.Column("closing_time_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("operation_time", new TableInfo.Column("operation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("route_sequence", new TableInfo.Column("route_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("trip_group_number", new TableInfo.Column("trip_group_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("trip_id", new TableInfo.Column("trip_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("stop_sequence", new TableInfo.Column("stop_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("task_type", new TableInfo.Column("task_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("assignment_type", new TableInfo.Column("assignment_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("est_arrive_time", new TableInfo.Column("est_arrive_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("asfInfoList", new TableInfo.Column("asfInfoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("task_visible_time", new TableInfo.Column("task_visible_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pup_lat", new TableInfo.Column("pup_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("pup_lng", new TableInfo.Column("pup_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("stop_address", new TableInfo.Column("stop_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("stop_lat", new TableInfo.Column("stop_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("stop_lng", new TableInfo.Column("stop_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("trip_type", new TableInfo.Column("trip_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("tripStopCount", new TableInfo.Column("tripStopCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("is_in_handover_process", new TableInfo.Column("is_in_handover_process", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("done_time", new TableInfo.Column("done_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("total_handover_order", new TableInfo.Column("total_handover_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskCacheData.put("trip_pickup_point_count", new TableInfo.Column("trip_pickup_point_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPickupTaskCacheData = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPickupTaskCacheData = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPickupTaskCacheData = new TableInfo("pickup_task_cache_data", _columnsPickupTaskCacheData, _foreignKeysPickupTaskCacheData, _indicesPickupTaskCacheData);
    // false: this table's key is the caller-supplied text pickup_task_id, not an auto id.
    _tableInfoMap.put(_infoPickupTaskCacheData, false);
    final HashMap<String, TableInfo.Column> _columnsPickupTaskShopData = new HashMap<String, TableInfo.Column>(24);
    _columnsPickupTaskShopData.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("shop_id", new TableInfo.Column("shop_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("seller_name", new TableInfo.Column("seller_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("seller_address", new TableInfo.Column("seller_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("seller_contact", new TableInfo.Column("seller_contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("customer_type", new TableInfo.Column("customer_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("pending_order_quantity", new TableInfo.Column("pending_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("pickedup_order_quantity", new TableInfo.Column("pickedup_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("on_hold_order_quantity", new TableInfo.Column("on_hold_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("pickup_weight", new TableInfo.Column("pickup_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("pickup_volume", new TableInfo.Column("pickup_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("toData", new TableInfo.Column("toData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("total_paid_asf_amount", new TableInfo.Column("total_paid_asf_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("sp_open_hours_today", new TableInfo.Column("sp_open_hours_today", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("sp_open_hours_next_week", new TableInfo.Column("sp_open_hours_next_week", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("next_week_operation_time", new TableInfo.Column("next_week_operation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("today_operation_time", new TableInfo.Column("today_operation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("asfInfoList", new TableInfo.Column("asfInfoList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("rr_tag_visible", new TableInfo.Column("rr_tag_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("in_progress_shop_count", new TableInfo.Column("in_progress_shop_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("done_shop_count", new TableInfo.Column("done_shop_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("task_shop_type", new TableInfo.Column("task_shop_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPickupTaskShopData.put("pickup_task_shop_data_cache_time", new TableInfo.Column("pickup_task_shop_data_cache_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPickupTaskShopData = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPickupTaskShopData = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoPickupTaskShopData = new TableInfo("pickup_task_shop_data", _columnsPickupTaskShopData, _foreignKeysPickupTaskShopData, _indicesPickupTaskShopData);
    // false: the key is the composite (pickup_task_id, shop_id).
    _tableInfoMap.put(_infoPickupTaskShopData, false);
    final HashMap<String, TableInfo.Column> _columnsOfflinePickupUpdateTaskPhotoBean = new HashMap<String, TableInfo.Column>(6);
    _columnsOfflinePickupUpdateTaskPhotoBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskPhotoBean.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskPhotoBean.put("local_photo_path", new TableInfo.Column("local_photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskPhotoBean.put("remote_photo_url", new TableInfo.Column("remote_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskPhotoBean.put("local_photo_type", new TableInfo.Column("local_photo_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskPhotoBean.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysOfflinePickupUpdateTaskPhotoBean = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesOfflinePickupUpdateTaskPhotoBean = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoOfflinePickupUpdateTaskPhotoBean = new TableInfo("offline_pickup_update_task_photo_bean", _columnsOfflinePickupUpdateTaskPhotoBean, _foreignKeysOfflinePickupUpdateTaskPhotoBean, _indicesOfflinePickupUpdateTaskPhotoBean);
    // true: the photo table uses the auto id.
    _tableInfoMap.put(_infoOfflinePickupUpdateTaskPhotoBean, true);
    final HashMap<String, TableInfo.Column> _columnsOfflinePickupUpdateTaskStatusBean = new HashMap<String, TableInfo.Column>(19);
    _columnsOfflinePickupUpdateTaskStatusBean.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("target_task_status", new TableInfo.Column("target_task_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("on_hold_reason_code", new TableInfo.Column("on_hold_reason_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("seller_signature_url", new TableInfo.Column("seller_signature_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("driver_signature_url", new TableInfo.Column("driver_signature_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("sign_photo_sequence", new TableInfo.Column("sign_photo_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("remote_photo_url_list", new TableInfo.Column("remote_photo_url_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("remote_sign_task_done", new TableInfo.Column("remote_sign_task_done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("out_of_area_reason", new TableInfo.Column("out_of_area_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("is_pickup_async", new TableInfo.Column("is_pickup_async", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("onhold_proof_info_list", new TableInfo.Column("onhold_proof_info_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("total_order_count", new TableInfo.Column("total_order_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupUpdateTaskStatusBean.put("multiple_task_id_list", new TableInfo.Column("multiple_task_id_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysOfflinePickupUpdateTaskStatusBean = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesOfflinePickupUpdateTaskStatusBean = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoOfflinePickupUpdateTaskStatusBean = new TableInfo("offline_pickup_update_task_status_bean", _columnsOfflinePickupUpdateTaskStatusBean, _foreignKeysOfflinePickupUpdateTaskStatusBean, _indicesOfflinePickupUpdateTaskStatusBean);
    // false: the status table is keyed by the task id, so it holds at most one row per task.
    _tableInfoMap.put(_infoOfflinePickupUpdateTaskStatusBean, false);
    final HashMap<String, TableInfo.Column> _columnsOfflinePickupOrderPickedBean = new HashMap<String, TableInfo.Column>(8);
    _columnsOfflinePickupOrderPickedBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderPickedBean.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderPickedBean.put("orders", new TableInfo.Column("orders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderPickedBean.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderPickedBean.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderPickedBean.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderPickedBean.put("return_task_summary", new TableInfo.Column("return_task_summary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderPickedBean.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysOfflinePickupOrderPickedBean = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesOfflinePickupOrderPickedBean = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoOfflinePickupOrderPickedBean = new TableInfo("offline_pickup_order_picked_bean", _columnsOfflinePickupOrderPickedBean, _foreignKeysOfflinePickupOrderPickedBean, _indicesOfflinePickupOrderPickedBean);
    // true: the picked table uses the auto id.
    _tableInfoMap.put(_infoOfflinePickupOrderPickedBean, true);
    final HashMap<String, TableInfo.Column> _columnsOfflinePickupOrderOnHoldBean = new HashMap<String, TableInfo.Column>(12);
    _columnsOfflinePickupOrderOnHoldBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderOnHoldBean.put("pickup_task_id", new TableInfo.Column("pickup_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderOnHoldBean.put("pickup_order_id_list", new TableInfo.Column("pickup_order_id_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderOnHoldBean.put("ignore_pickup_order_id_list", new TableInfo.Column("ignore_pickup_order_id_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderOnHoldBean.put("on_hold_reason", new TableInfo.Column("on_hold_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderOnHoldBean.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderOnHoldBean.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderOnHoldBean.put("shop_id", new TableInfo.Column("shop_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderOnHoldBean.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderOnHoldBean.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderOnHoldBean.put("operating_time", new TableInfo.Column("operating_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsOfflinePickupOrderOnHoldBean.put("operating_mill_time", new TableInfo.Column("operating_mill_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysOfflinePickupOrderOnHoldBean = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesOfflinePickupOrderOnHoldBean = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoOfflinePickupOrderOnHoldBean = new TableInfo("offline_pickup_order_on_hold_bean", _columnsOfflinePickupOrderOnHoldBean, _foreignKeysOfflinePickupOrderOnHoldBean, _indicesOfflinePickupOrderOnHoldBean);
    // true: the on-hold table uses the auto id. That gives four true and three false entries in
    // total.
    _tableInfoMap.put(_infoOfflinePickupOrderOnHoldBean, true);
    return _tableInfoMap;
  }

  // Maps each entity class to its table name. It gives the same pairings as the class names in the
  // validation messages, for example UpdateScanPickupOrderParams to
  // offline_pickup_order_picked_bean. A new HashMap is built on every call, so callers may change
  // it without affecting other callers.
  @Override
  public HashMap<Class<?>, String> getTableNameMap() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23282, new Class[]{}, HashMap.class);
    if (result.isSupported)
      return (HashMap<Class<?>, String>) result.result;
    final HashMap<Class<?>, String> _tableNameMap = new HashMap<Class<?>, String>();
    _tableNameMap.put(PickupOrderBean.class, "pickup_order");
    _tableNameMap.put(PickupTaskDetailBean.class, "pickup_task_cache_data");
    _tableNameMap.put(PickupShopBean.class, "pickup_task_shop_data");
    _tableNameMap.put(OfflineUpdateTaskPhotoBean.class, "offline_pickup_update_task_photo_bean");
    _tableNameMap.put(OfflineUpdateTaskStatusBean.class, "offline_pickup_update_task_status_bean");
    _tableNameMap.put(UpdateScanPickupOrderParams.class, "offline_pickup_order_picked_bean");
    _tableNameMap.put(OnHoldPickupOrderParams.class, "offline_pickup_order_on_hold_bean");
    return _tableNameMap;
  }

  // For each entity class, gives the key column names in key order, paired with whether the key is
  // auto-incremented. Lookups use the entity classes, not the DAO interfaces used in
  // getRequiredTypeConverters.
  @Override
  public HashMap<Class<?>, Pair<List<String>, Boolean>> getTablePrimaryKeyMap() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23283, new Class[]{}, HashMap.class);
    if (result.isSupported)
      return (HashMap<Class<?>, Pair<List<String>, Boolean>>) result.result;
    final HashMap<Class<?>, Pair<List<String>, Boolean>> _tablePrimaryKeyMap = new HashMap<Class<?>, Pair<List<String>, Boolean>>();
    // A single key column, id, with the auto flag true. An insert that leaves id at 0 gets its
    // value from SQLite.
    _tablePrimaryKeyMap.put(com.dalveren.spx.pickup.bean.PickupOrderBean.class, Pair.create(Arrays.asList("id"), true));
    // The key is the text column pickup_task_id and the flag is false, so the caller must supply
    // the key.
    _tablePrimaryKeyMap.put(com.dalveren.spx.pickup.bean.PickupTaskDetailBean.class, Pair.create(Arrays.asList("pickup_task_id"), false));
    // The list order (pickup_task_id, then shop_id) matches the key positions 1 and 2 used in the
    // TableInfo columns. Code that builds a WHERE clause from this list should bind values in that
    // same order.
    _tablePrimaryKeyMap.put(com.dalveren.spx.pickup.bean.shop.PickupShopBean.class, Pair.create(Arrays.asList("pickup_task_id", "shop_id"), false));
    _tablePrimaryKeyMap.put(com.dalveren.spx.pickup.bean.offline.OfflineUpdateTaskPhotoBean.class, Pair.create(Arrays.asList("id"), true));
    // Keyed by task id with no auto increment, the same as the task-detail table.
    _tablePrimaryKeyMap.put(com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean.class, Pair.create(Arrays.asList("pickup_task_id"), false));
    _tablePrimaryKeyMap.put(com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams.class, Pair.create(Arrays.asList("id"), true));
    // The last of four auto-id tables. A new entity must get a line here, in getTableNameMap and
    // in getTableInfoMap.
    _tablePrimaryKeyMap.put(com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams.class, Pair.create(Arrays.asList("id"), true));
    return _tablePrimaryKeyMap;
  }
}
