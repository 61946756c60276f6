/*
 * Defines an eight-table SQLite schema for proof photos and videos, photo recovery, offline fleet
 * order sync and per-delivery-order CPF and OTP records, and hands out one lazily built DAO per
 * table. createOpenHelper wires a RoomOpenHelper delegate that creates the tables on a new file,
 * stamps an identity hash into room_master_table, and checks live tables against expected column
 * sets after migrations. The same schema is spelled out in createAllTables, onValidateSchema and
 * getTableInfoMap, so a column change must be made in all three and in the hash. Each overriding
 * method of the outer class first asks PatchProxy.proxy for a substitute result and runs its own
 * body only when none is supported.
 */
package com.dalveren.spx.proof.repo;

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
import com.dalveren.spx.base.bean.delivery.RecipientCpfInfoBean;
import com.dalveren.spx.base.bean.delivery.RecipientCpfInfoBeanDefaultDao_Impl;
import com.dalveren.spx.base.bean.delivery.RecipientOtpTimesBean;
import com.dalveren.spx.base.bean.delivery.RecipientOtpTimesBeanDefaultDao_Impl;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBeanDefaultDao_Impl;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBeanDefaultDao_Impl;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;
import com.dalveren.spx.proof.bean.UploadVideoLocalBeanDefaultDao_Impl;
import com.dalveren.spx.proof.legacy.bean.PhotoRecoveryDao_Impl;
import com.dalveren.spx.proof.legacy.bean.PhotoRecoveryLocalBean;
import com.dalveren.spx.proof.legacy.bean.RecipientUpdateBean;
import com.dalveren.spx.proof.legacy.bean.RecipientUpdateDao_Impl;
import com.dalveren.spx.proof.legacy.bean.VideoRecipientBean;
import com.dalveren.spx.proof.legacy.bean.VideoRecipientDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract database type ProofPersistentDatabase: the DAO getters and the table,
 * key and type-converter maps all answer for the same eight tables. The unchecked suppression
 * covers the casts of PatchProxy results to generic collection types, which cannot be checked at
 * run time; a substitute of the wrong element type would surface as a ClassCastException only
 * where a caller reads the collection.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProofPersistentDatabase_Impl extends ProofPersistentDatabase {
  // Static and never assigned in this class, so its value is whatever outside code stores. It is
  // the third argument of every PatchProxy.proxy call here, so one value governs all instances of
  // this class at once.
  public static ChangeQuickRedirect changeQuickRedirect;

  // Lazily created DAO for photo_recovery, read and written only by getPhotoRecoveryDao. volatile
  // lets the unsynchronized null check there see a reference published by another thread, so the
  // double-checked locking builds at most one DAO per database instance.
  public volatile PhotoRecoveryLocalBean.PhotoRecoveryDao _photoRecoveryDao;

  // Cache for the fleet_order_offline_sync DAO; getFleetOrderSyncDao is its sole reader and
  // writer, using the same volatile double-checked pattern as the other DAO fields.
  public volatile FleetOrderOfflineSyncBean.DefaultDao _fleetOrderOfflineSyncDao;

  // Cache for the upload_photo DAO, filled on the first call to getUploadPhotoDao and kept for the
  // life of this database object.
  public volatile UploadPhotoLocalBean.DefaultDao _uploadPhotoDao;

  // Cache for the have_recipient_update DAO; the table name differs from the field name, and
  // getTableNameMap is where the bean class is tied to that table.
  public volatile RecipientUpdateBean.RecipientUpdateDao _recipientUpdateDao;

  // Cache for the upload_video DAO, owned by getUploadVideoDao.
  public volatile UploadVideoLocalBean.DefaultDao _uploadVideoDao;

  // Cache for the video_recipient DAO, owned by getVideoRecipientDao.
  public volatile VideoRecipientBean.VideoRecipientDao _videoRecipientDao;

  // Cache for the delivery_order_cpf_info DAO, owned by getRecipientCpfInfoDao.
  public volatile RecipientCpfInfoBean.DefaultDao _recipientCpfInfoDao;

  // Cache for the delivery_order_otp_input_times_info DAO, owned by getRecipientOtpTimesDao. None
  // of these eight fields is ever reset to null, so a DAO lives as long as this instance.
  public volatile RecipientOtpTimesBean.DefaultDao _recipientOtpTimesDao;

  // Builds the SQLite open helper Room uses for every connection to this database. It wraps the
  // schema delegate below in a RoomOpenHelper, which decides on open whether to create, migrate or
  // only check the schema; the helper itself comes from the factory carried in the configuration,
  // so the SQLite backend is chosen by whoever built that configuration.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Every PatchProxy.proxy call in this class passes the method's arguments, this instance, the
    // shared redirect field, false, an integer that differs for every method, the parameter types
    // and the return type.
    PatchProxyResult _result = PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 9458,
        new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
    // When the proxy reports support, its result is cast and returned at once and none of the
    // schema setup below is built; a result of another type would fail here with
    // ClassCastException.
    if (_result.isSupported) {
      return (SupportSQLiteOpenHelper) _result.result;
    }
    // The argument 1 is the schema version RoomOpenHelper compares with the version stored in the
    // file. Raising it without a migration for the step makes Room fail on open or, if destructive
    // fallback is configured, drop and recreate every table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // photo_recovery is keyed by photoPath, which is TEXT NOT NULL, so each path has at most
        // one row and a second insert for the same path conflicts with the key; every numeric
        // column is NOT NULL, so a value must always be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_recovery` (`photoPath` TEXT NOT NULL, `photoUrl` TEXT, `userId` TEXT, `firstUploadMillis` INTEGER NOT NULL, `lastUploadMillis` INTEGER NOT NULL, `lastUploadVersion` INTEGER NOT NULL, `recoveryCount` INTEGER NOT NULL, `failCount` INTEGER NOT NULL, PRIMARY KEY(`photoPath`))");
        // fleet_order_offline_sync holds 45 columns keyed by sls_tracking_number, one row per
        // tracking number. recipient_relationship is the only INTEGER column here that may be
        // NULL; the REAL columns cod_amount, signature_lat and signature_lng are NOT NULL, so a
        // missing value has to be stored as some number rather than NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fleet_order_offline_sync` (`sls_tracking_number` TEXT NOT NULL, `driver_id` TEXT, `order_type` INTEGER NOT NULL, `order_account` INTEGER NOT NULL, `status` INTEGER NOT NULL, `payment_method` TEXT, `cod_amount` REAL NOT NULL, `buyer_name` TEXT, `buyer_phone` TEXT, `buyer_address` TEXT, `buyer_format_address` TEXT, `buyer_addr_tag` INTEGER NOT NULL, `offline_time` INTEGER NOT NULL, `target_status` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, `recipient_remark` TEXT, `recipient_sequence` INTEGER NOT NULL, `signature_lat` REAL NOT NULL, `signature_lng` REAL NOT NULL, `multiple_ids` TEXT, `signature_file_path` TEXT, `recipient_type` INTEGER NOT NULL, `recipient_relationship` INTEGER, `recipient_name` TEXT, `contactless_flag` INTEGER NOT NULL, `proof_rule_id` INTEGER NOT NULL, `rule_update_time` INTEGER NOT NULL, `net_status` INTEGER NOT NULL, `confirm_time` INTEGER NOT NULL, `on_hold_reason` INTEGER NOT NULL, `reschedule_time` TEXT, `cross_region_reason` INTEGER NOT NULL, `cross_region_check_attachment` TEXT, `sp_order` INTEGER NOT NULL, `first_pre_url` TEXT, `track_photo_count` INTEGER NOT NULL, `track_video_count` INTEGER NOT NULL, `blur_exception_flag` INTEGER NOT NULL, `extra_photo_count` INTEGER NOT NULL, `report_group_name` TEXT, `recipientCpf` TEXT, `is_main_order` INTEGER NOT NULL, `recipient_document_type` INTEGER NOT NULL, `recipient_document` TEXT, `recipient_otp` TEXT, PRIMARY KEY(`sls_tracking_number`))");
        // upload_photo uses INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out ids that are
        // never reused, even after rows are deleted, by recording the highest id in
        // sqlite_sequence. It is also the only table that carries an index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoPath` TEXT, `photoType` INTEGER NOT NULL, `photoQuality` INTEGER NOT NULL, `userId` TEXT, `sequenceNumber` INTEGER NOT NULL, `trackingNumber` TEXT, `orderType` INTEGER NOT NULL, `uploadFilename` TEXT, `signature` INTEGER NOT NULL, `status` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `shooting_time` INTEGER NOT NULL, `photo_from` INTEGER NOT NULL, `failCount` INTEGER NOT NULL, `recentUploadTimeMillis` INTEGER NOT NULL, `multiple_ids` TEXT, `photo_url` TEXT, `pre_photo_url` TEXT, `photo_face_blur` INTEGER NOT NULL, `video_first_frame` INTEGER NOT NULL, `is_offline` INTEGER NOT NULL, `track_reported` INTEGER NOT NULL, `photo_watermark_type` INTEGER NOT NULL, `photo_black_flag` TEXT, `qpt_task_id` TEXT, `enqueue_millis` INTEGER NOT NULL, `last_report_day` INTEGER NOT NULL, `required_network` INTEGER NOT NULL, `isUpdatedRecipient` INTEGER NOT NULL, `hasReportRecipientBizError` INTEGER NOT NULL, `attachProofStartMillis` INTEGER NOT NULL, `track_photo_count` INTEGER NOT NULL, `track_video_count` INTEGER NOT NULL, `total_order_count` INTEGER NOT NULL, `awb_code_list` TEXT, `first_mile_async` INTEGER NOT NULL, `first_mile_async_type` INTEGER NOT NULL, `first_mile_order_on_hold_reason` INTEGER NOT NULL, `handshake_order_list` TEXT, `data_fix` INTEGER NOT NULL)");
        // The unique index stops two rows sharing a non-null photoPath; because photoPath may be
        // NULL and SQLite treats NULLs as distinct in a unique index, any number of rows without a
        // path are allowed. onValidateSchema and getTableInfoMap expect exactly this index name
        // and column.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_upload_photo_photoPath` ON `upload_photo` (`photoPath`)");
        // have_recipient_update stores three photo slots plus extra_photo_list and a signature;
        // only the first slot has a black_flag column, and every lat, lng, shooting_time and
        // photo_from column is NOT NULL, so an empty slot still carries numbers. Its id
        // autoincrements like the upload_photo id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `have_recipient_update` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackingNumber` TEXT, `userId` TEXT, `orderType` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL, `multiple_ids` TEXT, `photo1_url` TEXT, `photo1_path` TEXT, `photo1_lat` REAL NOT NULL, `photo1_lng` REAL NOT NULL, `photo1_shooting_time` INTEGER NOT NULL, `photo1_photo_from` INTEGER NOT NULL, `photo1_black_flag` TEXT, `photo2_url` TEXT, `photo2_path` TEXT, `photo2_lat` REAL NOT NULL, `photo2_lng` REAL NOT NULL, `photo2_shooting_time` INTEGER NOT NULL, `photo2_photo_from` INTEGER NOT NULL, `photo3_url` TEXT, `photo3_path` TEXT, `photo3_lat` REAL NOT NULL, `photo3_lng` REAL NOT NULL, `photo3_shooting_time` INTEGER NOT NULL, `photo3_photo_from` INTEGER NOT NULL, `extra_photo_list` TEXT, `signature_url` TEXT, `signature_path` TEXT, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `failCount` INTEGER NOT NULL, `abnormalFlag` INTEGER NOT NULL)");
        // upload_video keeps several path and duration pairs per video; each duration is NOT NULL
        // while each path may be NULL, so an absent file shows up as a NULL path beside a numeric
        // duration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_total_path` TEXT, `video_total_duration` INTEGER NOT NULL, `video_recorded_path` TEXT, `video_recorded_duration` INTEGER NOT NULL, `video_download_path` TEXT, `video_download_duration` INTEGER NOT NULL, `video_uploading_path` TEXT, `video_s3_url` TEXT, `video_first_frame_path` TEXT, `userId` TEXT, `trackingNumber` TEXT, `status` INTEGER NOT NULL, `video_lat` REAL NOT NULL, `video_lng` REAL NOT NULL, `record_time` INTEGER NOT NULL, `recentUploadTimeMillis` INTEGER NOT NULL, `recentModifyTimeMillis` INTEGER NOT NULL, `multiple_ids` TEXT, `failCount` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL, `compress_status` INTEGER NOT NULL, `has_reject_unbox` INTEGER NOT NULL)");
        // video_recipient has ten columns keyed by an autoincrement id and nothing else unique, so
        // several rows may share the same trackingNumber.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_recipient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `trackingNumber` TEXT, `video_recipient_lat` REAL NOT NULL, `video_recipient_lng` REAL NOT NULL, `video_recipient_ctime` INTEGER NOT NULL, `video_recipient_url` TEXT, `video_first_frame_photo_url` TEXT, `video_recipient_duration` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL)");
        // delivery_order_cpf_info is keyed by delivery_order_id TEXT NOT NULL, giving one row per
        // order id; apart from the key only m_time is NOT NULL, so every other field may be
        // absent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_order_cpf_info` (`delivery_order_id` TEXT NOT NULL, `assignment_task_id` TEXT, `recipient_cpf` TEXT, `receiver_name` TEXT, `receiver_phone` TEXT, `receiver_address` TEXT, `m_time` INTEGER NOT NULL, `recipient_rg` TEXT, PRIMARY KEY(`delivery_order_id`))");
        // delivery_order_otp_input_times_info uses the same key column as delivery_order_cpf_info,
        // but neither table references the other, so a row in one needs no matching row in the
        // other; both its numbers are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_order_otp_input_times_info` (`delivery_order_id` TEXT NOT NULL, `input_otp_time` INTEGER NOT NULL, `m_time` INTEGER NOT NULL, PRIMARY KEY(`delivery_order_id`))");
        // room_master_table is Room's own bookkeeping table; it appears in neither dropAllTables,
        // clearAllTables nor the invalidation tracker list, so it survives every clearing path in
        // this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under one id, so running this again after
        // dropAllTables overwrites the old hash instead of adding a row. The stored string must
        // equal the identity hash passed to RoomOpenHelper after this delegate; on later opens
        // Room compares them and rejects a file whose hash matches neither that value nor the
        // legacy hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e49ce91b3ebf639c5340a8ddec970556')");
      }

      // Called by Room when it falls back to destructive migration: every entity table is dropped,
      // then createAllTables builds them again empty. No table declares foreign keys, so the drop
      // order does not matter.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `photo_recovery`");
        _db.execSQL("DROP TABLE IF EXISTS `fleet_order_offline_sync`");
        _db.execSQL("DROP TABLE IF EXISTS `upload_photo`");
        _db.execSQL("DROP TABLE IF EXISTS `have_recipient_update`");
        _db.execSQL("DROP TABLE IF EXISTS `upload_video`");
        _db.execSQL("DROP TABLE IF EXISTS `video_recipient`");
        _db.execSQL("DROP TABLE IF EXISTS `delivery_order_cpf_info`");
        _db.execSQL("DROP TABLE IF EXISTS `delivery_order_otp_input_times_info`");
        // Callbacks hear onDestructiveMigration only after all drops have run, so they see a
        // database with no entity tables. mCallbacks is null when no callback was registered, and
        // the cached size assumes the list does not change during the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on the creation path only, not after a
      // destructive rebuild, so callback onCreate work runs once per newly created file.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The null check is needed because mCallbacks stays null when the builder received no
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each open after the hash check and any migration. mDatabase is assigned first so
      // the tracker setup and the callbacks that follow can already reach this connection through
      // the database object.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up the invalidation tracker built by createInvalidationTracker on this connection,
        // which it needs before observers can be told about writes to the eight tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run last, once mDatabase and the tracker are both in place.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes Room's FTS content sync
      // triggers so migrations can alter tables; this schema declares no virtual tables, and
      // onPostMigrate, where such triggers would be restored, is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each live table against the columns, foreign keys and indices the entities expect,
      // in a set order, and returns at the first mismatch. RoomOpenHelper calls it after
      // migrations and treats a false result as a failed migration, raising an error that carries
      // the message built here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column maps are keyed by column name, so columns are matched by name and their order in
        // the table plays no part.
        final HashMap<String, TableInfo.Column> _columnsPhotoRecovery = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, SQL type, notNull, primary-key position, default value and
        // origin. photoPath is TEXT, NOT NULL and position 1, the only key column; position 0 on
        // the other columns means they are outside the key, and a null default means no DEFAULT
        // clause is expected.
        _columnsPhotoRecovery.put("photoPath", new TableInfo.Column("photoPath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // photoUrl and userId are expected nullable, matching their bare TEXT declarations in
        // createAllTables; changing only one side makes validation fail.
        _columnsPhotoRecovery.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoRecovery.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoRecovery.put("firstUploadMillis", new TableInfo.Column("firstUploadMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoRecovery.put("lastUploadMillis", new TableInfo.Column("lastUploadMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoRecovery.put("lastUploadVersion", new TableInfo.Column("lastUploadVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoRecovery.put("recoveryCount", new TableInfo.Column("recoveryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoRecovery.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: photo_recovery is expected to carry no foreign keys and no indices, so these
        // stay empty unless the DDL gains them as well.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoRecovery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoRecovery = new HashSet<TableInfo.Index>(0);
        // The expected description built from the maps above; it is the left side of the
        // comparison and the Expected part of any failure message.
        final TableInfo _infoPhotoRecovery = new TableInfo("photo_recovery", _columnsPhotoRecovery, _foreignKeysPhotoRecovery, _indicesPhotoRecovery);
        // TableInfo.read describes the live table in the same form, so the comparison sees what a
        // migration actually left on disk rather than what the DDL intended.
        final TableInfo _existingPhotoRecovery = TableInfo.read(_db, "photo_recovery");
        // The comparison goes through DatabaseUtils.equals with the database from getRoomDatabase
        // instead of TableInfo.equals, so the rule that decides a match lives in that helper.
        if (!DatabaseUtils.equals(_infoPhotoRecovery, _existingPhotoRecovery, ProofPersistentDatabase_Impl.this.getRoomDatabase())) {
          // The message names the table and its entity class, then prints both descriptions so a
          // failed migration shows expected and found side by side.
          return new RoomOpenHelper.ValidationResult(false, "photo_recovery(com.dalveren.spx.proof.legacy.bean.PhotoRecoveryLocalBean).\n"
                  + " Expected:\n" + _infoPhotoRecovery + "\n"
                  + " Found:\n" + _existingPhotoRecovery);
        }
        // fleet_order_offline_sync expects 45 columns, the widest table; every name and flag below
        // has to mirror the CREATE TABLE text for that table.
        final HashMap<String, TableInfo.Column> _columnsFleetOrderOfflineSync = new HashMap<String, TableInfo.Column>(45);
        // sls_tracking_number is NOT NULL and key position 1, the only key column, so no composite
        // key is expected.
        _columnsFleetOrderOfflineSync.put("sls_tracking_number", new TableInfo.Column("sls_tracking_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("driver_id", new TableInfo.Column("driver_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("order_account", new TableInfo.Column("order_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cod_amount is expected as REAL and NOT NULL; the validated type is the SQL type name, so
        // a migration that stored it as TEXT or INTEGER would be caught here.
        _columnsFleetOrderOfflineSync.put("cod_amount", new TableInfo.Column("cod_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("buyer_name", new TableInfo.Column("buyer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("buyer_phone", new TableInfo.Column("buyer_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("buyer_address", new TableInfo.Column("buyer_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("buyer_format_address", new TableInfo.Column("buyer_format_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("buyer_addr_tag", new TableInfo.Column("buyer_addr_tag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("offline_time", new TableInfo.Column("offline_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("target_status", new TableInfo.Column("target_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("recipient_remark", new TableInfo.Column("recipient_remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("recipient_sequence", new TableInfo.Column("recipient_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("signature_lat", new TableInfo.Column("signature_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("signature_lng", new TableInfo.Column("signature_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("multiple_ids", new TableInfo.Column("multiple_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("signature_file_path", new TableInfo.Column("signature_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("recipient_type", new TableInfo.Column("recipient_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // recipient_relationship is the one INTEGER column expected to accept NULL, matching its
        // declaration without NOT NULL.
        _columnsFleetOrderOfflineSync.put("recipient_relationship", new TableInfo.Column("recipient_relationship", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("recipient_name", new TableInfo.Column("recipient_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("contactless_flag", new TableInfo.Column("contactless_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("proof_rule_id", new TableInfo.Column("proof_rule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("rule_update_time", new TableInfo.Column("rule_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("net_status", new TableInfo.Column("net_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("confirm_time", new TableInfo.Column("confirm_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("on_hold_reason", new TableInfo.Column("on_hold_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("reschedule_time", new TableInfo.Column("reschedule_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("cross_region_reason", new TableInfo.Column("cross_region_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("cross_region_check_attachment", new TableInfo.Column("cross_region_check_attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("sp_order", new TableInfo.Column("sp_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("first_pre_url", new TableInfo.Column("first_pre_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("track_photo_count", new TableInfo.Column("track_photo_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("track_video_count", new TableInfo.Column("track_video_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("blur_exception_flag", new TableInfo.Column("blur_exception_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("extra_photo_count", new TableInfo.Column("extra_photo_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("report_group_name", new TableInfo.Column("report_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // recipientCpf is camelCase among snake_case names; names are compared exactly as given,
        // so renaming it to match the others breaks validation unless the DDL and the bean change
        // with it.
        _columnsFleetOrderOfflineSync.put("recipientCpf", new TableInfo.Column("recipientCpf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("is_main_order", new TableInfo.Column("is_main_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("recipient_document_type", new TableInfo.Column("recipient_document_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("recipient_document", new TableInfo.Column("recipient_document", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFleetOrderOfflineSync.put("recipient_otp", new TableInfo.Column("recipient_otp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFleetOrderOfflineSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFleetOrderOfflineSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFleetOrderOfflineSync = new TableInfo("fleet_order_offline_sync", _columnsFleetOrderOfflineSync, _foreignKeysFleetOrderOfflineSync, _indicesFleetOrderOfflineSync);
        // Reached only after photo_recovery matched; each later table is checked only when every
        // earlier one passed.
        final TableInfo _existingFleetOrderOfflineSync = TableInfo.read(_db, "fleet_order_offline_sync");
        if (!DatabaseUtils.equals(_infoFleetOrderOfflineSync, _existingFleetOrderOfflineSync, ProofPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "fleet_order_offline_sync(com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean).\n"
                  + " Expected:\n" + _infoFleetOrderOfflineSync + "\n"
                  + " Found:\n" + _existingFleetOrderOfflineSync);
        }
        // upload_photo expects 42 columns with id as the key; AUTOINCREMENT is not part of a
        // column description, so this check cannot tell whether a migrated table kept it.
        final HashMap<String, TableInfo.Column> _columnsUploadPhoto = new HashMap<String, TableInfo.Column>(42);
        _columnsUploadPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // photoPath is expected nullable even though a unique index covers it, consistent with the
        // DDL and allowing many rows without a path.
        _columnsUploadPhoto.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("photoType", new TableInfo.Column("photoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("photoQuality", new TableInfo.Column("photoQuality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("trackingNumber", new TableInfo.Column("trackingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("orderType", new TableInfo.Column("orderType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("uploadFilename", new TableInfo.Column("uploadFilename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("signature", new TableInfo.Column("signature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("shooting_time", new TableInfo.Column("shooting_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("photo_from", new TableInfo.Column("photo_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("recentUploadTimeMillis", new TableInfo.Column("recentUploadTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("multiple_ids", new TableInfo.Column("multiple_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("pre_photo_url", new TableInfo.Column("pre_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("photo_face_blur", new TableInfo.Column("photo_face_blur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("video_first_frame", new TableInfo.Column("video_first_frame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("is_offline", new TableInfo.Column("is_offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("track_reported", new TableInfo.Column("track_reported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("photo_watermark_type", new TableInfo.Column("photo_watermark_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("photo_black_flag", new TableInfo.Column("photo_black_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("qpt_task_id", new TableInfo.Column("qpt_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("enqueue_millis", new TableInfo.Column("enqueue_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("last_report_day", new TableInfo.Column("last_report_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("required_network", new TableInfo.Column("required_network", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("isUpdatedRecipient", new TableInfo.Column("isUpdatedRecipient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("hasReportRecipientBizError", new TableInfo.Column("hasReportRecipientBizError", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("attachProofStartMillis", new TableInfo.Column("attachProofStartMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("track_photo_count", new TableInfo.Column("track_photo_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("track_video_count", new TableInfo.Column("track_video_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("total_order_count", new TableInfo.Column("total_order_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("awb_code_list", new TableInfo.Column("awb_code_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("first_mile_async", new TableInfo.Column("first_mile_async", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("first_mile_async_type", new TableInfo.Column("first_mile_async_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("first_mile_order_on_hold_reason", new TableInfo.Column("first_mile_order_on_hold_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("handshake_order_list", new TableInfo.Column("handshake_order_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadPhoto.put("data_fix", new TableInfo.Column("data_fix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadPhoto = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the single expected index; a live table with an extra index or without
        // this one yields a different set.
        final HashSet<TableInfo.Index> _indicesUploadPhoto = new HashSet<TableInfo.Index>(1);
        // The expected index has the exact name created in createAllTables, unique true, the
        // single column photoPath and ascending order, so a migration must create the index under
        // this name and not just an equivalent one.
        _indicesUploadPhoto.add(new TableInfo.Index("index_upload_photo_photoPath", true, Arrays.asList("photoPath"), Arrays.asList("ASC")));
        final TableInfo _infoUploadPhoto = new TableInfo("upload_photo", _columnsUploadPhoto, _foreignKeysUploadPhoto, _indicesUploadPhoto);
        final TableInfo _existingUploadPhoto = TableInfo.read(_db, "upload_photo");
        if (!DatabaseUtils.equals(_infoUploadPhoto, _existingUploadPhoto, ProofPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "upload_photo(com.dalveren.spx.proof.bean.UploadPhotoLocalBean).\n"
                  + " Expected:\n" + _infoUploadPhoto + "\n"
                  + " Found:\n" + _existingUploadPhoto);
        }
        // have_recipient_update expects 32 columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsRecipientUpdate = new HashMap<String, TableInfo.Column>(32);
        _columnsRecipientUpdate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("trackingNumber", new TableInfo.Column("trackingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("orderType", new TableInfo.Column("orderType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("multiple_ids", new TableInfo.Column("multiple_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo1_url", new TableInfo.Column("photo1_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo1_path", new TableInfo.Column("photo1_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo1_lat", new TableInfo.Column("photo1_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo1_lng", new TableInfo.Column("photo1_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo1_shooting_time", new TableInfo.Column("photo1_shooting_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo1_photo_from", new TableInfo.Column("photo1_photo_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // photo1_black_flag has no counterpart for photo2 or photo3; the expected columns mirror
        // that asymmetry in the DDL.
        _columnsRecipientUpdate.put("photo1_black_flag", new TableInfo.Column("photo1_black_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo2_url", new TableInfo.Column("photo2_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo2_path", new TableInfo.Column("photo2_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo2_lat", new TableInfo.Column("photo2_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo2_lng", new TableInfo.Column("photo2_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo2_shooting_time", new TableInfo.Column("photo2_shooting_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo2_photo_from", new TableInfo.Column("photo2_photo_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo3_url", new TableInfo.Column("photo3_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo3_path", new TableInfo.Column("photo3_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo3_lat", new TableInfo.Column("photo3_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo3_lng", new TableInfo.Column("photo3_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo3_shooting_time", new TableInfo.Column("photo3_shooting_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("photo3_photo_from", new TableInfo.Column("photo3_photo_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("extra_photo_list", new TableInfo.Column("extra_photo_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("signature_url", new TableInfo.Column("signature_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("signature_path", new TableInfo.Column("signature_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecipientUpdate.put("abnormalFlag", new TableInfo.Column("abnormalFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecipientUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecipientUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecipientUpdate = new TableInfo("have_recipient_update", _columnsRecipientUpdate, _foreignKeysRecipientUpdate, _indicesRecipientUpdate);
        final TableInfo _existingRecipientUpdate = TableInfo.read(_db, "have_recipient_update");
        if (!DatabaseUtils.equals(_infoRecipientUpdate, _existingRecipientUpdate, ProofPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "have_recipient_update(com.dalveren.spx.proof.legacy.bean.RecipientUpdateBean).\n"
                  + " Expected:\n" + _infoRecipientUpdate + "\n"
                  + " Found:\n" + _existingRecipientUpdate);
        }
        // upload_video expects 23 columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsUploadVideo = new HashMap<String, TableInfo.Column>(23);
        _columnsUploadVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("video_total_path", new TableInfo.Column("video_total_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Durations are expected as NOT NULL INTEGER and paths as nullable TEXT, mirroring the
        // pairs in the DDL.
        _columnsUploadVideo.put("video_total_duration", new TableInfo.Column("video_total_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("video_recorded_path", new TableInfo.Column("video_recorded_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("video_recorded_duration", new TableInfo.Column("video_recorded_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("video_download_path", new TableInfo.Column("video_download_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("video_download_duration", new TableInfo.Column("video_download_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("video_uploading_path", new TableInfo.Column("video_uploading_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("video_s3_url", new TableInfo.Column("video_s3_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("video_first_frame_path", new TableInfo.Column("video_first_frame_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("trackingNumber", new TableInfo.Column("trackingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("video_lat", new TableInfo.Column("video_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("video_lng", new TableInfo.Column("video_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("record_time", new TableInfo.Column("record_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("recentUploadTimeMillis", new TableInfo.Column("recentUploadTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("recentModifyTimeMillis", new TableInfo.Column("recentModifyTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("multiple_ids", new TableInfo.Column("multiple_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("compress_status", new TableInfo.Column("compress_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadVideo.put("has_reject_unbox", new TableInfo.Column("has_reject_unbox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadVideo = new TableInfo("upload_video", _columnsUploadVideo, _foreignKeysUploadVideo, _indicesUploadVideo);
        final TableInfo _existingUploadVideo = TableInfo.read(_db, "upload_video");
        if (!DatabaseUtils.equals(_infoUploadVideo, _existingUploadVideo, ProofPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "upload_video(com.dalveren.spx.proof.bean.UploadVideoLocalBean).\n"
                  + " Expected:\n" + _infoUploadVideo + "\n"
                  + " Found:\n" + _existingUploadVideo);
        }
        // video_recipient expects 10 columns keyed by id and, as in the DDL, no index on
        // trackingNumber.
        final HashMap<String, TableInfo.Column> _columnsVideoRecipient = new HashMap<String, TableInfo.Column>(10);
        _columnsVideoRecipient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoRecipient.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoRecipient.put("trackingNumber", new TableInfo.Column("trackingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // video_recipient_lat and video_recipient_lng are REAL NOT NULL, as is every lat and lng
        // column in this schema.
        _columnsVideoRecipient.put("video_recipient_lat", new TableInfo.Column("video_recipient_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoRecipient.put("video_recipient_lng", new TableInfo.Column("video_recipient_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoRecipient.put("video_recipient_ctime", new TableInfo.Column("video_recipient_ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoRecipient.put("video_recipient_url", new TableInfo.Column("video_recipient_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoRecipient.put("video_first_frame_photo_url", new TableInfo.Column("video_first_frame_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoRecipient.put("video_recipient_duration", new TableInfo.Column("video_recipient_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoRecipient.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoRecipient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoRecipient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoRecipient = new TableInfo("video_recipient", _columnsVideoRecipient, _foreignKeysVideoRecipient, _indicesVideoRecipient);
        final TableInfo _existingVideoRecipient = TableInfo.read(_db, "video_recipient");
        if (!DatabaseUtils.equals(_infoVideoRecipient, _existingVideoRecipient, ProofPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "video_recipient(com.dalveren.spx.proof.legacy.bean.VideoRecipientBean).\n"
                  + " Expected:\n" + _infoVideoRecipient + "\n"
                  + " Found:\n" + _existingVideoRecipient);
        }
        // delivery_order_cpf_info expects 8 columns keyed by the TEXT delivery_order_id.
        final HashMap<String, TableInfo.Column> _columnsDeliveryOrderCpfInfo = new HashMap<String, TableInfo.Column>(8);
        // delivery_order_id is TEXT, NOT NULL and key position 1, exactly as the DDL for this
        // table declares.
        _columnsDeliveryOrderCpfInfo.put("delivery_order_id", new TableInfo.Column("delivery_order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOrderCpfInfo.put("assignment_task_id", new TableInfo.Column("assignment_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOrderCpfInfo.put("recipient_cpf", new TableInfo.Column("recipient_cpf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOrderCpfInfo.put("receiver_name", new TableInfo.Column("receiver_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOrderCpfInfo.put("receiver_phone", new TableInfo.Column("receiver_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOrderCpfInfo.put("receiver_address", new TableInfo.Column("receiver_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // m_time is the only NOT NULL column besides the key.
        _columnsDeliveryOrderCpfInfo.put("m_time", new TableInfo.Column("m_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOrderCpfInfo.put("recipient_rg", new TableInfo.Column("recipient_rg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryOrderCpfInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryOrderCpfInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryOrderCpfInfo = new TableInfo("delivery_order_cpf_info", _columnsDeliveryOrderCpfInfo, _foreignKeysDeliveryOrderCpfInfo, _indicesDeliveryOrderCpfInfo);
        final TableInfo _existingDeliveryOrderCpfInfo = TableInfo.read(_db, "delivery_order_cpf_info");
        if (!DatabaseUtils.equals(_infoDeliveryOrderCpfInfo, _existingDeliveryOrderCpfInfo, ProofPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_order_cpf_info(com.dalveren.spx.base.bean.delivery.RecipientCpfInfoBean).\n"
                  + " Expected:\n" + _infoDeliveryOrderCpfInfo + "\n"
                  + " Found:\n" + _existingDeliveryOrderCpfInfo);
        }
        // delivery_order_otp_input_times_info expects 3 columns, the narrowest table.
        final HashMap<String, TableInfo.Column> _columnsDeliveryOrderOtpInputTimesInfo = new HashMap<String, TableInfo.Column>(3);
        // Same key column definition as the CPF table, so both tables accept the same order ids.
        _columnsDeliveryOrderOtpInputTimesInfo.put("delivery_order_id", new TableInfo.Column("delivery_order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOrderOtpInputTimesInfo.put("input_otp_time", new TableInfo.Column("input_otp_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryOrderOtpInputTimesInfo.put("m_time", new TableInfo.Column("m_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryOrderOtpInputTimesInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryOrderOtpInputTimesInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryOrderOtpInputTimesInfo = new TableInfo("delivery_order_otp_input_times_info", _columnsDeliveryOrderOtpInputTimesInfo, _foreignKeysDeliveryOrderOtpInputTimesInfo, _indicesDeliveryOrderOtpInputTimesInfo);
        final TableInfo _existingDeliveryOrderOtpInputTimesInfo = TableInfo.read(_db, "delivery_order_otp_input_times_info");
        if (!DatabaseUtils.equals(_infoDeliveryOrderOtpInputTimesInfo, _existingDeliveryOrderOtpInputTimesInfo, ProofPersistentDatabase_Impl.this.getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_order_otp_input_times_info(com.dalveren.spx.base.bean.delivery.RecipientOtpTimesBean).\n"
                  + " Expected:\n" + _infoDeliveryOrderOtpInputTimesInfo + "\n"
                  + " Found:\n" + _existingDeliveryOrderOtpInputTimesInfo);
        }
        // Reached only when all eight tables matched; true with a null message lets RoomOpenHelper
        // finish opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work after migrations; with no virtual tables there are no sync triggers to restore.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "e49ce91b3ebf639c5340a8ddec970556", "f4d12e2dcffebaa2b261e05f0911e2f2");
    // The two strings passed just above are the identity hash, which must equal the value inserted
    // into room_master_table, and the legacy hash Room also accepts. The configuration reuses the
    // context and name from Room's configuration and installs the RoomOpenHelper as its callback;
    // a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration builds the concrete helper; nothing is opened yet, since
    // the file is only opened, created or migrated when Room first asks the helper for a database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that records writes to the eight tables so observers of DAO queries can be
  // told to run again.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9459, new Class[0],
        InvalidationTracker.class);
    if (_result.isSupported) {
      return (InvalidationTracker) _result.result;
    }
    // Both maps are empty: there are no FTS shadow tables to map onto content tables and no views
    // whose underlying tables would need listing.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every entity table appears once; a table left out here would still accept reads and writes,
    // but changes to it would never reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "photo_recovery","fleet_order_offline_sync","upload_photo","have_recipient_update","upload_video","video_recipient","delivery_order_cpf_info","delivery_order_otp_input_times_info");
  }

  // Empties every entity table while keeping the schema and the room_master_table row, then
  // compacts the file. It must run off the main thread, and when an outer transaction is open on
  // this connection the final VACUUM is skipped.
  @Override
  public void clearAllTables() {
    // This method returns nothing, so a supported proxy just ends it and no rows are deleted.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9460, new Class[0], void.class).isSupported) {
      return;
    }
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    // The writable database is fetched before the transaction so the same handle serves the
    // deletes and the checkpoint and VACUUM after them.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own beginTransaction rather than the one on _db, so Room's transaction
      // and invalidation bookkeeping runs too.
      super.beginTransaction();
      // All eight deletes share one transaction: if any throws, setTransactionSuccessful is never
      // reached and endTransaction rolls them all back, leaving every table as it was.
      _db.execSQL("DELETE FROM `photo_recovery`");
      _db.execSQL("DELETE FROM `fleet_order_offline_sync`");
      _db.execSQL("DELETE FROM `upload_photo`");
      _db.execSQL("DELETE FROM `have_recipient_update`");
      _db.execSQL("DELETE FROM `upload_video`");
      _db.execSQL("DELETE FROM `video_recipient`");
      _db.execSQL("DELETE FROM `delivery_order_cpf_info`");
      _db.execSQL("DELETE FROM `delivery_order_otp_input_times_info`");
      // Marks success only after the last delete; without it endTransaction would roll back every
      // delete even when none failed.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on both paths; the checkpoint
      // and VACUUM after it run even when the deletes were rolled back.
      super.endTransaction();
      // A FULL checkpoint copies pending write-ahead-log content into the main file; the returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds one
      // on this connection; otherwise it rebuilds the file to give back the space the deletes
      // freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation says it needs, so
  // Room can check that every required converter was supplied to the builder.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9461, new Class[0],
        Map.class);
    if (_result.isSupported) {
      return (Map<Class<?>, List<Class<?>>>) _result.result;
    }
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry pairs an interface with the static list from its own implementation class; a DAO
    // left out here would have its required converters go unchecked.
    _typeConvertersMap.put(PhotoRecoveryLocalBean.PhotoRecoveryDao.class, PhotoRecoveryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FleetOrderOfflineSyncBean.DefaultDao.class, FleetOrderOfflineSyncBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadPhotoLocalBean.DefaultDao.class, UploadPhotoLocalBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecipientUpdateBean.RecipientUpdateDao.class, RecipientUpdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadVideoLocalBean.DefaultDao.class, UploadVideoLocalBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoRecipientBean.VideoRecipientDao.class, VideoRecipientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecipientCpfInfoBean.DefaultDao.class, RecipientCpfInfoBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecipientOtpTimesBean.DefaultDao.class, RecipientOtpTimesBeanDefaultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new empty set: this database names no auto-migration spec classes, so the builder
  // need not supply any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9462, new Class[0],
        Set.class);
    if (_result.isSupported) {
      return (Set<Class<? extends AutoMigrationSpec>>) _result.result;
    }
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations whatever specs are passed, so every version change relies on
  // migrations given to the builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    PatchProxyResult _result = PatchProxy.proxy(new Object[]{autoMigrationSpecsMap}, this, changeQuickRedirect, false, 9463,
        new Class[]{Map.class}, List.class);
    if (_result.isSupported) {
      return (List<Migration>) _result.result;
    }
    // Arrays.asList() with no arguments gives a fixed-size empty list; callers cannot add to it.
    return Arrays.asList();
  }

  // Returns a map from the expected description of each table to a Boolean, built with the same
  // column, key and index data as onValidateSchema; a schema change has to be repeated here or the
  // two descriptions drift apart. The map is keyed by TableInfo, so lookups depend on its equals
  // and hashCode.
  @Override
  public HashMap<TableInfo, Boolean> getTableInfoMap() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9464, new Class[0],
        HashMap.class);
    if (_result.isSupported) {
      return (HashMap<TableInfo, Boolean>) _result.result;
    }
    // A new map is built on every call, so a caller may change it without affecting later calls.
    final HashMap<TableInfo, Boolean> _tableInfoMap = new HashMap<TableInfo, Boolean>();
    // Each table from here on is described exactly as in onValidateSchema, with the same
    // capacities, flags and key positions.
    final HashMap<String, TableInfo.Column> _columnsPhotoRecovery = new HashMap<String, TableInfo.Column>(8);
    _columnsPhotoRecovery.put("photoPath", new TableInfo.Column("photoPath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPhotoRecovery.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPhotoRecovery.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPhotoRecovery.put("firstUploadMillis", new TableInfo.Column("firstUploadMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPhotoRecovery.put("lastUploadMillis", new TableInfo.Column("lastUploadMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPhotoRecovery.put("lastUploadVersion", new TableInfo.Column("lastUploadVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPhotoRecovery.put("recoveryCount", new TableInfo.Column("recoveryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsPhotoRecovery.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoRecovery = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPhotoRecovery = new HashSet<TableInfo.Index>(0);
    // FALSE for photo_recovery, whose key is the TEXT column photoPath.
    _tableInfoMap.put(new TableInfo("photo_recovery", _columnsPhotoRecovery, _foreignKeysPhotoRecovery, _indicesPhotoRecovery), Boolean.FALSE);
    final HashMap<String, TableInfo.Column> _columnsFleetOrderOfflineSync = new HashMap<String, TableInfo.Column>(45);
    _columnsFleetOrderOfflineSync.put("sls_tracking_number", new TableInfo.Column("sls_tracking_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("driver_id", new TableInfo.Column("driver_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("order_account", new TableInfo.Column("order_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("cod_amount", new TableInfo.Column("cod_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("buyer_name", new TableInfo.Column("buyer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("buyer_phone", new TableInfo.Column("buyer_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("buyer_address", new TableInfo.Column("buyer_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("buyer_format_address", new TableInfo.Column("buyer_format_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("buyer_addr_tag", new TableInfo.Column("buyer_addr_tag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("offline_time", new TableInfo.Column("offline_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("target_status", new TableInfo.Column("target_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("recipient_remark", new TableInfo.Column("recipient_remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("recipient_sequence", new TableInfo.Column("recipient_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("signature_lat", new TableInfo.Column("signature_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("signature_lng", new TableInfo.Column("signature_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("multiple_ids", new TableInfo.Column("multiple_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("signature_file_path", new TableInfo.Column("signature_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("recipient_type", new TableInfo.Column("recipient_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("recipient_relationship", new TableInfo.Column("recipient_relationship", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("recipient_name", new TableInfo.Column("recipient_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("contactless_flag", new TableInfo.Column("contactless_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("proof_rule_id", new TableInfo.Column("proof_rule_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("rule_update_time", new TableInfo.Column("rule_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("net_status", new TableInfo.Column("net_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("confirm_time", new TableInfo.Column("confirm_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("on_hold_reason", new TableInfo.Column("on_hold_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("reschedule_time", new TableInfo.Column("reschedule_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("cross_region_reason", new TableInfo.Column("cross_region_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("cross_region_check_attachment", new TableInfo.Column("cross_region_check_attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("sp_order", new TableInfo.Column("sp_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("first_pre_url", new TableInfo.Column("first_pre_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("track_photo_count", new TableInfo.Column("track_photo_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("track_video_count", new TableInfo.Column("track_video_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("blur_exception_flag", new TableInfo.Column("blur_exception_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("extra_photo_count", new TableInfo.Column("extra_photo_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("report_group_name", new TableInfo.Column("report_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("recipientCpf", new TableInfo.Column("recipientCpf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("is_main_order", new TableInfo.Column("is_main_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("recipient_document_type", new TableInfo.Column("recipient_document_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("recipient_document", new TableInfo.Column("recipient_document", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsFleetOrderOfflineSync.put("recipient_otp", new TableInfo.Column("recipient_otp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysFleetOrderOfflineSync = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesFleetOrderOfflineSync = new HashSet<TableInfo.Index>(0);
    // FALSE again; fleet_order_offline_sync is keyed by its TEXT tracking number.
    _tableInfoMap.put(new TableInfo("fleet_order_offline_sync", _columnsFleetOrderOfflineSync, _foreignKeysFleetOrderOfflineSync, _indicesFleetOrderOfflineSync), Boolean.FALSE);
    final HashMap<String, TableInfo.Column> _columnsUploadPhoto = new HashMap<String, TableInfo.Column>(42);
    _columnsUploadPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("photoType", new TableInfo.Column("photoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("photoQuality", new TableInfo.Column("photoQuality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("trackingNumber", new TableInfo.Column("trackingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("orderType", new TableInfo.Column("orderType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("uploadFilename", new TableInfo.Column("uploadFilename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("signature", new TableInfo.Column("signature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("shooting_time", new TableInfo.Column("shooting_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("photo_from", new TableInfo.Column("photo_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("recentUploadTimeMillis", new TableInfo.Column("recentUploadTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("multiple_ids", new TableInfo.Column("multiple_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("pre_photo_url", new TableInfo.Column("pre_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("photo_face_blur", new TableInfo.Column("photo_face_blur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("video_first_frame", new TableInfo.Column("video_first_frame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("is_offline", new TableInfo.Column("is_offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("track_reported", new TableInfo.Column("track_reported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("photo_watermark_type", new TableInfo.Column("photo_watermark_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("photo_black_flag", new TableInfo.Column("photo_black_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("qpt_task_id", new TableInfo.Column("qpt_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("enqueue_millis", new TableInfo.Column("enqueue_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("last_report_day", new TableInfo.Column("last_report_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("required_network", new TableInfo.Column("required_network", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("isUpdatedRecipient", new TableInfo.Column("isUpdatedRecipient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("hasReportRecipientBizError", new TableInfo.Column("hasReportRecipientBizError", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("attachProofStartMillis", new TableInfo.Column("attachProofStartMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("track_photo_count", new TableInfo.Column("track_photo_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("track_video_count", new TableInfo.Column("track_video_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("total_order_count", new TableInfo.Column("total_order_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("awb_code_list", new TableInfo.Column("awb_code_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("first_mile_async", new TableInfo.Column("first_mile_async", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("first_mile_async_type", new TableInfo.Column("first_mile_async_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("first_mile_order_on_hold_reason", new TableInfo.Column("first_mile_order_on_hold_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("handshake_order_list", new TableInfo.Column("handshake_order_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadPhoto.put("data_fix", new TableInfo.Column("data_fix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUploadPhoto = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUploadPhoto = new HashSet<TableInfo.Index>(1);
    // The same unique ascending index on photoPath that onValidateSchema expects.
    _indicesUploadPhoto.add(new TableInfo.Index("index_upload_photo_photoPath", true, Arrays.asList("photoPath"), Arrays.asList("ASC")));
    // TRUE for upload_photo. The four TRUE entries are exactly the tables whose id is INTEGER
    // PRIMARY KEY AUTOINCREMENT, and the four FALSE ones are keyed by a TEXT column, matching the
    // flags in getTablePrimaryKeyMap.
    _tableInfoMap.put(new TableInfo("upload_photo", _columnsUploadPhoto, _foreignKeysUploadPhoto, _indicesUploadPhoto), Boolean.TRUE);
    final HashMap<String, TableInfo.Column> _columnsRecipientUpdate = new HashMap<String, TableInfo.Column>(32);
    _columnsRecipientUpdate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("trackingNumber", new TableInfo.Column("trackingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("orderType", new TableInfo.Column("orderType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("multiple_ids", new TableInfo.Column("multiple_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo1_url", new TableInfo.Column("photo1_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo1_path", new TableInfo.Column("photo1_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo1_lat", new TableInfo.Column("photo1_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo1_lng", new TableInfo.Column("photo1_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo1_shooting_time", new TableInfo.Column("photo1_shooting_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo1_photo_from", new TableInfo.Column("photo1_photo_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo1_black_flag", new TableInfo.Column("photo1_black_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo2_url", new TableInfo.Column("photo2_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo2_path", new TableInfo.Column("photo2_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo2_lat", new TableInfo.Column("photo2_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo2_lng", new TableInfo.Column("photo2_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo2_shooting_time", new TableInfo.Column("photo2_shooting_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo2_photo_from", new TableInfo.Column("photo2_photo_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo3_url", new TableInfo.Column("photo3_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo3_path", new TableInfo.Column("photo3_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo3_lat", new TableInfo.Column("photo3_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo3_lng", new TableInfo.Column("photo3_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo3_shooting_time", new TableInfo.Column("photo3_shooting_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("photo3_photo_from", new TableInfo.Column("photo3_photo_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("extra_photo_list", new TableInfo.Column("extra_photo_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("signature_url", new TableInfo.Column("signature_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("signature_path", new TableInfo.Column("signature_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsRecipientUpdate.put("abnormalFlag", new TableInfo.Column("abnormalFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysRecipientUpdate = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesRecipientUpdate = new HashSet<TableInfo.Index>(0);
    // TRUE, since have_recipient_update has an autoincrement id.
    _tableInfoMap.put(new TableInfo("have_recipient_update", _columnsRecipientUpdate, _foreignKeysRecipientUpdate, _indicesRecipientUpdate), Boolean.TRUE);
    final HashMap<String, TableInfo.Column> _columnsUploadVideo = new HashMap<String, TableInfo.Column>(23);
    _columnsUploadVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("video_total_path", new TableInfo.Column("video_total_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("video_total_duration", new TableInfo.Column("video_total_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("video_recorded_path", new TableInfo.Column("video_recorded_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("video_recorded_duration", new TableInfo.Column("video_recorded_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("video_download_path", new TableInfo.Column("video_download_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("video_download_duration", new TableInfo.Column("video_download_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("video_uploading_path", new TableInfo.Column("video_uploading_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("video_s3_url", new TableInfo.Column("video_s3_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("video_first_frame_path", new TableInfo.Column("video_first_frame_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("trackingNumber", new TableInfo.Column("trackingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("video_lat", new TableInfo.Column("video_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("video_lng", new TableInfo.Column("video_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("record_time", new TableInfo.Column("record_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("recentUploadTimeMillis", new TableInfo.Column("recentUploadTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("recentModifyTimeMillis", new TableInfo.Column("recentModifyTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("multiple_ids", new TableInfo.Column("multiple_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("compress_status", new TableInfo.Column("compress_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUploadVideo.put("has_reject_unbox", new TableInfo.Column("has_reject_unbox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUploadVideo = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUploadVideo = new HashSet<TableInfo.Index>(0);
    // TRUE for upload_video, also keyed by an autoincrement id.
    _tableInfoMap.put(new TableInfo("upload_video", _columnsUploadVideo, _foreignKeysUploadVideo, _indicesUploadVideo), Boolean.TRUE);
    final HashMap<String, TableInfo.Column> _columnsVideoRecipient = new HashMap<String, TableInfo.Column>(10);
    _columnsVideoRecipient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVideoRecipient.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVideoRecipient.put("trackingNumber", new TableInfo.Column("trackingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVideoRecipient.put("video_recipient_lat", new TableInfo.Column("video_recipient_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVideoRecipient.put("video_recipient_lng", new TableInfo.Column("video_recipient_lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVideoRecipient.put("video_recipient_ctime", new TableInfo.Column("video_recipient_ctime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVideoRecipient.put("video_recipient_url", new TableInfo.Column("video_recipient_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVideoRecipient.put("video_first_frame_photo_url", new TableInfo.Column("video_first_frame_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVideoRecipient.put("video_recipient_duration", new TableInfo.Column("video_recipient_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVideoRecipient.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysVideoRecipient = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesVideoRecipient = new HashSet<TableInfo.Index>(0);
    // TRUE for video_recipient, the last of the four autoincrement tables.
    _tableInfoMap.put(new TableInfo("video_recipient", _columnsVideoRecipient, _foreignKeysVideoRecipient, _indicesVideoRecipient), Boolean.TRUE);
    final HashMap<String, TableInfo.Column> _columnsDeliveryOrderCpfInfo = new HashMap<String, TableInfo.Column>(8);
    _columnsDeliveryOrderCpfInfo.put("delivery_order_id", new TableInfo.Column("delivery_order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOrderCpfInfo.put("assignment_task_id", new TableInfo.Column("assignment_task_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOrderCpfInfo.put("recipient_cpf", new TableInfo.Column("recipient_cpf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOrderCpfInfo.put("receiver_name", new TableInfo.Column("receiver_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOrderCpfInfo.put("receiver_phone", new TableInfo.Column("receiver_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOrderCpfInfo.put("receiver_address", new TableInfo.Column("receiver_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOrderCpfInfo.put("m_time", new TableInfo.Column("m_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOrderCpfInfo.put("recipient_rg", new TableInfo.Column("recipient_rg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryOrderCpfInfo = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDeliveryOrderCpfInfo = new HashSet<TableInfo.Index>(0);
    // FALSE: delivery_order_cpf_info is keyed by the TEXT delivery_order_id.
    _tableInfoMap.put(new TableInfo("delivery_order_cpf_info", _columnsDeliveryOrderCpfInfo, _foreignKeysDeliveryOrderCpfInfo, _indicesDeliveryOrderCpfInfo), Boolean.FALSE);
    final HashMap<String, TableInfo.Column> _columnsDeliveryOrderOtpInputTimesInfo = new HashMap<String, TableInfo.Column>(3);
    _columnsDeliveryOrderOtpInputTimesInfo.put("delivery_order_id", new TableInfo.Column("delivery_order_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOrderOtpInputTimesInfo.put("input_otp_time", new TableInfo.Column("input_otp_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsDeliveryOrderOtpInputTimesInfo.put("m_time", new TableInfo.Column("m_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryOrderOtpInputTimesInfo = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDeliveryOrderOtpInputTimesInfo = new HashSet<TableInfo.Index>(0);
    // FALSE for the OTP table, keyed like the CPF table; the map now holds all eight tables.
    _tableInfoMap.put(new TableInfo("delivery_order_otp_input_times_info", _columnsDeliveryOrderOtpInputTimesInfo, _foreignKeysDeliveryOrderOtpInputTimesInfo, _indicesDeliveryOrderOtpInputTimesInfo), Boolean.FALSE);
    return _tableInfoMap;
  }

  // Maps each entity class to its table name; the strings must be identical to the names used in
  // createAllTables, since nothing in the code links the two.
  @Override
  public HashMap<Class<?>, String> getTableNameMap() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9465, new Class[0],
        HashMap.class);
    if (_result.isSupported) {
      return (HashMap<Class<?>, String>) _result.result;
    }
    final HashMap<Class<?>, String> _tableNameMap = new HashMap<Class<?>, String>();
    _tableNameMap.put(PhotoRecoveryLocalBean.class, "photo_recovery");
    _tableNameMap.put(FleetOrderOfflineSyncBean.class, "fleet_order_offline_sync");
    _tableNameMap.put(UploadPhotoLocalBean.class, "upload_photo");
    _tableNameMap.put(RecipientUpdateBean.class, "have_recipient_update");
    _tableNameMap.put(UploadVideoLocalBean.class, "upload_video");
    _tableNameMap.put(VideoRecipientBean.class, "video_recipient");
    // RecipientCpfInfoBean and RecipientOtpTimesBean map to delivery_order_ tables, so their table
    // names cannot be derived from the class names.
    _tableNameMap.put(RecipientCpfInfoBean.class, "delivery_order_cpf_info");
    _tableNameMap.put(RecipientOtpTimesBean.class, "delivery_order_otp_input_times_info");
    return _tableNameMap;
  }

  // Maps each entity class to its primary key column list and a flag; every list holds a single
  // column, named as in the DDL.
  @Override
  public HashMap<Class<?>, Pair<List<String>, Boolean>> getTablePrimaryKeyMap() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9466, new Class[0],
        HashMap.class);
    if (_result.isSupported) {
      return (HashMap<Class<?>, Pair<List<String>, Boolean>>) _result.result;
    }
    // the Boolean marks an auto-generated primary key
    final HashMap<Class<?>, Pair<List<String>, Boolean>> _primaryKeyMap = new HashMap<Class<?>, Pair<List<String>, Boolean>>();
    // photoPath with FALSE: the key comes from the row data, so two beans with the same path
    // address the same row.
    _primaryKeyMap.put(PhotoRecoveryLocalBean.class, Pair.create(Arrays.asList("photoPath"), Boolean.FALSE));
    _primaryKeyMap.put(FleetOrderOfflineSyncBean.class, Pair.create(Arrays.asList("sls_tracking_number"), Boolean.FALSE));
    // id with TRUE, as for each of the four autoincrement tables.
    _primaryKeyMap.put(UploadPhotoLocalBean.class, Pair.create(Arrays.asList("id"), Boolean.TRUE));
    _primaryKeyMap.put(RecipientUpdateBean.class, Pair.create(Arrays.asList("id"), Boolean.TRUE));
    _primaryKeyMap.put(UploadVideoLocalBean.class, Pair.create(Arrays.asList("id"), Boolean.TRUE));
    _primaryKeyMap.put(VideoRecipientBean.class, Pair.create(Arrays.asList("id"), Boolean.TRUE));
    // delivery_order_id keys both delivery tables, with FALSE because the value comes from the row
    // itself.
    _primaryKeyMap.put(RecipientCpfInfoBean.class, Pair.create(Arrays.asList("delivery_order_id"), Boolean.FALSE));
    _primaryKeyMap.put(RecipientOtpTimesBean.class, Pair.create(Arrays.asList("delivery_order_id"), Boolean.FALSE));
    return _primaryKeyMap;
  }

  // Returns the single PhotoRecoveryDao for this database, creating it on first use with
  // double-checked locking; later calls from any thread get the same object.
  @Override
  public PhotoRecoveryLocalBean.PhotoRecoveryDao getPhotoRecoveryDao() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9467, new Class[0],
        PhotoRecoveryLocalBean.PhotoRecoveryDao.class);
    // A substitute DAO from the proxy is returned as is and never stored in the field, so it
    // neither replaces nor creates the cached instance.
    if (_result.isSupported) {
      return (PhotoRecoveryLocalBean.PhotoRecoveryDao) _result.result;
    }
    // Fast path with no lock once the volatile field is set.
    if (_photoRecoveryDao != null) {
      return _photoRecoveryDao;
    } else {
      // Locks on the database object itself, the same monitor every other DAO getter here uses, so
      // concurrent first calls for different DAOs briefly wait on one another.
      synchronized(this) {
        // Checked again under the lock: another thread may have created the DAO between the first
        // check and taking the monitor, and without this a second instance would replace it.
        if(_photoRecoveryDao == null) {
          _photoRecoveryDao = new PhotoRecoveryDao_Impl(this);
          // Called once per DAO, on the thread that created it, while the lock is still held.
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _photoRecoveryDao);
        }
        // Returns from inside the lock, so a caller that waited gets the DAO the first thread
        // stored.
        return _photoRecoveryDao;
      }
    }
  }

  // Same lazy pattern for fleet_order_offline_sync; the getter is named getFleetOrderSyncDao while
  // the field and implementation say FleetOrderOfflineSync, so trace callers by type.
  @Override
  public FleetOrderOfflineSyncBean.DefaultDao getFleetOrderSyncDao() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9468, new Class[0],
        FleetOrderOfflineSyncBean.DefaultDao.class);
    if (_result.isSupported) {
      return (FleetOrderOfflineSyncBean.DefaultDao) _result.result;
    }
    if (_fleetOrderOfflineSyncDao != null) {
      return _fleetOrderOfflineSyncDao;
    } else {
      synchronized(this) {
        if(_fleetOrderOfflineSyncDao == null) {
          _fleetOrderOfflineSyncDao = new FleetOrderOfflineSyncBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _fleetOrderOfflineSyncDao);
        }
        return _fleetOrderOfflineSyncDao;
      }
    }
  }

  // Lazily creates and caches the upload_photo DAO under the same lock and second check as the
  // other getters.
  @Override
  public UploadPhotoLocalBean.DefaultDao getUploadPhotoDao() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9469, new Class[0],
        UploadPhotoLocalBean.DefaultDao.class);
    if (_result.isSupported) {
      return (UploadPhotoLocalBean.DefaultDao) _result.result;
    }
    if (_uploadPhotoDao != null) {
      return _uploadPhotoDao;
    } else {
      synchronized(this) {
        if(_uploadPhotoDao == null) {
          _uploadPhotoDao = new UploadPhotoLocalBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _uploadPhotoDao);
        }
        return _uploadPhotoDao;
      }
    }
  }

  // Lazily creates and caches the DAO for have_recipient_update, with the same locking as the
  // other getters.
  @Override
  public RecipientUpdateBean.RecipientUpdateDao getRecipientUpdateDao() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9470, new Class[0],
        RecipientUpdateBean.RecipientUpdateDao.class);
    if (_result.isSupported) {
      return (RecipientUpdateBean.RecipientUpdateDao) _result.result;
    }
    if (_recipientUpdateDao != null) {
      return _recipientUpdateDao;
    } else {
      synchronized(this) {
        if(_recipientUpdateDao == null) {
          _recipientUpdateDao = new RecipientUpdateDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _recipientUpdateDao);
        }
        return _recipientUpdateDao;
      }
    }
  }

  // Lazily creates and caches the upload_video DAO.
  @Override
  public UploadVideoLocalBean.DefaultDao getUploadVideoDao() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9471, new Class[0],
        UploadVideoLocalBean.DefaultDao.class);
    if (_result.isSupported) {
      return (UploadVideoLocalBean.DefaultDao) _result.result;
    }
    if (_uploadVideoDao != null) {
      return _uploadVideoDao;
    } else {
      synchronized(this) {
        if(_uploadVideoDao == null) {
          _uploadVideoDao = new UploadVideoLocalBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _uploadVideoDao);
        }
        return _uploadVideoDao;
      }
    }
  }

  // Lazily creates and caches the video_recipient DAO.
  @Override
  public VideoRecipientBean.VideoRecipientDao getVideoRecipientDao() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9472, new Class[0],
        VideoRecipientBean.VideoRecipientDao.class);
    if (_result.isSupported) {
      return (VideoRecipientBean.VideoRecipientDao) _result.result;
    }
    if (_videoRecipientDao != null) {
      return _videoRecipientDao;
    } else {
      synchronized(this) {
        if(_videoRecipientDao == null) {
          _videoRecipientDao = new VideoRecipientDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _videoRecipientDao);
        }
        return _videoRecipientDao;
      }
    }
  }

  // Lazily creates and caches the delivery_order_cpf_info DAO.
  @Override
  public RecipientCpfInfoBean.DefaultDao getRecipientCpfInfoDao() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9473, new Class[0],
        RecipientCpfInfoBean.DefaultDao.class);
    if (_result.isSupported) {
      return (RecipientCpfInfoBean.DefaultDao) _result.result;
    }
    if (_recipientCpfInfoDao != null) {
      return _recipientCpfInfoDao;
    } else {
      synchronized(this) {
        if(_recipientCpfInfoDao == null) {
          _recipientCpfInfoDao = new RecipientCpfInfoBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _recipientCpfInfoDao);
        }
        return _recipientCpfInfoDao;
      }
    }
  }

  // Last of the eight DAO getters; once set, a field is never cleared, so the DAO stays cached
  // until this database object is discarded.
  @Override
  public RecipientOtpTimesBean.DefaultDao getRecipientOtpTimesDao() {
    PatchProxyResult _result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9474, new Class[0],
        RecipientOtpTimesBean.DefaultDao.class);
    if (_result.isSupported) {
      return (RecipientOtpTimesBean.DefaultDao) _result.result;
    }
    if (_recipientOtpTimesDao != null) {
      return _recipientOtpTimesDao;
    } else {
      synchronized(this) {
        if(_recipientOtpTimesDao == null) {
          _recipientOtpTimesDao = new RecipientOtpTimesBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _recipientOtpTimesDao);
        }
        return _recipientOtpTimesDao;
      }
    }
  }
}
