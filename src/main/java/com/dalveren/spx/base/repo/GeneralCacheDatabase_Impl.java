/*
 * Backs GeneralCacheDatabase with one SQLite database of seventeen tables. It creates, drops and
 * validates their schema through a RoomOpenHelper delegate, hands out one lazily built DAO per
 * table, and wipes all rows on demand. Opening flows from createOpenHelper: createAllTables runs
 * when the file is new, onValidateSchema checks every table after migrations, and onOpen stores
 * the live connection and starts change tracking. The seventeen table names recur in
 * createAllTables, dropAllTables, createInvalidationTracker, clearAllTables and the three lookup
 * maps at the end, so adding, removing or renaming a table means editing each of those lists in
 * step. All DAO getters share the database instance as their lock.
 */
package com.dalveren.spx.base.repo;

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
import com.dalveren.spx.base.bean.config.MessageTemplateItem;
import com.dalveren.spx.base.bean.config.MessageTemplateItemDefaultDao_Impl;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.config.OnHoldReasonItemDefaultDao_Impl;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.config.ProofRuleItemDefaultDao_Impl;
import com.dalveren.spx.base.bean.contact.ContractEventBean;
import com.dalveren.spx.base.bean.contact.ContractEventBeanDefaultDao_Impl;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBeanDefaultDao_Impl;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBeanDefaultDao_Impl;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBeanDefaultDao_Impl;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.location.GeoInfoDefaultDao_Impl;
import com.dalveren.spx.base.bean.log.FileLogBean;
import com.dalveren.spx.base.bean.log.FileLogBeanDefaultDao_Impl;
import com.dalveren.spx.base.bean.photo.UploadedPhotoStatisticsParams;
import com.dalveren.spx.base.bean.photo.UploadedPhotoStatisticsParamsDefaultDao_Impl;
import com.dalveren.spx.base.bean.push.PnArrivalLocalBean;
import com.dalveren.spx.base.bean.push.PnArrivalLocalBeanDefaultDao_Impl;
import com.dalveren.spx.base.bean.sync.CollectAddressTypeSyncBean;
import com.dalveren.spx.base.bean.sync.CollectAddressTypeSyncBeanDefaultDao_Impl;
import com.dalveren.spx.base.bean.sync.CorrectAddressParams;
import com.dalveren.spx.base.bean.sync.CorrectAddressParamsDefaultDao_Impl;
import com.dalveren.spx.base.bean.sync.HaveAcknowledgedNotificationBean;
import com.dalveren.spx.base.bean.sync.HaveAcknowledgedNotificationBeanDefaultDao_Impl;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBean;
import com.dalveren.spx.base.bean.sync.HaveReadNotificationBeanDefaultDao_Impl;
import com.dalveren.spx.base.bean.sync.MessageRecordSyncBean;
import com.dalveren.spx.base.bean.sync.MessageRecordSyncBeanDefaultDao_Impl;
import com.dalveren.spx.p2p.bean.PnExposureLocalBean;
import com.dalveren.spx.p2p.bean.PnExposureLocalBeanDefaultDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything a GeneralCacheDatabase needs at runtime lives in this one final class: the open
 * helper, the invalidation tracker, table clearing, converter and migration lookups, seventeen DAO
 * getters and three per-table lookup maps. The annotation silences unchecked and deprecation
 * warnings for the whole class, so new code added here will not surface those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GeneralCacheDatabase_Impl extends GeneralCacheDatabase {
  // Cached DAO for driver_contact_event rows, null until getContractEventDao first runs. The field
  // is volatile so that a thread taking the unlocked fast path in the getter sees a reference
  // another thread wrote inside the synchronized block. Every DAO field below follows the same
  // pattern, and within this class each is written only by its own getter.
  public volatile ContractEventBean.DefaultDao _contractEventDao;

  // Lazily created DAO for geo_info, the one table keyed by a timestamp column (ctime) instead of
  // an id; getGeoInfoDao fills it on first use.
  public volatile GeoInfo.DefaultDao _geoInfoDao;

  // DAO for pn_arrival_data, built on the first getPnArrivalLocalDao call; the getter's name
  // carries an extra "Local" that the field name lacks, which matters when searching for uses.
  public volatile PnArrivalLocalBean.DefaultDao _pnArrivalDao;

  // DAO for pn_exposure_data, whose id column is a plain primary key without AUTOINCREMENT, so the
  // ids written through it come from the caller; set by getPnExposureLocalDao.
  public volatile PnExposureLocalBean.DefaultDao _pnExposureDao;

  // DAO for uploaded_photo_statistics, created on first call to getUploadedPhotoStatisticsDao and
  // reused for the life of this database instance.
  public volatile UploadedPhotoStatisticsParams.DefaultDao _uploadedPhotoStatisticsDao;

  // DAO for delivery_order, the 101-column table keyed by the text delivery_order_id; created by
  // getDeliveryOrderDao.
  public volatile DeliveryOrderBean.DefaultDao _deliveryOrderDao;

  // DAO for delivery_order_group, keyed by delivery_order_group_id; filled by
  // getDeliveryOrderGroupDao.
  public volatile DeliveryOrderGroupBean.DefaultDao _deliveryOrderGroupDao;

  // DAO for delivery_locker_group, which uses the same key column name as delivery_order_group but
  // is a separate table; filled by getDeliveryLockerGroupDao.
  public volatile DeliveryLockerGroupBean.DefaultDao _deliveryLockerGroupDao;

  // DAO for message_template, whose id is supplied by the caller rather than assigned by SQLite;
  // filled by getMessageTemplateDao.
  public volatile MessageTemplateItem.DefaultDao _messageTemplateDao;

  // DAO for the on_onhold_reason table, keyed by the integer code; filled by getOnHoldReasonDao.
  public volatile OnHoldReasonItem.DefaultDao _onHoldReasonDao;

  // DAO for proof_rule, which has a SQLite-assigned id in addition to its own rule_id column;
  // filled by getProofRuleDao.
  public volatile ProofRuleItem.DefaultDao _proofRuleDao;

  // DAO for correct_address, keyed by shipment_id; its getter is getCorrectAddressDao, without the
  // "Params" that the field name carries.
  public volatile CorrectAddressParams.DefaultDao _correctAddressParamsDao;

  // DAO for have_read_notification, one row per notification_id; filled by
  // getHaveReadNotificationDao.
  public volatile HaveReadNotificationBean.DefaultDao _haveReadNotificationDao;

  // DAO for have_acknowledged_notification, laid out like the read-notification table but stored
  // apart from it; filled by getHaveAcknowledgedNotificationDao.
  public volatile HaveAcknowledgedNotificationBean.DefaultDao _haveAcknowledgedNotificationDao;

  // DAO for message_record, whose rows get an AUTOINCREMENT id; filled by getMessageRecordSyncDao.
  public volatile MessageRecordSyncBean.DefaultDao _messageRecordSyncDao;

  // DAO for collect_address_type, keyed by order_id; filled by getCollectAddressTypeDao.
  public volatile CollectAddressTypeSyncBean.DefaultDao _collectAddressTypeDao;

  // DAO for file_log, whose rows get an AUTOINCREMENT id; filled by getFileLogDao.
  public volatile FileLogBean.DefaultDao _fileLogDao;

  // Builds the SupportSQLiteOpenHelper through which the database is opened. The helper opens
  // lazily, so none of the delegate callbacks below run until a readable or writable database is
  // first requested.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is handed to the delegate, and the two strings after the delegate are the
    // expected identity hash and a legacy hash. On open, RoomOpenHelper compares the identity hash
    // stored in room_master_table with the expected one and rejects a file whose hash matches
    // neither. Any change to the table definitions below therefore has to come with a new hash and
    // version, or existing files will not open.
    SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Contact events. id is an AUTOINCREMENT key, so SQLite never hands out an id again even
        // after its row is deleted. Every INTEGER and REAL column here is NOT NULL, so an insert
        // must supply each of them, while the TEXT columns accept NULL. Names and types must match
        // the driver_contact_event map built in onValidateSchema exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `driver_contact_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driver_id` INTEGER NOT NULL, `driver_name` TEXT, `shipment_id` TEXT, `contact_phone` TEXT, `contact_type` INTEGER NOT NULL, `contact_time` INTEGER NOT NULL, `contract_status` INTEGER NOT NULL, `driver_geo_lng` REAL NOT NULL, `driver_geo_lat` REAL NOT NULL, `contact_entity_type` INTEGER NOT NULL, `contact_id` TEXT, `contact_name` TEXT)");
        // Location samples keyed by ctime. Two samples with the same ctime collide on the primary
        // key; whether the second one replaces the first, is ignored or fails depends on the
        // conflict strategy of the DAO insert, not on this table. All nine columns are NOT NULL,
        // so nothing in this table can mark a missing reading.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geo_info` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `ctime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `speed` REAL NOT NULL, `heading` REAL NOT NULL, `provider` INTEGER NOT NULL, `fake_gps_flag` INTEGER NOT NULL, PRIMARY KEY(`ctime`))");
        // Push-arrival log with an AUTOINCREMENT id. pn_id has no uniqueness constraint, so the
        // same value may be stored in any number of rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pn_arrival_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pn_id` INTEGER NOT NULL, `arrival_time` INTEGER NOT NULL)");
        // id is the primary key without AUTOINCREMENT, so the caller's value is the key, and
        // inserting a second row with an id already present conflicts. order_id is nullable TEXT,
        // while order_mode and exposure_time are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pn_exposure_data` (`id` INTEGER NOT NULL, `order_id` TEXT, `order_mode` INTEGER NOT NULL, `exposure_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Photo statistics with an AUTOINCREMENT id. photo_occupied_space and uploaded_time are
        // NOT NULL integers, so an insert must supply them even when they are zero. userId is the
        // only camel-cased column in the whole schema, and its spelling must match the validation
        // entry exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uploaded_photo_statistics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `business_type` INTEGER NOT NULL, `userId` TEXT, `photo_occupied_space` INTEGER NOT NULL, `uploaded_time` INTEGER NOT NULL)");
        // The largest table: 101 columns keyed by the text delivery_order_id. That key is declared
        // NOT NULL, which prevents the NULL keys SQLite otherwise allows in a non-integer primary
        // key. delivery_order_group_id ties an order to a group only by value, with no foreign
        // key, so deleting a group leaves its orders in place. cod_amount, forward_fee and
        // return_fee are REAL, while shipping_fee and cod_info are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_order` (`delivery_order_id` TEXT NOT NULL, `delivery_order_type` INTEGER NOT NULL, `delivery_order_group_id` TEXT, `quantity` INTEGER NOT NULL, `sls_tracking_number` TEXT, `shopee_order_sn` TEXT, `delivery_order_status` INTEGER NOT NULL, `order_type` INTEGER NOT NULL, `order_account` INTEGER NOT NULL, `driver_id` TEXT, `lowest_address_id` INTEGER NOT NULL, `lowest_address_name` TEXT, `sort_code_name` TEXT, `district_id` INTEGER NOT NULL, `pin_geo_lat` REAL NOT NULL, `pin_geo_lng` REAL NOT NULL, `recommend_receiver_geo_lat` REAL NOT NULL, `recommend_receiver_geo_lng` REAL NOT NULL, `seller_name` TEXT, `payment_method` TEXT, `cod_amount` REAL NOT NULL, `receiver_name` TEXT, `receiver_phone` TEXT, `receiver_id` TEXT, `receiver_geo_lat` REAL NOT NULL, `receiver_geo_lng` REAL NOT NULL, `receiver_address` TEXT, `buyer_format_address` TEXT, `buyer_format_recommend_address` TEXT, `buyer_addr_tag` INTEGER NOT NULL, `recommend_state` TEXT, `recommend_city` TEXT, `recommend_district` TEXT, `recommend_zipcode` TEXT, `recommend_town` TEXT, `recommend_street` TEXT, `recommend_building` TEXT, `route_sequence` INTEGER NOT NULL, `origin_route_sequence` INTEGER NOT NULL, `stop_sequence` INTEGER NOT NULL, `recipient` TEXT, `show_video_flag` INTEGER NOT NULL, `assigned_time` INTEGER NOT NULL, `delivered_time` INTEGER NOT NULL, `on_hold_reason` INTEGER NOT NULL, `onhold_time` INTEGER NOT NULL, `reschedule_time_start` INTEGER NOT NULL, `reschedule_time_end` INTEGER NOT NULL, `sku_name_list` TEXT, `sla_target_time` INTEGER NOT NULL, `urgent_time` INTEGER NOT NULL, `receiver_remark` TEXT, `buyer_zipcode` TEXT, `allow_leave_at_receptionist` INTEGER NOT NULL, `delivery_instruction` TEXT, `station_name` TEXT, `asf_flag` INTEGER NOT NULL, `shipping_fee` TEXT, `cod_info` TEXT, `shopeepay_info` TEXT, `assignment_task_id` TEXT, `transfer_info` TEXT, `buyer_alternative_contact` TEXT, `order_count` INTEGER NOT NULL, `is_locker` INTEGER NOT NULL, `locker_name` TEXT, `locker_address` TEXT, `locker_id` TEXT, `locker_status` INTEGER NOT NULL, `locker_type` INTEGER NOT NULL, `retrieved_time` INTEGER NOT NULL, `chat_status` INTEGER NOT NULL, `has_send_chat_msg` INTEGER NOT NULL, `transfer_id` TEXT, `collect_address_flag` INTEGER NOT NULL, `collect_address_type` TEXT, `sp_open_hours_today` TEXT, `sp_open_hours_next_week` TEXT, `delivery_window` TEXT, `buyer_tax_id` TEXT, `collect_transaction_id` TEXT, `collect_transaction_time` INTEGER NOT NULL, `have_transaction_info` INTEGER NOT NULL, `otp_code` TEXT, `is_check_otp_code` INTEGER NOT NULL, `third_party_tracking_num` TEXT, `point_line_flag` INTEGER NOT NULL, `last_recipient_name` TEXT, `forward_fee_need_pay` INTEGER NOT NULL, `forward_fee` REAL NOT NULL, `return_fee_need_pay` INTEGER NOT NULL, `return_fee` REAL NOT NULL, `delivery_instructions` TEXT, `is_cod_amount_change` INTEGER NOT NULL, `navigation_address` TEXT, `delivery_order_tag` TEXT, `receiver_remark_info` TEXT, `final_geo_lat` REAL NOT NULL, `final_geo_lng` REAL NOT NULL, `exception_order_flag` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`delivery_order_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_order_group` (`delivery_order_group_id` TEXT NOT NULL, `group_name` TEXT, `todo_orders` INTEGER NOT NULL, `on_hold_orders` INTEGER NOT NULL, `receiver_phone` TEXT, `receiver_address` TEXT, `latest_received_time` INTEGER NOT NULL, `geo_lat` REAL NOT NULL, `geo_lng` REAL NOT NULL, `sp_open_hours_today` TEXT, `sp_open_hours_next_week` TEXT, `visibility` INTEGER NOT NULL, PRIMARY KEY(`delivery_order_group_id`))");
        // Locker groups use the same key column name as delivery_order_group but live in their own
        // table, so the same id string may appear in both without conflict. need_retrieval,
        // need_delivery and the two counts are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_locker_group` (`delivery_order_group_id` TEXT NOT NULL, `locker_name` TEXT, `locker_id` TEXT, `delivery_number` INTEGER NOT NULL, `locker_address` TEXT, `need_retrieval` INTEGER NOT NULL, `need_delivery` INTEGER NOT NULL, `geo_lat` REAL NOT NULL, `geo_lng` REAL NOT NULL, `pending_retrieval_number` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`delivery_order_group_id`))");
        // Message templates keyed by a caller-supplied id. ctime and mtime are required integers,
        // while direction_type_str and pay_method_str are free text stored as given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_template` (`id` INTEGER NOT NULL, `template_name` TEXT, `template_status` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `content` TEXT, `ctime` INTEGER NOT NULL, `mtime` INTEGER NOT NULL, `direction_type_str` TEXT, `pay_method_str` TEXT, PRIMARY KEY(`id`))");
        // On-hold reasons keyed by the integer code, with display_code kept as a separate text
        // column. The English and local variants of each guide text sit side by side as nullable
        // columns. sender_name and recipient_name are INTEGER columns here, not text, and every
        // flag column is NOT NULL, so a row cannot leave one unset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `on_onhold_reason` (`code` INTEGER NOT NULL, `display_code` TEXT, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `photo_required_flag` INTEGER NOT NULL, `photo_mandatory_num` INTEGER NOT NULL, `photo_overall_guideline_english` TEXT, `photo_overall_guideline_local` TEXT, `sender_name` INTEGER NOT NULL, `recipient_name` INTEGER NOT NULL, `need_prefill_sender_name` INTEGER NOT NULL, `need_prefill_recipient_name` INTEGER NOT NULL, `photo_from_config` INTEGER NOT NULL, `remark_required_flag` INTEGER NOT NULL, `reattempt_display_flag` INTEGER NOT NULL, `local_description` TEXT, `local_photo_guide` TEXT, `local_remark_guide` TEXT, `local_notification` TEXT, `english_description` TEXT, `english_photo_guide` TEXT, `english_remark_guide` TEXT, `english_notification` TEXT, `need_collect_address` INTEGER NOT NULL, `station_signature_flag` INTEGER NOT NULL, `driver_signature_flag` INTEGER NOT NULL, `transferor_signature_flag` INTEGER NOT NULL, `receiver_signature_flag` INTEGER NOT NULL, `reason_type` INTEGER NOT NULL, `pickup_reason_type` INTEGER NOT NULL, `seller_signature` INTEGER NOT NULL, `pickup_started` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        // Proof rules get an AUTOINCREMENT id that is separate from rule_id. rule_id has no
        // uniqueness constraint, so two rows may share it. order_account_bits is a single required
        // integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `proof_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rule_id` INTEGER NOT NULL, `rule_name` TEXT, `proof_type` INTEGER NOT NULL, `entity_type` INTEGER NOT NULL, `mtime` INTEGER NOT NULL, `recipient_type` INTEGER NOT NULL, `recipient_signature` INTEGER NOT NULL, `seller_signature` INTEGER NOT NULL, `driver_signature` INTEGER NOT NULL, `operator_signature` INTEGER NOT NULL, `transferor_signature` INTEGER NOT NULL, `receiver_signature` INTEGER NOT NULL, `recipient_name` INTEGER NOT NULL, `photo` INTEGER NOT NULL, `photo_mandatory_num` INTEGER NOT NULL, `photo_overall_guideline_english` TEXT, `photo_overall_guideline_local` TEXT, `sender_name` INTEGER NOT NULL, `need_prefill_sender_name` INTEGER NOT NULL, `need_prefill_recipient_name` INTEGER NOT NULL, `photo_from_config` INTEGER NOT NULL, `remark` INTEGER NOT NULL, `remark_guide_english` TEXT, `remark_guide_local` TEXT, `photo_guide_english` TEXT, `photo_guide_local` TEXT, `photo_sensitive` INTEGER NOT NULL, `order_account_bits` INTEGER NOT NULL, `recipient_cpf_flag` INTEGER NOT NULL, `otp` INTEGER NOT NULL, `recipient_document` INTEGER NOT NULL, `mass_delivery_flag` INTEGER NOT NULL)");
        // Address corrections keyed by the text shipment_id; a second correction for the same
        // shipment collides on that key. multiple_ids is one TEXT column, so whatever list it
        // carries is held as a single string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `correct_address` (`shipment_id` TEXT NOT NULL, `state` TEXT, `city` TEXT, `district` TEXT, `zipcode` TEXT, `town` TEXT, `street` TEXT, `building` TEXT, `location_type` INTEGER NOT NULL, `current_shipment_id` TEXT, `multiple_ids` TEXT, PRIMARY KEY(`shipment_id`))");
        // One row per notification_id, with a required upload_status beside it, so a notification
        // appears at most once however often it is recorded.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `have_read_notification` (`notification_id` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, PRIMARY KEY(`notification_id`))");
        // Same layout as have_read_notification but a separate table, so read state and
        // acknowledged state for one notification_id are tracked independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `have_acknowledged_notification` (`notification_id` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, PRIMARY KEY(`notification_id`))");
        // Sent-message records with an AUTOINCREMENT id. message_template_id refers to
        // message_template only by value, with no foreign key, so deleting a template leaves its
        // records behind.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_template_id` INTEGER NOT NULL, `shipment_id` TEXT, `order_status` INTEGER NOT NULL, `message_content` TEXT, `message_edit` INTEGER NOT NULL, `external_chat_app` INTEGER NOT NULL, `send_time` INTEGER NOT NULL)");
        // At most one row per order_id; action_type and address_type are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collect_address_type` (`order_id` TEXT NOT NULL, `action_type` TEXT, `address_type` TEXT, PRIMARY KEY(`order_id`))");
        // File-operation log with an AUTOINCREMENT id. op, op_millis, file_exist_before and
        // driver_id are required integers; file_path and stack_trace are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `file_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `op` INTEGER NOT NULL, `op_millis` INTEGER NOT NULL, `file_path` TEXT, `file_exist_before` INTEGER NOT NULL, `stack_trace` TEXT, `driver_id` INTEGER NOT NULL)");
        // Bookkeeping table for the identity hash. It is created here but is not listed in
        // dropAllTables, clearAllTables or the invalidation tracker, so its row survives
        // destructive migrations and clears.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the row with id 42. INSERT OR REPLACE makes the write
        // repeatable: when createAllTables runs again after dropAllTables, it overwrites the one
        // row instead of failing on the key. The string must stay identical to the hash passed to
        // RoomOpenHelper with this delegate, or the next open rejects the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5aa7e4187b2adb5dc4f0988d694371f4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `driver_contact_event`");
        _db.execSQL("DROP TABLE IF EXISTS `geo_info`");
        _db.execSQL("DROP TABLE IF EXISTS `pn_arrival_data`");
        _db.execSQL("DROP TABLE IF EXISTS `pn_exposure_data`");
        _db.execSQL("DROP TABLE IF EXISTS `uploaded_photo_statistics`");
        _db.execSQL("DROP TABLE IF EXISTS `delivery_order`");
        _db.execSQL("DROP TABLE IF EXISTS `delivery_order_group`");
        _db.execSQL("DROP TABLE IF EXISTS `delivery_locker_group`");
        _db.execSQL("DROP TABLE IF EXISTS `message_template`");
        _db.execSQL("DROP TABLE IF EXISTS `on_onhold_reason`");
        _db.execSQL("DROP TABLE IF EXISTS `proof_rule`");
        _db.execSQL("DROP TABLE IF EXISTS `correct_address`");
        _db.execSQL("DROP TABLE IF EXISTS `have_read_notification`");
        _db.execSQL("DROP TABLE IF EXISTS `have_acknowledged_notification`");
        _db.execSQL("DROP TABLE IF EXISTS `message_record`");
        _db.execSQL("DROP TABLE IF EXISTS `collect_address_type`");
        _db.execSQL("DROP TABLE IF EXISTS `file_log`");
        // mCallbacks holds the RoomDatabase.Callback list given to the builder and is null when
        // none was registered, hence the check. Callbacks hear onDestructiveMigration only after
        // all seventeen tables are gone, so at that moment they see an empty schema.
        if (mCallbacks != null) {
          // Callbacks run in registration order, each receiving the same connection; the size is
          // read once before the loop starts.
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
        // Records the live connection on the base class, which from here on treats the database as
        // open.
        mDatabase = _db;
        // Sets up change tracking on this connection for the seventeen tables listed in
        // createInvalidationTracker. The user onOpen callbacks run after this step, so a write
        // they make is already tracked.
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
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns for driver_contact_event. Each TableInfo.Column gives the name, the
        // declared type, whether it is NOT NULL, and its 1-based position in the primary key,
        // where 0 means it is not part of the key; the null means no default value. The map is
        // sized for its 13 entries.
        final HashMap<String, TableInfo.Column> _columnsDriverContactEvent = new HashMap<String, TableInfo.Column>(13);
        // id has key position 1; a composite key would number its further columns 2, 3 and so on.
        _columnsDriverContactEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDriverContactEvent.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, 1));
        _columnsDriverContactEvent.put("driver_name", new TableInfo.Column("driver_name", "TEXT", false, 0, null, 1));
        _columnsDriverContactEvent.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", false, 0, null, 1));
        _columnsDriverContactEvent.put("contact_phone", new TableInfo.Column("contact_phone", "TEXT", false, 0, null, 1));
        _columnsDriverContactEvent.put("contact_type", new TableInfo.Column("contact_type", "INTEGER", true, 0, null, 1));
        _columnsDriverContactEvent.put("contact_time", new TableInfo.Column("contact_time", "INTEGER", true, 0, null, 1));
        _columnsDriverContactEvent.put("contract_status", new TableInfo.Column("contract_status", "INTEGER", true, 0, null, 1));
        _columnsDriverContactEvent.put("driver_geo_lng", new TableInfo.Column("driver_geo_lng", "REAL", true, 0, null, 1));
        _columnsDriverContactEvent.put("driver_geo_lat", new TableInfo.Column("driver_geo_lat", "REAL", true, 0, null, 1));
        _columnsDriverContactEvent.put("contact_entity_type", new TableInfo.Column("contact_entity_type", "INTEGER", true, 0, null, 1));
        _columnsDriverContactEvent.put("contact_id", new TableInfo.Column("contact_id", "TEXT", false, 0, null, 1));
        _columnsDriverContactEvent.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, 1));
        // Both sets stay empty because the CREATE statement declares no foreign keys and no
        // indices for this table; the same holds for every table in this schema.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriverContactEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDriverContactEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriverContactEvent = new TableInfo("driver_contact_event", _columnsDriverContactEvent, _foreignKeysDriverContactEvent, _indicesDriverContactEvent);
        // TableInfo.read inspects the table as it actually exists in the file; for a table the
        // file lacks, it reports no columns.
        final TableInfo _existingDriverContactEvent = TableInfo.read(_db, "driver_contact_event");
        // DatabaseUtils.equals decides whether the expected and found definitions match, with the
        // RoomDatabase passed alongside; a mismatch ends validation at once.
        if (!DatabaseUtils.equals(_infoDriverContactEvent, _existingDriverContactEvent, getRoomDatabase())) {
          // The message names the table and its entity class, then prints the expected and found
          // definitions one after the other, which makes a differing column easy to spot.
          return new RoomOpenHelper.ValidationResult(false, "driver_contact_event(com.dalveren.spx.base.bean.contact.ContractEventBean).\n"
                  + " Expected:\n" + _infoDriverContactEvent + "\n"
                  + " Found:\n" + _existingDriverContactEvent);
        }
        // Expected columns for geo_info, nine in all and every one NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsGeoInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsGeoInfo.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsGeoInfo.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        // ctime is the only column with a non-zero key position here, matching PRIMARY
        // KEY(`ctime`) in the CREATE statement.
        _columnsGeoInfo.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 1, null, 1));
        _columnsGeoInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsGeoInfo.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
        _columnsGeoInfo.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        _columnsGeoInfo.put("heading", new TableInfo.Column("heading", "REAL", true, 0, null, 1));
        _columnsGeoInfo.put("provider", new TableInfo.Column("provider", "INTEGER", true, 0, null, 1));
        _columnsGeoInfo.put("fake_gps_flag", new TableInfo.Column("fake_gps_flag", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeoInfo = new TableInfo("geo_info", _columnsGeoInfo, _foreignKeysGeoInfo, _indicesGeoInfo);
        final TableInfo _existingGeoInfo = TableInfo.read(_db, "geo_info");
        if (!DatabaseUtils.equals(_infoGeoInfo, _existingGeoInfo, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "geo_info(com.dalveren.spx.base.bean.location.GeoInfo).\n"
                  + " Expected:\n" + _infoGeoInfo + "\n"
                  + " Found:\n" + _existingGeoInfo);
        }
        // Expected columns for pn_arrival_data. The map has to grow in step with the CREATE
        // statement whenever a column is added, or the added column appears only in the found
        // definition.
        final HashMap<String, TableInfo.Column> _columnsPnArrivalData = new HashMap<String, TableInfo.Column>(3);
        _columnsPnArrivalData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPnArrivalData.put("pn_id", new TableInfo.Column("pn_id", "INTEGER", true, 0, null, 1));
        _columnsPnArrivalData.put("arrival_time", new TableInfo.Column("arrival_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPnArrivalData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPnArrivalData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPnArrivalData = new TableInfo("pn_arrival_data", _columnsPnArrivalData, _foreignKeysPnArrivalData, _indicesPnArrivalData);
        final TableInfo _existingPnArrivalData = TableInfo.read(_db, "pn_arrival_data");
        if (!DatabaseUtils.equals(_infoPnArrivalData, _existingPnArrivalData, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "pn_arrival_data(com.dalveren.spx.base.bean.push.PnArrivalLocalBean).\n"
                  + " Expected:\n" + _infoPnArrivalData + "\n"
                  + " Found:\n" + _existingPnArrivalData);
        }
        // Expected columns for pn_exposure_data. id is still marked as key position 1 even though
        // it has no AUTOINCREMENT; validation records the key, not how its values are assigned.
        final HashMap<String, TableInfo.Column> _columnsPnExposureData = new HashMap<String, TableInfo.Column>(4);
        _columnsPnExposureData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPnExposureData.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, 1));
        _columnsPnExposureData.put("order_mode", new TableInfo.Column("order_mode", "INTEGER", true, 0, null, 1));
        _columnsPnExposureData.put("exposure_time", new TableInfo.Column("exposure_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPnExposureData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPnExposureData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPnExposureData = new TableInfo("pn_exposure_data", _columnsPnExposureData, _foreignKeysPnExposureData, _indicesPnExposureData);
        final TableInfo _existingPnExposureData = TableInfo.read(_db, "pn_exposure_data");
        if (!DatabaseUtils.equals(_infoPnExposureData, _existingPnExposureData, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "pn_exposure_data(com.dalveren.spx.p2p.bean.PnExposureLocalBean).\n"
                  + " Expected:\n" + _infoPnExposureData + "\n"
                  + " Found:\n" + _existingPnExposureData);
        }
        // Expected columns for uploaded_photo_statistics; userId keeps its camel-case spelling
        // here to match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUploadedPhotoStatistics = new HashMap<String, TableInfo.Column>(5);
        _columnsUploadedPhotoStatistics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUploadedPhotoStatistics.put("business_type", new TableInfo.Column("business_type", "INTEGER", true, 0, null, 1));
        _columnsUploadedPhotoStatistics.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsUploadedPhotoStatistics.put("photo_occupied_space", new TableInfo.Column("photo_occupied_space", "INTEGER", true, 0, null, 1));
        _columnsUploadedPhotoStatistics.put("uploaded_time", new TableInfo.Column("uploaded_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadedPhotoStatistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadedPhotoStatistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadedPhotoStatistics = new TableInfo("uploaded_photo_statistics", _columnsUploadedPhotoStatistics, _foreignKeysUploadedPhotoStatistics, _indicesUploadedPhotoStatistics);
        final TableInfo _existingUploadedPhotoStatistics = TableInfo.read(_db, "uploaded_photo_statistics");
        if (!DatabaseUtils.equals(_infoUploadedPhotoStatistics, _existingUploadedPhotoStatistics, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "uploaded_photo_statistics(com.dalveren.spx.base.bean.photo.UploadedPhotoStatisticsParams).\n"
                  + " Expected:\n" + _infoUploadedPhotoStatistics + "\n"
                  + " Found:\n" + _existingUploadedPhotoStatistics);
        }
        // Expected columns for delivery_order. The map capacity of 101 equals the number of
        // columns put into it, and each entry mirrors one column of the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDeliveryOrder = new HashMap<String, TableInfo.Column>(101);
        // delivery_order_id is TEXT, NOT NULL and at key position 1: the only text key column in
        // this table.
        _columnsDeliveryOrder.put("delivery_order_id", new TableInfo.Column("delivery_order_id", "TEXT", true, 1, null, 1));
        _columnsDeliveryOrder.put("delivery_order_type", new TableInfo.Column("delivery_order_type", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("delivery_order_group_id", new TableInfo.Column("delivery_order_group_id", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("sls_tracking_number", new TableInfo.Column("sls_tracking_number", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("shopee_order_sn", new TableInfo.Column("shopee_order_sn", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("delivery_order_status", new TableInfo.Column("delivery_order_status", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("order_account", new TableInfo.Column("order_account", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("driver_id", new TableInfo.Column("driver_id", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("lowest_address_id", new TableInfo.Column("lowest_address_id", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("lowest_address_name", new TableInfo.Column("lowest_address_name", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("sort_code_name", new TableInfo.Column("sort_code_name", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("district_id", new TableInfo.Column("district_id", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("pin_geo_lat", new TableInfo.Column("pin_geo_lat", "REAL", true, 0, null, 1));
        _columnsDeliveryOrder.put("pin_geo_lng", new TableInfo.Column("pin_geo_lng", "REAL", true, 0, null, 1));
        _columnsDeliveryOrder.put("recommend_receiver_geo_lat", new TableInfo.Column("recommend_receiver_geo_lat", "REAL", true, 0, null, 1));
        _columnsDeliveryOrder.put("recommend_receiver_geo_lng", new TableInfo.Column("recommend_receiver_geo_lng", "REAL", true, 0, null, 1));
        _columnsDeliveryOrder.put("seller_name", new TableInfo.Column("seller_name", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("cod_amount", new TableInfo.Column("cod_amount", "REAL", true, 0, null, 1));
        _columnsDeliveryOrder.put("receiver_name", new TableInfo.Column("receiver_name", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("receiver_phone", new TableInfo.Column("receiver_phone", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("receiver_id", new TableInfo.Column("receiver_id", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("receiver_geo_lat", new TableInfo.Column("receiver_geo_lat", "REAL", true, 0, null, 1));
        _columnsDeliveryOrder.put("receiver_geo_lng", new TableInfo.Column("receiver_geo_lng", "REAL", true, 0, null, 1));
        _columnsDeliveryOrder.put("receiver_address", new TableInfo.Column("receiver_address", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("buyer_format_address", new TableInfo.Column("buyer_format_address", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("buyer_format_recommend_address", new TableInfo.Column("buyer_format_recommend_address", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("buyer_addr_tag", new TableInfo.Column("buyer_addr_tag", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("recommend_state", new TableInfo.Column("recommend_state", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("recommend_city", new TableInfo.Column("recommend_city", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("recommend_district", new TableInfo.Column("recommend_district", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("recommend_zipcode", new TableInfo.Column("recommend_zipcode", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("recommend_town", new TableInfo.Column("recommend_town", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("recommend_street", new TableInfo.Column("recommend_street", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("recommend_building", new TableInfo.Column("recommend_building", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("route_sequence", new TableInfo.Column("route_sequence", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("origin_route_sequence", new TableInfo.Column("origin_route_sequence", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("stop_sequence", new TableInfo.Column("stop_sequence", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("show_video_flag", new TableInfo.Column("show_video_flag", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("assigned_time", new TableInfo.Column("assigned_time", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("delivered_time", new TableInfo.Column("delivered_time", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("on_hold_reason", new TableInfo.Column("on_hold_reason", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("onhold_time", new TableInfo.Column("onhold_time", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("reschedule_time_start", new TableInfo.Column("reschedule_time_start", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("reschedule_time_end", new TableInfo.Column("reschedule_time_end", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("sku_name_list", new TableInfo.Column("sku_name_list", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("sla_target_time", new TableInfo.Column("sla_target_time", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("urgent_time", new TableInfo.Column("urgent_time", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("receiver_remark", new TableInfo.Column("receiver_remark", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("buyer_zipcode", new TableInfo.Column("buyer_zipcode", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("allow_leave_at_receptionist", new TableInfo.Column("allow_leave_at_receptionist", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("delivery_instruction", new TableInfo.Column("delivery_instruction", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("station_name", new TableInfo.Column("station_name", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("asf_flag", new TableInfo.Column("asf_flag", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("shipping_fee", new TableInfo.Column("shipping_fee", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("cod_info", new TableInfo.Column("cod_info", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("shopeepay_info", new TableInfo.Column("shopeepay_info", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("assignment_task_id", new TableInfo.Column("assignment_task_id", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("transfer_info", new TableInfo.Column("transfer_info", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("buyer_alternative_contact", new TableInfo.Column("buyer_alternative_contact", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("order_count", new TableInfo.Column("order_count", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("is_locker", new TableInfo.Column("is_locker", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("locker_name", new TableInfo.Column("locker_name", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("locker_address", new TableInfo.Column("locker_address", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("locker_id", new TableInfo.Column("locker_id", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("locker_status", new TableInfo.Column("locker_status", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("locker_type", new TableInfo.Column("locker_type", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("retrieved_time", new TableInfo.Column("retrieved_time", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("chat_status", new TableInfo.Column("chat_status", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("has_send_chat_msg", new TableInfo.Column("has_send_chat_msg", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("transfer_id", new TableInfo.Column("transfer_id", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("collect_address_flag", new TableInfo.Column("collect_address_flag", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("collect_address_type", new TableInfo.Column("collect_address_type", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("sp_open_hours_today", new TableInfo.Column("sp_open_hours_today", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("sp_open_hours_next_week", new TableInfo.Column("sp_open_hours_next_week", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("delivery_window", new TableInfo.Column("delivery_window", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("buyer_tax_id", new TableInfo.Column("buyer_tax_id", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("collect_transaction_id", new TableInfo.Column("collect_transaction_id", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("collect_transaction_time", new TableInfo.Column("collect_transaction_time", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("have_transaction_info", new TableInfo.Column("have_transaction_info", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("otp_code", new TableInfo.Column("otp_code", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("is_check_otp_code", new TableInfo.Column("is_check_otp_code", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("third_party_tracking_num", new TableInfo.Column("third_party_tracking_num", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("point_line_flag", new TableInfo.Column("point_line_flag", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("last_recipient_name", new TableInfo.Column("last_recipient_name", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("forward_fee_need_pay", new TableInfo.Column("forward_fee_need_pay", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("forward_fee", new TableInfo.Column("forward_fee", "REAL", true, 0, null, 1));
        _columnsDeliveryOrder.put("return_fee_need_pay", new TableInfo.Column("return_fee_need_pay", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("return_fee", new TableInfo.Column("return_fee", "REAL", true, 0, null, 1));
        _columnsDeliveryOrder.put("delivery_instructions", new TableInfo.Column("delivery_instructions", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("is_cod_amount_change", new TableInfo.Column("is_cod_amount_change", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrder.put("navigation_address", new TableInfo.Column("navigation_address", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("delivery_order_tag", new TableInfo.Column("delivery_order_tag", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("receiver_remark_info", new TableInfo.Column("receiver_remark_info", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrder.put("final_geo_lat", new TableInfo.Column("final_geo_lat", "REAL", true, 0, null, 1));
        _columnsDeliveryOrder.put("final_geo_lng", new TableInfo.Column("final_geo_lng", "REAL", true, 0, null, 1));
        _columnsDeliveryOrder.put("exception_order_flag", new TableInfo.Column("exception_order_flag", "INTEGER", true, 0, null, 1));
        // visibility is the last of the 101 columns; delivery_order_group and
        // delivery_locker_group both end with a visibility column of the same type.
        _columnsDeliveryOrder.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryOrder = new TableInfo("delivery_order", _columnsDeliveryOrder, _foreignKeysDeliveryOrder, _indicesDeliveryOrder);
        final TableInfo _existingDeliveryOrder = TableInfo.read(_db, "delivery_order");
        if (!DatabaseUtils.equals(_infoDeliveryOrder, _existingDeliveryOrder, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_order(com.dalveren.spx.base.bean.delivery.DeliveryOrderBean).\n"
                  + " Expected:\n" + _infoDeliveryOrder + "\n"
                  + " Found:\n" + _existingDeliveryOrder);
        }
        // Expected columns for delivery_order_group: twelve columns keyed by
        // delivery_order_group_id.
        final HashMap<String, TableInfo.Column> _columnsDeliveryOrderGroup = new HashMap<String, TableInfo.Column>(12);
        _columnsDeliveryOrderGroup.put("delivery_order_group_id", new TableInfo.Column("delivery_order_group_id", "TEXT", true, 1, null, 1));
        _columnsDeliveryOrderGroup.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrderGroup.put("todo_orders", new TableInfo.Column("todo_orders", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrderGroup.put("on_hold_orders", new TableInfo.Column("on_hold_orders", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrderGroup.put("receiver_phone", new TableInfo.Column("receiver_phone", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrderGroup.put("receiver_address", new TableInfo.Column("receiver_address", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrderGroup.put("latest_received_time", new TableInfo.Column("latest_received_time", "INTEGER", true, 0, null, 1));
        _columnsDeliveryOrderGroup.put("geo_lat", new TableInfo.Column("geo_lat", "REAL", true, 0, null, 1));
        _columnsDeliveryOrderGroup.put("geo_lng", new TableInfo.Column("geo_lng", "REAL", true, 0, null, 1));
        _columnsDeliveryOrderGroup.put("sp_open_hours_today", new TableInfo.Column("sp_open_hours_today", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrderGroup.put("sp_open_hours_next_week", new TableInfo.Column("sp_open_hours_next_week", "TEXT", false, 0, null, 1));
        _columnsDeliveryOrderGroup.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryOrderGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryOrderGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryOrderGroup = new TableInfo("delivery_order_group", _columnsDeliveryOrderGroup, _foreignKeysDeliveryOrderGroup, _indicesDeliveryOrderGroup);
        final TableInfo _existingDeliveryOrderGroup = TableInfo.read(_db, "delivery_order_group");
        if (!DatabaseUtils.equals(_infoDeliveryOrderGroup, _existingDeliveryOrderGroup, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_order_group(com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean).\n"
                  + " Expected:\n" + _infoDeliveryOrderGroup + "\n"
                  + " Found:\n" + _existingDeliveryOrderGroup);
        }
        // Expected columns for delivery_locker_group. The key column name repeats the one in
        // delivery_order_group, but each table is validated against its own map.
        final HashMap<String, TableInfo.Column> _columnsDeliveryLockerGroup = new HashMap<String, TableInfo.Column>(11);
        _columnsDeliveryLockerGroup.put("delivery_order_group_id", new TableInfo.Column("delivery_order_group_id", "TEXT", true, 1, null, 1));
        _columnsDeliveryLockerGroup.put("locker_name", new TableInfo.Column("locker_name", "TEXT", false, 0, null, 1));
        _columnsDeliveryLockerGroup.put("locker_id", new TableInfo.Column("locker_id", "TEXT", false, 0, null, 1));
        _columnsDeliveryLockerGroup.put("delivery_number", new TableInfo.Column("delivery_number", "INTEGER", true, 0, null, 1));
        _columnsDeliveryLockerGroup.put("locker_address", new TableInfo.Column("locker_address", "TEXT", false, 0, null, 1));
        _columnsDeliveryLockerGroup.put("need_retrieval", new TableInfo.Column("need_retrieval", "INTEGER", true, 0, null, 1));
        _columnsDeliveryLockerGroup.put("need_delivery", new TableInfo.Column("need_delivery", "INTEGER", true, 0, null, 1));
        _columnsDeliveryLockerGroup.put("geo_lat", new TableInfo.Column("geo_lat", "REAL", true, 0, null, 1));
        _columnsDeliveryLockerGroup.put("geo_lng", new TableInfo.Column("geo_lng", "REAL", true, 0, null, 1));
        _columnsDeliveryLockerGroup.put("pending_retrieval_number", new TableInfo.Column("pending_retrieval_number", "INTEGER", true, 0, null, 1));
        _columnsDeliveryLockerGroup.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryLockerGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryLockerGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryLockerGroup = new TableInfo("delivery_locker_group", _columnsDeliveryLockerGroup, _foreignKeysDeliveryLockerGroup, _indicesDeliveryLockerGroup);
        final TableInfo _existingDeliveryLockerGroup = TableInfo.read(_db, "delivery_locker_group");
        if (!DatabaseUtils.equals(_infoDeliveryLockerGroup, _existingDeliveryLockerGroup, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_locker_group(com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean).\n"
                  + " Expected:\n" + _infoDeliveryLockerGroup + "\n"
                  + " Found:\n" + _existingDeliveryLockerGroup);
        }
        // Expected columns for message_template; id is a key without AUTOINCREMENT, as in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMessageTemplate = new HashMap<String, TableInfo.Column>(9);
        _columnsMessageTemplate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMessageTemplate.put("template_name", new TableInfo.Column("template_name", "TEXT", false, 0, null, 1));
        _columnsMessageTemplate.put("template_status", new TableInfo.Column("template_status", "INTEGER", true, 0, null, 1));
        _columnsMessageTemplate.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, 1));
        _columnsMessageTemplate.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsMessageTemplate.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, 1));
        _columnsMessageTemplate.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, 1));
        _columnsMessageTemplate.put("direction_type_str", new TableInfo.Column("direction_type_str", "TEXT", false, 0, null, 1));
        _columnsMessageTemplate.put("pay_method_str", new TableInfo.Column("pay_method_str", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageTemplate = new TableInfo("message_template", _columnsMessageTemplate, _foreignKeysMessageTemplate, _indicesMessageTemplate);
        final TableInfo _existingMessageTemplate = TableInfo.read(_db, "message_template");
        if (!DatabaseUtils.equals(_infoMessageTemplate, _existingMessageTemplate, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "message_template(com.dalveren.spx.base.bean.config.MessageTemplateItem).\n"
                  + " Expected:\n" + _infoMessageTemplate + "\n"
                  + " Found:\n" + _existingMessageTemplate);
        }
        // Expected columns for on_onhold_reason, 33 in all, keyed by code.
        final HashMap<String, TableInfo.Column> _columnsOnOnholdReason = new HashMap<String, TableInfo.Column>(33);
        // code is the key at position 1; display_code, the column after it, is ordinary nullable
        // text and not part of the key.
        _columnsOnOnholdReason.put("code", new TableInfo.Column("code", "INTEGER", true, 1, null, 1));
        _columnsOnOnholdReason.put("display_code", new TableInfo.Column("display_code", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("photo_required_flag", new TableInfo.Column("photo_required_flag", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("photo_mandatory_num", new TableInfo.Column("photo_mandatory_num", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("photo_overall_guideline_english", new TableInfo.Column("photo_overall_guideline_english", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("photo_overall_guideline_local", new TableInfo.Column("photo_overall_guideline_local", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("sender_name", new TableInfo.Column("sender_name", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("recipient_name", new TableInfo.Column("recipient_name", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("need_prefill_sender_name", new TableInfo.Column("need_prefill_sender_name", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("need_prefill_recipient_name", new TableInfo.Column("need_prefill_recipient_name", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("photo_from_config", new TableInfo.Column("photo_from_config", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("remark_required_flag", new TableInfo.Column("remark_required_flag", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("reattempt_display_flag", new TableInfo.Column("reattempt_display_flag", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("local_description", new TableInfo.Column("local_description", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("local_photo_guide", new TableInfo.Column("local_photo_guide", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("local_remark_guide", new TableInfo.Column("local_remark_guide", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("local_notification", new TableInfo.Column("local_notification", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("english_description", new TableInfo.Column("english_description", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("english_photo_guide", new TableInfo.Column("english_photo_guide", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("english_remark_guide", new TableInfo.Column("english_remark_guide", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("english_notification", new TableInfo.Column("english_notification", "TEXT", false, 0, null, 1));
        _columnsOnOnholdReason.put("need_collect_address", new TableInfo.Column("need_collect_address", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("station_signature_flag", new TableInfo.Column("station_signature_flag", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("driver_signature_flag", new TableInfo.Column("driver_signature_flag", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("transferor_signature_flag", new TableInfo.Column("transferor_signature_flag", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("receiver_signature_flag", new TableInfo.Column("receiver_signature_flag", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("reason_type", new TableInfo.Column("reason_type", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("pickup_reason_type", new TableInfo.Column("pickup_reason_type", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("seller_signature", new TableInfo.Column("seller_signature", "INTEGER", true, 0, null, 1));
        _columnsOnOnholdReason.put("pickup_started", new TableInfo.Column("pickup_started", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnOnholdReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnOnholdReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnOnholdReason = new TableInfo("on_onhold_reason", _columnsOnOnholdReason, _foreignKeysOnOnholdReason, _indicesOnOnholdReason);
        final TableInfo _existingOnOnholdReason = TableInfo.read(_db, "on_onhold_reason");
        if (!DatabaseUtils.equals(_infoOnOnholdReason, _existingOnOnholdReason, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "on_onhold_reason(com.dalveren.spx.base.bean.config.OnHoldReasonItem).\n"
                  + " Expected:\n" + _infoOnOnholdReason + "\n"
                  + " Found:\n" + _existingOnOnholdReason);
        }
        // Expected columns for proof_rule, also 33 in all. Several column names here (sender_name,
        // recipient_name, photo_mandatory_num and others) repeat names used in on_onhold_reason,
        // but each table has its own map.
        final HashMap<String, TableInfo.Column> _columnsProofRule = new HashMap<String, TableInfo.Column>(33);
        _columnsProofRule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProofRule.put("rule_id", new TableInfo.Column("rule_id", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("rule_name", new TableInfo.Column("rule_name", "TEXT", false, 0, null, 1));
        _columnsProofRule.put("proof_type", new TableInfo.Column("proof_type", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("entity_type", new TableInfo.Column("entity_type", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("recipient_type", new TableInfo.Column("recipient_type", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("recipient_signature", new TableInfo.Column("recipient_signature", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("seller_signature", new TableInfo.Column("seller_signature", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("driver_signature", new TableInfo.Column("driver_signature", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("operator_signature", new TableInfo.Column("operator_signature", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("transferor_signature", new TableInfo.Column("transferor_signature", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("receiver_signature", new TableInfo.Column("receiver_signature", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("recipient_name", new TableInfo.Column("recipient_name", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("photo", new TableInfo.Column("photo", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("photo_mandatory_num", new TableInfo.Column("photo_mandatory_num", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("photo_overall_guideline_english", new TableInfo.Column("photo_overall_guideline_english", "TEXT", false, 0, null, 1));
        _columnsProofRule.put("photo_overall_guideline_local", new TableInfo.Column("photo_overall_guideline_local", "TEXT", false, 0, null, 1));
        _columnsProofRule.put("sender_name", new TableInfo.Column("sender_name", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("need_prefill_sender_name", new TableInfo.Column("need_prefill_sender_name", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("need_prefill_recipient_name", new TableInfo.Column("need_prefill_recipient_name", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("photo_from_config", new TableInfo.Column("photo_from_config", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("remark", new TableInfo.Column("remark", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("remark_guide_english", new TableInfo.Column("remark_guide_english", "TEXT", false, 0, null, 1));
        _columnsProofRule.put("remark_guide_local", new TableInfo.Column("remark_guide_local", "TEXT", false, 0, null, 1));
        _columnsProofRule.put("photo_guide_english", new TableInfo.Column("photo_guide_english", "TEXT", false, 0, null, 1));
        _columnsProofRule.put("photo_guide_local", new TableInfo.Column("photo_guide_local", "TEXT", false, 0, null, 1));
        _columnsProofRule.put("photo_sensitive", new TableInfo.Column("photo_sensitive", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("order_account_bits", new TableInfo.Column("order_account_bits", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("recipient_cpf_flag", new TableInfo.Column("recipient_cpf_flag", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("otp", new TableInfo.Column("otp", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("recipient_document", new TableInfo.Column("recipient_document", "INTEGER", true, 0, null, 1));
        _columnsProofRule.put("mass_delivery_flag", new TableInfo.Column("mass_delivery_flag", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProofRule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProofRule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProofRule = new TableInfo("proof_rule", _columnsProofRule, _foreignKeysProofRule, _indicesProofRule);
        final TableInfo _existingProofRule = TableInfo.read(_db, "proof_rule");
        if (!DatabaseUtils.equals(_infoProofRule, _existingProofRule, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "proof_rule(com.dalveren.spx.base.bean.config.ProofRuleItem).\n"
                  + " Expected:\n" + _infoProofRule + "\n"
                  + " Found:\n" + _existingProofRule);
        }
        // Expected columns for correct_address, keyed by the text shipment_id.
        final HashMap<String, TableInfo.Column> _columnsCorrectAddress = new HashMap<String, TableInfo.Column>(11);
        _columnsCorrectAddress.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", true, 1, null, 1));
        _columnsCorrectAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsCorrectAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsCorrectAddress.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
        _columnsCorrectAddress.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, 1));
        _columnsCorrectAddress.put("town", new TableInfo.Column("town", "TEXT", false, 0, null, 1));
        _columnsCorrectAddress.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsCorrectAddress.put("building", new TableInfo.Column("building", "TEXT", false, 0, null, 1));
        _columnsCorrectAddress.put("location_type", new TableInfo.Column("location_type", "INTEGER", true, 0, null, 1));
        _columnsCorrectAddress.put("current_shipment_id", new TableInfo.Column("current_shipment_id", "TEXT", false, 0, null, 1));
        _columnsCorrectAddress.put("multiple_ids", new TableInfo.Column("multiple_ids", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorrectAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCorrectAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCorrectAddress = new TableInfo("correct_address", _columnsCorrectAddress, _foreignKeysCorrectAddress, _indicesCorrectAddress);
        final TableInfo _existingCorrectAddress = TableInfo.read(_db, "correct_address");
        if (!DatabaseUtils.equals(_infoCorrectAddress, _existingCorrectAddress, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "correct_address(com.dalveren.spx.base.bean.sync.CorrectAddressParams).\n"
                  + " Expected:\n" + _infoCorrectAddress + "\n"
                  + " Found:\n" + _existingCorrectAddress);
        }
        // Expected columns for have_read_notification: only the key and the upload status.
        final HashMap<String, TableInfo.Column> _columnsHaveReadNotification = new HashMap<String, TableInfo.Column>(2);
        _columnsHaveReadNotification.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 1, null, 1));
        _columnsHaveReadNotification.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHaveReadNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHaveReadNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHaveReadNotification = new TableInfo("have_read_notification", _columnsHaveReadNotification, _foreignKeysHaveReadNotification, _indicesHaveReadNotification);
        final TableInfo _existingHaveReadNotification = TableInfo.read(_db, "have_read_notification");
        if (!DatabaseUtils.equals(_infoHaveReadNotification, _existingHaveReadNotification, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "have_read_notification(com.dalveren.spx.base.bean.sync.HaveReadNotificationBean).\n"
                  + " Expected:\n" + _infoHaveReadNotification + "\n"
                  + " Found:\n" + _existingHaveReadNotification);
        }
        // Expected columns for have_acknowledged_notification, identical in shape to the
        // read-notification map but checked against its own table.
        final HashMap<String, TableInfo.Column> _columnsHaveAcknowledgedNotification = new HashMap<String, TableInfo.Column>(2);
        _columnsHaveAcknowledgedNotification.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 1, null, 1));
        _columnsHaveAcknowledgedNotification.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHaveAcknowledgedNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHaveAcknowledgedNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHaveAcknowledgedNotification = new TableInfo("have_acknowledged_notification", _columnsHaveAcknowledgedNotification, _foreignKeysHaveAcknowledgedNotification, _indicesHaveAcknowledgedNotification);
        final TableInfo _existingHaveAcknowledgedNotification = TableInfo.read(_db, "have_acknowledged_notification");
        if (!DatabaseUtils.equals(_infoHaveAcknowledgedNotification, _existingHaveAcknowledgedNotification, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "have_acknowledged_notification(com.dalveren.spx.base.bean.sync.HaveAcknowledgedNotificationBean).\n"
                  + " Expected:\n" + _infoHaveAcknowledgedNotification + "\n"
                  + " Found:\n" + _existingHaveAcknowledgedNotification);
        }
        // Expected columns for message_record: eight columns with id as the AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsMessageRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsMessageRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMessageRecord.put("message_template_id", new TableInfo.Column("message_template_id", "INTEGER", true, 0, null, 1));
        _columnsMessageRecord.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", false, 0, null, 1));
        _columnsMessageRecord.put("order_status", new TableInfo.Column("order_status", "INTEGER", true, 0, null, 1));
        _columnsMessageRecord.put("message_content", new TableInfo.Column("message_content", "TEXT", false, 0, null, 1));
        _columnsMessageRecord.put("message_edit", new TableInfo.Column("message_edit", "INTEGER", true, 0, null, 1));
        _columnsMessageRecord.put("external_chat_app", new TableInfo.Column("external_chat_app", "INTEGER", true, 0, null, 1));
        _columnsMessageRecord.put("send_time", new TableInfo.Column("send_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageRecord = new TableInfo("message_record", _columnsMessageRecord, _foreignKeysMessageRecord, _indicesMessageRecord);
        final TableInfo _existingMessageRecord = TableInfo.read(_db, "message_record");
        if (!DatabaseUtils.equals(_infoMessageRecord, _existingMessageRecord, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "message_record(com.dalveren.spx.base.bean.sync.MessageRecordSyncBean).\n"
                  + " Expected:\n" + _infoMessageRecord + "\n"
                  + " Found:\n" + _existingMessageRecord);
        }
        // Expected columns for collect_address_type; order_id is the text key and both other
        // columns accept NULL.
        final HashMap<String, TableInfo.Column> _columnsCollectAddressType = new HashMap<String, TableInfo.Column>(3);
        _columnsCollectAddressType.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, 1));
        _columnsCollectAddressType.put("action_type", new TableInfo.Column("action_type", "TEXT", false, 0, null, 1));
        _columnsCollectAddressType.put("address_type", new TableInfo.Column("address_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectAddressType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectAddressType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectAddressType = new TableInfo("collect_address_type", _columnsCollectAddressType, _foreignKeysCollectAddressType, _indicesCollectAddressType);
        final TableInfo _existingCollectAddressType = TableInfo.read(_db, "collect_address_type");
        if (!DatabaseUtils.equals(_infoCollectAddressType, _existingCollectAddressType, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "collect_address_type(com.dalveren.spx.base.bean.sync.CollectAddressTypeSyncBean).\n"
                  + " Expected:\n" + _infoCollectAddressType + "\n"
                  + " Found:\n" + _existingCollectAddressType);
        }
        // Expected columns for file_log, the last table checked; a mismatch here means every
        // earlier table already passed.
        final HashMap<String, TableInfo.Column> _columnsFileLog = new HashMap<String, TableInfo.Column>(7);
        _columnsFileLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFileLog.put("op", new TableInfo.Column("op", "INTEGER", true, 0, null, 1));
        _columnsFileLog.put("op_millis", new TableInfo.Column("op_millis", "INTEGER", true, 0, null, 1));
        _columnsFileLog.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsFileLog.put("file_exist_before", new TableInfo.Column("file_exist_before", "INTEGER", true, 0, null, 1));
        _columnsFileLog.put("stack_trace", new TableInfo.Column("stack_trace", "TEXT", false, 0, null, 1));
        _columnsFileLog.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileLog = new TableInfo("file_log", _columnsFileLog, _foreignKeysFileLog, _indicesFileLog);
        final TableInfo _existingFileLog = TableInfo.read(_db, "file_log");
        if (!DatabaseUtils.equals(_infoFileLog, _existingFileLog, getRoomDatabase())) {
          return new RoomOpenHelper.ValidationResult(false, "file_log(com.dalveren.spx.base.bean.log.FileLogBean).\n"
                  + " Expected:\n" + _infoFileLog + "\n"
                  + " Found:\n" + _existingFileLog);
        }
        // Reached only when all seventeen tables matched; a valid result carries no message, hence
        // the null.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5aa7e4187b2adb5dc4f0988d694371f4", "0118e785c686d56d6450a2625ad8ab11");
    // Builds the helper configuration from the builder's context and file name. A null name gives
    // an in-memory database with no file behind it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the SQLite implementation can be swapped out; the
    // callback wired in above is what drives create, upgrade and open on whichever helper it
    // returns.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each name's position in this list becomes its internal id inside the tracker; the names must
    // match the table names in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "driver_contact_event","geo_info","pn_arrival_data","pn_exposure_data","uploaded_photo_statistics","delivery_order","delivery_order_group","delivery_locker_group","message_template","on_onhold_reason","proof_rule","correct_address","have_read_notification","have_acknowledged_notification","message_record","collect_address_type","file_log");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Takes the writable connection first; the deletes, the checkpoint and the VACUUM all run on
    // this same connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own beginTransaction rather than the raw connection, so change
      // tracking is synced first and observers learn of the cleared tables when the transaction
      // ends.
      super.beginTransaction();
      // The deletes run in creation order. No table here has a foreign key to another, so any
      // order gives the same result.
      _db.execSQL("DELETE FROM `driver_contact_event`");
      _db.execSQL("DELETE FROM `geo_info`");
      _db.execSQL("DELETE FROM `pn_arrival_data`");
      _db.execSQL("DELETE FROM `pn_exposure_data`");
      _db.execSQL("DELETE FROM `uploaded_photo_statistics`");
      _db.execSQL("DELETE FROM `delivery_order`");
      _db.execSQL("DELETE FROM `delivery_order_group`");
      _db.execSQL("DELETE FROM `delivery_locker_group`");
      _db.execSQL("DELETE FROM `message_template`");
      _db.execSQL("DELETE FROM `on_onhold_reason`");
      _db.execSQL("DELETE FROM `proof_rule`");
      _db.execSQL("DELETE FROM `correct_address`");
      _db.execSQL("DELETE FROM `have_read_notification`");
      _db.execSQL("DELETE FROM `have_acknowledged_notification`");
      _db.execSQL("DELETE FROM `message_record`");
      _db.execSQL("DELETE FROM `collect_address_type`");
      _db.execSQL("DELETE FROM `file_log`");
      // Success is marked only after all seventeen deletes. If any DELETE throws, this line is
      // skipped and endTransaction rolls every table back, so the tables are never left half
      // cleared.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing it or rolling it back, before the cleanup steps
      // below.
      super.endTransaction();
      // Forces a full checkpoint of the write-ahead log so the deletions reach the main database
      // file. The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it runs only when no outer
      // transaction is still open on this connection. When clearAllTables is called inside a
      // caller's transaction, the file is not compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the database file to give back the space the deletes freed.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interfaces nested in each entity class, while the lists come from the
    // matching implementation classes; a new DAO needs its own entry here.
    _typeConvertersMap.put(ContractEventBean.DefaultDao.class, ContractEventBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeoInfo.DefaultDao.class, GeoInfoDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PnArrivalLocalBean.DefaultDao.class, PnArrivalLocalBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PnExposureLocalBean.DefaultDao.class, PnExposureLocalBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadedPhotoStatisticsParams.DefaultDao.class, UploadedPhotoStatisticsParamsDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeliveryOrderBean.DefaultDao.class, DeliveryOrderBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeliveryOrderGroupBean.DefaultDao.class, DeliveryOrderGroupBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeliveryLockerGroupBean.DefaultDao.class, DeliveryLockerGroupBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageTemplateItem.DefaultDao.class, MessageTemplateItemDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnHoldReasonItem.DefaultDao.class, OnHoldReasonItemDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProofRuleItem.DefaultDao.class, ProofRuleItemDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CorrectAddressParams.DefaultDao.class, CorrectAddressParamsDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HaveReadNotificationBean.DefaultDao.class, HaveReadNotificationBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HaveAcknowledgedNotificationBean.DefaultDao.class, HaveAcknowledgedNotificationBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageRecordSyncBean.DefaultDao.class, MessageRecordSyncBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectAddressTypeSyncBean.DefaultDao.class, CollectAddressTypeSyncBeanDefaultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FileLogBean.DefaultDao.class, FileLogBeanDefaultDao_Impl.getRequiredConverters());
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
    return Arrays.asList();
  }

  @Override
  public ContractEventBean.DefaultDao getContractEventDao() {
    if (_contractEventDao != null) {
      return _contractEventDao;
    } else {
      synchronized(this) {
        if(_contractEventDao == null) {
          // The DAO is built with this database so its queries run through it.
          _contractEventDao = new ContractEventBeanDefaultDao_Impl(this);
          // DatabaseUtils.injectDatabaseToDaoIfNeeded runs once for the newly built DAO, never
          // again for the cached one.
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _contractEventDao);
        }
        // Returns from inside the lock, so a thread that lost the race receives the instance the
        // winner built.
        return _contractEventDao;
      }
    }
  }

  @Override
  public GeoInfo.DefaultDao getGeoInfoDao() {
    if (_geoInfoDao != null) {
      return _geoInfoDao;
    } else {
      synchronized(this) {
        if(_geoInfoDao == null) {
          _geoInfoDao = new GeoInfoDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _geoInfoDao);
        }
        return _geoInfoDao;
      }
    }
  }

  @Override
  public PnArrivalLocalBean.DefaultDao getPnArrivalLocalDao() {
    if (_pnArrivalDao != null) {
      return _pnArrivalDao;
    } else {
      synchronized(this) {
        if(_pnArrivalDao == null) {
          _pnArrivalDao = new PnArrivalLocalBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _pnArrivalDao);
        }
        return _pnArrivalDao;
      }
    }
  }

  @Override
  public PnExposureLocalBean.DefaultDao getPnExposureLocalDao() {
    if (_pnExposureDao != null) {
      return _pnExposureDao;
    } else {
      synchronized(this) {
        if(_pnExposureDao == null) {
          _pnExposureDao = new PnExposureLocalBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _pnExposureDao);
        }
        return _pnExposureDao;
      }
    }
  }

  @Override
  public UploadedPhotoStatisticsParams.DefaultDao getUploadedPhotoStatisticsDao() {
    if (_uploadedPhotoStatisticsDao != null) {
      return _uploadedPhotoStatisticsDao;
    } else {
      synchronized(this) {
        if(_uploadedPhotoStatisticsDao == null) {
          _uploadedPhotoStatisticsDao = new UploadedPhotoStatisticsParamsDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _uploadedPhotoStatisticsDao);
        }
        return _uploadedPhotoStatisticsDao;
      }
    }
  }

  @Override
  public DeliveryOrderBean.DefaultDao getDeliveryOrderDao() {
    if (_deliveryOrderDao != null) {
      return _deliveryOrderDao;
    } else {
      synchronized(this) {
        if(_deliveryOrderDao == null) {
          _deliveryOrderDao = new DeliveryOrderBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _deliveryOrderDao);
        }
        return _deliveryOrderDao;
      }
    }
  }

  @Override
  public DeliveryOrderGroupBean.DefaultDao getDeliveryOrderGroupDao() {
    if (_deliveryOrderGroupDao != null) {
      return _deliveryOrderGroupDao;
    } else {
      synchronized(this) {
        if(_deliveryOrderGroupDao == null) {
          _deliveryOrderGroupDao = new DeliveryOrderGroupBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _deliveryOrderGroupDao);
        }
        return _deliveryOrderGroupDao;
      }
    }
  }

  @Override
  public DeliveryLockerGroupBean.DefaultDao getDeliveryLockerGroupDao() {
    if (_deliveryLockerGroupDao != null) {
      return _deliveryLockerGroupDao;
    } else {
      synchronized(this) {
        if(_deliveryLockerGroupDao == null) {
          _deliveryLockerGroupDao = new DeliveryLockerGroupBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _deliveryLockerGroupDao);
        }
        return _deliveryLockerGroupDao;
      }
    }
  }

  @Override
  public MessageTemplateItem.DefaultDao getMessageTemplateDao() {
    if (_messageTemplateDao != null) {
      return _messageTemplateDao;
    } else {
      synchronized(this) {
        if(_messageTemplateDao == null) {
          _messageTemplateDao = new MessageTemplateItemDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _messageTemplateDao);
        }
        return _messageTemplateDao;
      }
    }
  }

  @Override
  public OnHoldReasonItem.DefaultDao getOnHoldReasonDao() {
    if (_onHoldReasonDao != null) {
      return _onHoldReasonDao;
    } else {
      synchronized(this) {
        if(_onHoldReasonDao == null) {
          _onHoldReasonDao = new OnHoldReasonItemDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _onHoldReasonDao);
        }
        return _onHoldReasonDao;
      }
    }
  }

  @Override
  public ProofRuleItem.DefaultDao getProofRuleDao() {
    if (_proofRuleDao != null) {
      return _proofRuleDao;
    } else {
      synchronized(this) {
        if(_proofRuleDao == null) {
          _proofRuleDao = new ProofRuleItemDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _proofRuleDao);
        }
        return _proofRuleDao;
      }
    }
  }

  @Override
  public CorrectAddressParams.DefaultDao getCorrectAddressDao() {
    if (_correctAddressParamsDao != null) {
      return _correctAddressParamsDao;
    } else {
      synchronized(this) {
        if(_correctAddressParamsDao == null) {
          _correctAddressParamsDao = new CorrectAddressParamsDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _correctAddressParamsDao);
        }
        return _correctAddressParamsDao;
      }
    }
  }

  @Override
  public HaveReadNotificationBean.DefaultDao getHaveReadNotificationDao() {
    if (_haveReadNotificationDao != null) {
      return _haveReadNotificationDao;
    } else {
      synchronized(this) {
        if(_haveReadNotificationDao == null) {
          _haveReadNotificationDao = new HaveReadNotificationBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _haveReadNotificationDao);
        }
        return _haveReadNotificationDao;
      }
    }
  }

  @Override
  public HaveAcknowledgedNotificationBean.DefaultDao getHaveAcknowledgedNotificationDao() {
    if (_haveAcknowledgedNotificationDao != null) {
      return _haveAcknowledgedNotificationDao;
    } else {
      synchronized(this) {
        if(_haveAcknowledgedNotificationDao == null) {
          _haveAcknowledgedNotificationDao = new HaveAcknowledgedNotificationBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _haveAcknowledgedNotificationDao);
        }
        return _haveAcknowledgedNotificationDao;
      }
    }
  }

  @Override
  public MessageRecordSyncBean.DefaultDao getMessageRecordSyncDao() {
    if (_messageRecordSyncDao != null) {
      return _messageRecordSyncDao;
    } else {
      synchronized(this) {
        if(_messageRecordSyncDao == null) {
          _messageRecordSyncDao = new MessageRecordSyncBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _messageRecordSyncDao);
        }
        return _messageRecordSyncDao;
      }
    }
  }

  @Override
  public CollectAddressTypeSyncBean.DefaultDao getCollectAddressTypeDao() {
    if (_collectAddressTypeDao != null) {
      return _collectAddressTypeDao;
    } else {
      synchronized(this) {
        if(_collectAddressTypeDao == null) {
          _collectAddressTypeDao = new CollectAddressTypeSyncBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _collectAddressTypeDao);
        }
        return _collectAddressTypeDao;
      }
    }
  }

  @Override
  public FileLogBean.DefaultDao getFileLogDao() {
    if (_fileLogDao != null) {
      return _fileLogDao;
    } else {
      synchronized(this) {
        if(_fileLogDao == null) {
          _fileLogDao = new FileLogBeanDefaultDao_Impl(this);
          DatabaseUtils.injectDatabaseToDaoIfNeeded(this, _fileLogDao);
        }
        return _fileLogDao;
      }
    }
  }

  // Expected schema of every table, flagged with whether its primary key is auto-generated.
  @Override
  public HashMap<TableInfo, Boolean> getTableInfoMap() {
    // Built from scratch on every call, so each caller gets its own map. The TableInfo keys repeat
    // the column definitions used in onValidateSchema, so any change to a table must be made in
    // both places as well as in createAllTables.
    HashMap<TableInfo, Boolean> map = new HashMap<TableInfo, Boolean>();
    // The same thirteen driver_contact_event columns as in validation, with the same types, NOT
    // NULL flags and key positions.
    final HashMap<String, TableInfo.Column> _columnsDriverContactEvent = new HashMap<String, TableInfo.Column>(13);
    _columnsDriverContactEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsDriverContactEvent.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, 1));
    _columnsDriverContactEvent.put("driver_name", new TableInfo.Column("driver_name", "TEXT", false, 0, null, 1));
    _columnsDriverContactEvent.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", false, 0, null, 1));
    _columnsDriverContactEvent.put("contact_phone", new TableInfo.Column("contact_phone", "TEXT", false, 0, null, 1));
    _columnsDriverContactEvent.put("contact_type", new TableInfo.Column("contact_type", "INTEGER", true, 0, null, 1));
    _columnsDriverContactEvent.put("contact_time", new TableInfo.Column("contact_time", "INTEGER", true, 0, null, 1));
    _columnsDriverContactEvent.put("contract_status", new TableInfo.Column("contract_status", "INTEGER", true, 0, null, 1));
    _columnsDriverContactEvent.put("driver_geo_lng", new TableInfo.Column("driver_geo_lng", "REAL", true, 0, null, 1));
    _columnsDriverContactEvent.put("driver_geo_lat", new TableInfo.Column("driver_geo_lat", "REAL", true, 0, null, 1));
    _columnsDriverContactEvent.put("contact_entity_type", new TableInfo.Column("contact_entity_type", "INTEGER", true, 0, null, 1));
    _columnsDriverContactEvent.put("contact_id", new TableInfo.Column("contact_id", "TEXT", false, 0, null, 1));
    _columnsDriverContactEvent.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDriverContactEvent = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDriverContactEvent = new HashSet<TableInfo.Index>(0);
    // true here matches the AUTOINCREMENT on driver_contact_event's id in the CREATE statement.
    map.put(new TableInfo("driver_contact_event", _columnsDriverContactEvent, _foreignKeysDriverContactEvent, _indicesDriverContactEvent), true);
    final HashMap<String, TableInfo.Column> _columnsGeoInfo = new HashMap<String, TableInfo.Column>(9);
    _columnsGeoInfo.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
    _columnsGeoInfo.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
    _columnsGeoInfo.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 1, null, 1));
    _columnsGeoInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
    _columnsGeoInfo.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
    _columnsGeoInfo.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
    _columnsGeoInfo.put("heading", new TableInfo.Column("heading", "REAL", true, 0, null, 1));
    _columnsGeoInfo.put("provider", new TableInfo.Column("provider", "INTEGER", true, 0, null, 1));
    _columnsGeoInfo.put("fake_gps_flag", new TableInfo.Column("fake_gps_flag", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysGeoInfo = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesGeoInfo = new HashSet<TableInfo.Index>(0);
    // false because ctime is a key the caller supplies, not one SQLite assigns.
    map.put(new TableInfo("geo_info", _columnsGeoInfo, _foreignKeysGeoInfo, _indicesGeoInfo), false);
    final HashMap<String, TableInfo.Column> _columnsPnArrivalData = new HashMap<String, TableInfo.Column>(3);
    _columnsPnArrivalData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsPnArrivalData.put("pn_id", new TableInfo.Column("pn_id", "INTEGER", true, 0, null, 1));
    _columnsPnArrivalData.put("arrival_time", new TableInfo.Column("arrival_time", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPnArrivalData = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPnArrivalData = new HashSet<TableInfo.Index>(0);
    // true: pn_arrival_data's id is AUTOINCREMENT.
    map.put(new TableInfo("pn_arrival_data", _columnsPnArrivalData, _foreignKeysPnArrivalData, _indicesPnArrivalData), true);
    final HashMap<String, TableInfo.Column> _columnsPnExposureData = new HashMap<String, TableInfo.Column>(4);
    _columnsPnExposureData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsPnExposureData.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, 1));
    _columnsPnExposureData.put("order_mode", new TableInfo.Column("order_mode", "INTEGER", true, 0, null, 1));
    _columnsPnExposureData.put("exposure_time", new TableInfo.Column("exposure_time", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysPnExposureData = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesPnExposureData = new HashSet<TableInfo.Index>(0);
    // false even though the key is named id: pn_exposure_data declares it without AUTOINCREMENT,
    // so the name alone does not decide the flag.
    map.put(new TableInfo("pn_exposure_data", _columnsPnExposureData, _foreignKeysPnExposureData, _indicesPnExposureData), false);
    final HashMap<String, TableInfo.Column> _columnsUploadedPhotoStatistics = new HashMap<String, TableInfo.Column>(5);
    _columnsUploadedPhotoStatistics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsUploadedPhotoStatistics.put("business_type", new TableInfo.Column("business_type", "INTEGER", true, 0, null, 1));
    _columnsUploadedPhotoStatistics.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
    _columnsUploadedPhotoStatistics.put("photo_occupied_space", new TableInfo.Column("photo_occupied_space", "INTEGER", true, 0, null, 1));
    _columnsUploadedPhotoStatistics.put("uploaded_time", new TableInfo.Column("uploaded_time", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUploadedPhotoStatistics = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUploadedPhotoStatistics = new HashSet<TableInfo.Index>(0);
    // true: uploaded_photo_statistics' id is AUTOINCREMENT.
    map.put(new TableInfo("uploaded_photo_statistics", _columnsUploadedPhotoStatistics, _foreignKeysUploadedPhotoStatistics, _indicesUploadedPhotoStatistics), true);
    // The full 101-column delivery_order definition, repeated entry for entry from validation.
    final HashMap<String, TableInfo.Column> _columnsDeliveryOrder = new HashMap<String, TableInfo.Column>(101);
    _columnsDeliveryOrder.put("delivery_order_id", new TableInfo.Column("delivery_order_id", "TEXT", true, 1, null, 1));
    _columnsDeliveryOrder.put("delivery_order_type", new TableInfo.Column("delivery_order_type", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("delivery_order_group_id", new TableInfo.Column("delivery_order_group_id", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("sls_tracking_number", new TableInfo.Column("sls_tracking_number", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("shopee_order_sn", new TableInfo.Column("shopee_order_sn", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("delivery_order_status", new TableInfo.Column("delivery_order_status", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("order_account", new TableInfo.Column("order_account", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("driver_id", new TableInfo.Column("driver_id", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("lowest_address_id", new TableInfo.Column("lowest_address_id", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("lowest_address_name", new TableInfo.Column("lowest_address_name", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("sort_code_name", new TableInfo.Column("sort_code_name", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("district_id", new TableInfo.Column("district_id", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("pin_geo_lat", new TableInfo.Column("pin_geo_lat", "REAL", true, 0, null, 1));
    _columnsDeliveryOrder.put("pin_geo_lng", new TableInfo.Column("pin_geo_lng", "REAL", true, 0, null, 1));
    _columnsDeliveryOrder.put("recommend_receiver_geo_lat", new TableInfo.Column("recommend_receiver_geo_lat", "REAL", true, 0, null, 1));
    _columnsDeliveryOrder.put("recommend_receiver_geo_lng", new TableInfo.Column("recommend_receiver_geo_lng", "REAL", true, 0, null, 1));
    _columnsDeliveryOrder.put("seller_name", new TableInfo.Column("seller_name", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("cod_amount", new TableInfo.Column("cod_amount", "REAL", true, 0, null, 1));
    _columnsDeliveryOrder.put("receiver_name", new TableInfo.Column("receiver_name", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("receiver_phone", new TableInfo.Column("receiver_phone", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("receiver_id", new TableInfo.Column("receiver_id", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("receiver_geo_lat", new TableInfo.Column("receiver_geo_lat", "REAL", true, 0, null, 1));
    _columnsDeliveryOrder.put("receiver_geo_lng", new TableInfo.Column("receiver_geo_lng", "REAL", true, 0, null, 1));
    _columnsDeliveryOrder.put("receiver_address", new TableInfo.Column("receiver_address", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("buyer_format_address", new TableInfo.Column("buyer_format_address", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("buyer_format_recommend_address", new TableInfo.Column("buyer_format_recommend_address", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("buyer_addr_tag", new TableInfo.Column("buyer_addr_tag", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("recommend_state", new TableInfo.Column("recommend_state", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("recommend_city", new TableInfo.Column("recommend_city", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("recommend_district", new TableInfo.Column("recommend_district", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("recommend_zipcode", new TableInfo.Column("recommend_zipcode", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("recommend_town", new TableInfo.Column("recommend_town", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("recommend_street", new TableInfo.Column("recommend_street", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("recommend_building", new TableInfo.Column("recommend_building", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("route_sequence", new TableInfo.Column("route_sequence", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("origin_route_sequence", new TableInfo.Column("origin_route_sequence", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("stop_sequence", new TableInfo.Column("stop_sequence", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("show_video_flag", new TableInfo.Column("show_video_flag", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("assigned_time", new TableInfo.Column("assigned_time", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("delivered_time", new TableInfo.Column("delivered_time", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("on_hold_reason", new TableInfo.Column("on_hold_reason", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("onhold_time", new TableInfo.Column("onhold_time", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("reschedule_time_start", new TableInfo.Column("reschedule_time_start", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("reschedule_time_end", new TableInfo.Column("reschedule_time_end", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("sku_name_list", new TableInfo.Column("sku_name_list", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("sla_target_time", new TableInfo.Column("sla_target_time", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("urgent_time", new TableInfo.Column("urgent_time", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("receiver_remark", new TableInfo.Column("receiver_remark", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("buyer_zipcode", new TableInfo.Column("buyer_zipcode", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("allow_leave_at_receptionist", new TableInfo.Column("allow_leave_at_receptionist", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("delivery_instruction", new TableInfo.Column("delivery_instruction", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("station_name", new TableInfo.Column("station_name", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("asf_flag", new TableInfo.Column("asf_flag", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("shipping_fee", new TableInfo.Column("shipping_fee", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("cod_info", new TableInfo.Column("cod_info", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("shopeepay_info", new TableInfo.Column("shopeepay_info", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("assignment_task_id", new TableInfo.Column("assignment_task_id", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("transfer_info", new TableInfo.Column("transfer_info", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("buyer_alternative_contact", new TableInfo.Column("buyer_alternative_contact", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("order_count", new TableInfo.Column("order_count", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("is_locker", new TableInfo.Column("is_locker", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("locker_name", new TableInfo.Column("locker_name", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("locker_address", new TableInfo.Column("locker_address", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("locker_id", new TableInfo.Column("locker_id", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("locker_status", new TableInfo.Column("locker_status", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("locker_type", new TableInfo.Column("locker_type", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("retrieved_time", new TableInfo.Column("retrieved_time", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("chat_status", new TableInfo.Column("chat_status", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("has_send_chat_msg", new TableInfo.Column("has_send_chat_msg", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("transfer_id", new TableInfo.Column("transfer_id", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("collect_address_flag", new TableInfo.Column("collect_address_flag", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("collect_address_type", new TableInfo.Column("collect_address_type", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("sp_open_hours_today", new TableInfo.Column("sp_open_hours_today", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("sp_open_hours_next_week", new TableInfo.Column("sp_open_hours_next_week", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("delivery_window", new TableInfo.Column("delivery_window", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("buyer_tax_id", new TableInfo.Column("buyer_tax_id", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("collect_transaction_id", new TableInfo.Column("collect_transaction_id", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("collect_transaction_time", new TableInfo.Column("collect_transaction_time", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("have_transaction_info", new TableInfo.Column("have_transaction_info", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("otp_code", new TableInfo.Column("otp_code", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("is_check_otp_code", new TableInfo.Column("is_check_otp_code", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("third_party_tracking_num", new TableInfo.Column("third_party_tracking_num", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("point_line_flag", new TableInfo.Column("point_line_flag", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("last_recipient_name", new TableInfo.Column("last_recipient_name", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("forward_fee_need_pay", new TableInfo.Column("forward_fee_need_pay", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("forward_fee", new TableInfo.Column("forward_fee", "REAL", true, 0, null, 1));
    _columnsDeliveryOrder.put("return_fee_need_pay", new TableInfo.Column("return_fee_need_pay", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("return_fee", new TableInfo.Column("return_fee", "REAL", true, 0, null, 1));
    _columnsDeliveryOrder.put("delivery_instructions", new TableInfo.Column("delivery_instructions", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("is_cod_amount_change", new TableInfo.Column("is_cod_amount_change", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("navigation_address", new TableInfo.Column("navigation_address", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("delivery_order_tag", new TableInfo.Column("delivery_order_tag", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("receiver_remark_info", new TableInfo.Column("receiver_remark_info", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrder.put("final_geo_lat", new TableInfo.Column("final_geo_lat", "REAL", true, 0, null, 1));
    _columnsDeliveryOrder.put("final_geo_lng", new TableInfo.Column("final_geo_lng", "REAL", true, 0, null, 1));
    _columnsDeliveryOrder.put("exception_order_flag", new TableInfo.Column("exception_order_flag", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrder.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryOrder = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDeliveryOrder = new HashSet<TableInfo.Index>(0);
    // false: delivery_order is keyed by its text delivery_order_id, which the caller always
    // supplies.
    map.put(new TableInfo("delivery_order", _columnsDeliveryOrder, _foreignKeysDeliveryOrder, _indicesDeliveryOrder), false);
    final HashMap<String, TableInfo.Column> _columnsDeliveryOrderGroup = new HashMap<String, TableInfo.Column>(12);
    _columnsDeliveryOrderGroup.put("delivery_order_group_id", new TableInfo.Column("delivery_order_group_id", "TEXT", true, 1, null, 1));
    _columnsDeliveryOrderGroup.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrderGroup.put("todo_orders", new TableInfo.Column("todo_orders", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrderGroup.put("on_hold_orders", new TableInfo.Column("on_hold_orders", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrderGroup.put("receiver_phone", new TableInfo.Column("receiver_phone", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrderGroup.put("receiver_address", new TableInfo.Column("receiver_address", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrderGroup.put("latest_received_time", new TableInfo.Column("latest_received_time", "INTEGER", true, 0, null, 1));
    _columnsDeliveryOrderGroup.put("geo_lat", new TableInfo.Column("geo_lat", "REAL", true, 0, null, 1));
    _columnsDeliveryOrderGroup.put("geo_lng", new TableInfo.Column("geo_lng", "REAL", true, 0, null, 1));
    _columnsDeliveryOrderGroup.put("sp_open_hours_today", new TableInfo.Column("sp_open_hours_today", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrderGroup.put("sp_open_hours_next_week", new TableInfo.Column("sp_open_hours_next_week", "TEXT", false, 0, null, 1));
    _columnsDeliveryOrderGroup.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryOrderGroup = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDeliveryOrderGroup = new HashSet<TableInfo.Index>(0);
    // false: delivery_order_group is keyed by the caller's delivery_order_group_id.
    map.put(new TableInfo("delivery_order_group", _columnsDeliveryOrderGroup, _foreignKeysDeliveryOrderGroup, _indicesDeliveryOrderGroup), false);
    final HashMap<String, TableInfo.Column> _columnsDeliveryLockerGroup = new HashMap<String, TableInfo.Column>(11);
    _columnsDeliveryLockerGroup.put("delivery_order_group_id", new TableInfo.Column("delivery_order_group_id", "TEXT", true, 1, null, 1));
    _columnsDeliveryLockerGroup.put("locker_name", new TableInfo.Column("locker_name", "TEXT", false, 0, null, 1));
    _columnsDeliveryLockerGroup.put("locker_id", new TableInfo.Column("locker_id", "TEXT", false, 0, null, 1));
    _columnsDeliveryLockerGroup.put("delivery_number", new TableInfo.Column("delivery_number", "INTEGER", true, 0, null, 1));
    _columnsDeliveryLockerGroup.put("locker_address", new TableInfo.Column("locker_address", "TEXT", false, 0, null, 1));
    _columnsDeliveryLockerGroup.put("need_retrieval", new TableInfo.Column("need_retrieval", "INTEGER", true, 0, null, 1));
    _columnsDeliveryLockerGroup.put("need_delivery", new TableInfo.Column("need_delivery", "INTEGER", true, 0, null, 1));
    _columnsDeliveryLockerGroup.put("geo_lat", new TableInfo.Column("geo_lat", "REAL", true, 0, null, 1));
    _columnsDeliveryLockerGroup.put("geo_lng", new TableInfo.Column("geo_lng", "REAL", true, 0, null, 1));
    _columnsDeliveryLockerGroup.put("pending_retrieval_number", new TableInfo.Column("pending_retrieval_number", "INTEGER", true, 0, null, 1));
    _columnsDeliveryLockerGroup.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryLockerGroup = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDeliveryLockerGroup = new HashSet<TableInfo.Index>(0);
    // false, for the same reason as the order-group table, whose key column name it shares.
    map.put(new TableInfo("delivery_locker_group", _columnsDeliveryLockerGroup, _foreignKeysDeliveryLockerGroup, _indicesDeliveryLockerGroup), false);
    final HashMap<String, TableInfo.Column> _columnsMessageTemplate = new HashMap<String, TableInfo.Column>(9);
    _columnsMessageTemplate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsMessageTemplate.put("template_name", new TableInfo.Column("template_name", "TEXT", false, 0, null, 1));
    _columnsMessageTemplate.put("template_status", new TableInfo.Column("template_status", "INTEGER", true, 0, null, 1));
    _columnsMessageTemplate.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, 1));
    _columnsMessageTemplate.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
    _columnsMessageTemplate.put("ctime", new TableInfo.Column("ctime", "INTEGER", true, 0, null, 1));
    _columnsMessageTemplate.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, 1));
    _columnsMessageTemplate.put("direction_type_str", new TableInfo.Column("direction_type_str", "TEXT", false, 0, null, 1));
    _columnsMessageTemplate.put("pay_method_str", new TableInfo.Column("pay_method_str", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMessageTemplate = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMessageTemplate = new HashSet<TableInfo.Index>(0);
    // false: message_template ids come from the caller.
    map.put(new TableInfo("message_template", _columnsMessageTemplate, _foreignKeysMessageTemplate, _indicesMessageTemplate), false);
    final HashMap<String, TableInfo.Column> _columnsOnOnholdReason = new HashMap<String, TableInfo.Column>(33);
    _columnsOnOnholdReason.put("code", new TableInfo.Column("code", "INTEGER", true, 1, null, 1));
    _columnsOnOnholdReason.put("display_code", new TableInfo.Column("display_code", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("photo_required_flag", new TableInfo.Column("photo_required_flag", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("photo_mandatory_num", new TableInfo.Column("photo_mandatory_num", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("photo_overall_guideline_english", new TableInfo.Column("photo_overall_guideline_english", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("photo_overall_guideline_local", new TableInfo.Column("photo_overall_guideline_local", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("sender_name", new TableInfo.Column("sender_name", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("recipient_name", new TableInfo.Column("recipient_name", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("need_prefill_sender_name", new TableInfo.Column("need_prefill_sender_name", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("need_prefill_recipient_name", new TableInfo.Column("need_prefill_recipient_name", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("photo_from_config", new TableInfo.Column("photo_from_config", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("remark_required_flag", new TableInfo.Column("remark_required_flag", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("reattempt_display_flag", new TableInfo.Column("reattempt_display_flag", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("local_description", new TableInfo.Column("local_description", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("local_photo_guide", new TableInfo.Column("local_photo_guide", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("local_remark_guide", new TableInfo.Column("local_remark_guide", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("local_notification", new TableInfo.Column("local_notification", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("english_description", new TableInfo.Column("english_description", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("english_photo_guide", new TableInfo.Column("english_photo_guide", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("english_remark_guide", new TableInfo.Column("english_remark_guide", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("english_notification", new TableInfo.Column("english_notification", "TEXT", false, 0, null, 1));
    _columnsOnOnholdReason.put("need_collect_address", new TableInfo.Column("need_collect_address", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("station_signature_flag", new TableInfo.Column("station_signature_flag", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("driver_signature_flag", new TableInfo.Column("driver_signature_flag", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("transferor_signature_flag", new TableInfo.Column("transferor_signature_flag", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("receiver_signature_flag", new TableInfo.Column("receiver_signature_flag", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("reason_type", new TableInfo.Column("reason_type", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("pickup_reason_type", new TableInfo.Column("pickup_reason_type", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("seller_signature", new TableInfo.Column("seller_signature", "INTEGER", true, 0, null, 1));
    _columnsOnOnholdReason.put("pickup_started", new TableInfo.Column("pickup_started", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysOnOnholdReason = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesOnOnholdReason = new HashSet<TableInfo.Index>(0);
    // false: on_onhold_reason is keyed by the caller's code.
    map.put(new TableInfo("on_onhold_reason", _columnsOnOnholdReason, _foreignKeysOnOnholdReason, _indicesOnOnholdReason), false);
    final HashMap<String, TableInfo.Column> _columnsProofRule = new HashMap<String, TableInfo.Column>(33);
    _columnsProofRule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsProofRule.put("rule_id", new TableInfo.Column("rule_id", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("rule_name", new TableInfo.Column("rule_name", "TEXT", false, 0, null, 1));
    _columnsProofRule.put("proof_type", new TableInfo.Column("proof_type", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("entity_type", new TableInfo.Column("entity_type", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("mtime", new TableInfo.Column("mtime", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("recipient_type", new TableInfo.Column("recipient_type", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("recipient_signature", new TableInfo.Column("recipient_signature", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("seller_signature", new TableInfo.Column("seller_signature", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("driver_signature", new TableInfo.Column("driver_signature", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("operator_signature", new TableInfo.Column("operator_signature", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("transferor_signature", new TableInfo.Column("transferor_signature", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("receiver_signature", new TableInfo.Column("receiver_signature", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("recipient_name", new TableInfo.Column("recipient_name", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("photo", new TableInfo.Column("photo", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("photo_mandatory_num", new TableInfo.Column("photo_mandatory_num", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("photo_overall_guideline_english", new TableInfo.Column("photo_overall_guideline_english", "TEXT", false, 0, null, 1));
    _columnsProofRule.put("photo_overall_guideline_local", new TableInfo.Column("photo_overall_guideline_local", "TEXT", false, 0, null, 1));
    _columnsProofRule.put("sender_name", new TableInfo.Column("sender_name", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("need_prefill_sender_name", new TableInfo.Column("need_prefill_sender_name", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("need_prefill_recipient_name", new TableInfo.Column("need_prefill_recipient_name", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("photo_from_config", new TableInfo.Column("photo_from_config", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("remark", new TableInfo.Column("remark", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("remark_guide_english", new TableInfo.Column("remark_guide_english", "TEXT", false, 0, null, 1));
    _columnsProofRule.put("remark_guide_local", new TableInfo.Column("remark_guide_local", "TEXT", false, 0, null, 1));
    _columnsProofRule.put("photo_guide_english", new TableInfo.Column("photo_guide_english", "TEXT", false, 0, null, 1));
    _columnsProofRule.put("photo_guide_local", new TableInfo.Column("photo_guide_local", "TEXT", false, 0, null, 1));
    _columnsProofRule.put("photo_sensitive", new TableInfo.Column("photo_sensitive", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("order_account_bits", new TableInfo.Column("order_account_bits", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("recipient_cpf_flag", new TableInfo.Column("recipient_cpf_flag", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("otp", new TableInfo.Column("otp", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("recipient_document", new TableInfo.Column("recipient_document", "INTEGER", true, 0, null, 1));
    _columnsProofRule.put("mass_delivery_flag", new TableInfo.Column("mass_delivery_flag", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysProofRule = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesProofRule = new HashSet<TableInfo.Index>(0);
    // true: proof_rule's id is AUTOINCREMENT, independent of its rule_id column.
    map.put(new TableInfo("proof_rule", _columnsProofRule, _foreignKeysProofRule, _indicesProofRule), true);
    final HashMap<String, TableInfo.Column> _columnsCorrectAddress = new HashMap<String, TableInfo.Column>(11);
    _columnsCorrectAddress.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", true, 1, null, 1));
    _columnsCorrectAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
    _columnsCorrectAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
    _columnsCorrectAddress.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
    _columnsCorrectAddress.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, 1));
    _columnsCorrectAddress.put("town", new TableInfo.Column("town", "TEXT", false, 0, null, 1));
    _columnsCorrectAddress.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
    _columnsCorrectAddress.put("building", new TableInfo.Column("building", "TEXT", false, 0, null, 1));
    _columnsCorrectAddress.put("location_type", new TableInfo.Column("location_type", "INTEGER", true, 0, null, 1));
    _columnsCorrectAddress.put("current_shipment_id", new TableInfo.Column("current_shipment_id", "TEXT", false, 0, null, 1));
    _columnsCorrectAddress.put("multiple_ids", new TableInfo.Column("multiple_ids", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCorrectAddress = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCorrectAddress = new HashSet<TableInfo.Index>(0);
    // false: correct_address is keyed by the caller's shipment_id.
    map.put(new TableInfo("correct_address", _columnsCorrectAddress, _foreignKeysCorrectAddress, _indicesCorrectAddress), false);
    final HashMap<String, TableInfo.Column> _columnsHaveReadNotification = new HashMap<String, TableInfo.Column>(2);
    _columnsHaveReadNotification.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 1, null, 1));
    _columnsHaveReadNotification.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysHaveReadNotification = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesHaveReadNotification = new HashSet<TableInfo.Index>(0);
    // false: the notification_id key comes from the caller.
    map.put(new TableInfo("have_read_notification", _columnsHaveReadNotification, _foreignKeysHaveReadNotification, _indicesHaveReadNotification), false);
    final HashMap<String, TableInfo.Column> _columnsHaveAcknowledgedNotification = new HashMap<String, TableInfo.Column>(2);
    _columnsHaveAcknowledgedNotification.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 1, null, 1));
    _columnsHaveAcknowledgedNotification.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysHaveAcknowledgedNotification = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesHaveAcknowledgedNotification = new HashSet<TableInfo.Index>(0);
    // false, same as for have_read_notification.
    map.put(new TableInfo("have_acknowledged_notification", _columnsHaveAcknowledgedNotification, _foreignKeysHaveAcknowledgedNotification, _indicesHaveAcknowledgedNotification), false);
    final HashMap<String, TableInfo.Column> _columnsMessageRecord = new HashMap<String, TableInfo.Column>(8);
    _columnsMessageRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsMessageRecord.put("message_template_id", new TableInfo.Column("message_template_id", "INTEGER", true, 0, null, 1));
    _columnsMessageRecord.put("shipment_id", new TableInfo.Column("shipment_id", "TEXT", false, 0, null, 1));
    _columnsMessageRecord.put("order_status", new TableInfo.Column("order_status", "INTEGER", true, 0, null, 1));
    _columnsMessageRecord.put("message_content", new TableInfo.Column("message_content", "TEXT", false, 0, null, 1));
    _columnsMessageRecord.put("message_edit", new TableInfo.Column("message_edit", "INTEGER", true, 0, null, 1));
    _columnsMessageRecord.put("external_chat_app", new TableInfo.Column("external_chat_app", "INTEGER", true, 0, null, 1));
    _columnsMessageRecord.put("send_time", new TableInfo.Column("send_time", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMessageRecord = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMessageRecord = new HashSet<TableInfo.Index>(0);
    // true: message_record's id is AUTOINCREMENT.
    map.put(new TableInfo("message_record", _columnsMessageRecord, _foreignKeysMessageRecord, _indicesMessageRecord), true);
    final HashMap<String, TableInfo.Column> _columnsCollectAddressType = new HashMap<String, TableInfo.Column>(3);
    _columnsCollectAddressType.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1, null, 1));
    _columnsCollectAddressType.put("action_type", new TableInfo.Column("action_type", "TEXT", false, 0, null, 1));
    _columnsCollectAddressType.put("address_type", new TableInfo.Column("address_type", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCollectAddressType = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCollectAddressType = new HashSet<TableInfo.Index>(0);
    // false: collect_address_type is keyed by the caller's order_id.
    map.put(new TableInfo("collect_address_type", _columnsCollectAddressType, _foreignKeysCollectAddressType, _indicesCollectAddressType), false);
    final HashMap<String, TableInfo.Column> _columnsFileLog = new HashMap<String, TableInfo.Column>(7);
    _columnsFileLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsFileLog.put("op", new TableInfo.Column("op", "INTEGER", true, 0, null, 1));
    _columnsFileLog.put("op_millis", new TableInfo.Column("op_millis", "INTEGER", true, 0, null, 1));
    _columnsFileLog.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
    _columnsFileLog.put("file_exist_before", new TableInfo.Column("file_exist_before", "INTEGER", true, 0, null, 1));
    _columnsFileLog.put("stack_trace", new TableInfo.Column("stack_trace", "TEXT", false, 0, null, 1));
    _columnsFileLog.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysFileLog = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesFileLog = new HashSet<TableInfo.Index>(0);
    // true: file_log's id is AUTOINCREMENT. Six tables in all carry true, and they are exactly the
    // six whose CREATE statements use AUTOINCREMENT.
    map.put(new TableInfo("file_log", _columnsFileLog, _foreignKeysFileLog, _indicesFileLog), true);
    // Returns seventeen entries, one per table; no two TableInfo keys can coincide because every
    // table name differs.
    return map;
  }

  @Override
  public HashMap<Class<?>, String> getTableNameMap() {
    HashMap<Class<?>, String> map = new HashMap<Class<?>, String>();
    // Each value must match the table name used in createAllTables exactly, since nothing here
    // checks that the two agree.
    map.put(ContractEventBean.class, "driver_contact_event");
    map.put(GeoInfo.class, "geo_info");
    map.put(PnArrivalLocalBean.class, "pn_arrival_data");
    map.put(PnExposureLocalBean.class, "pn_exposure_data");
    map.put(UploadedPhotoStatisticsParams.class, "uploaded_photo_statistics");
    map.put(DeliveryOrderBean.class, "delivery_order");
    map.put(DeliveryOrderGroupBean.class, "delivery_order_group");
    map.put(DeliveryLockerGroupBean.class, "delivery_locker_group");
    map.put(MessageTemplateItem.class, "message_template");
    map.put(OnHoldReasonItem.class, "on_onhold_reason");
    map.put(ProofRuleItem.class, "proof_rule");
    map.put(CorrectAddressParams.class, "correct_address");
    map.put(HaveReadNotificationBean.class, "have_read_notification");
    map.put(HaveAcknowledgedNotificationBean.class, "have_acknowledged_notification");
    map.put(MessageRecordSyncBean.class, "message_record");
    map.put(CollectAddressTypeSyncBean.class, "collect_address_type");
    map.put(FileLogBean.class, "file_log");
    return map;
  }

  @Override
  public HashMap<Class<?>, Pair<List<String>, Boolean>> getTablePrimaryKeyMap() {
    HashMap<Class<?>, Pair<List<String>, Boolean>> map = new HashMap<Class<?>, Pair<List<String>, Boolean>>();
    // Each key list wraps its own one-element array. Arrays.asList gives a fixed-size view, so a
    // caller cannot add key columns to the returned list.
    String [] primaryKeys = {"id"};
    map.put(ContractEventBean.class, Pair.create(Arrays.asList(primaryKeys), true));
    String [] primaryKeys1 = {"ctime"};
    // GeoInfo is keyed by ctime with false, since the caller supplies the timestamp.
    map.put(GeoInfo.class, Pair.create(Arrays.asList(primaryKeys1), false));
    String [] primaryKeys2 = {"id"};
    map.put(PnArrivalLocalBean.class, Pair.create(Arrays.asList(primaryKeys2), true));
    String [] primaryKeys3 = {"id"};
    // PnExposureLocalBean also uses id, but with false, unlike the other id keys, matching its
    // CREATE statement without AUTOINCREMENT.
    map.put(PnExposureLocalBean.class, Pair.create(Arrays.asList(primaryKeys3), false));
    String [] primaryKeys4 = {"id"};
    map.put(UploadedPhotoStatisticsParams.class, Pair.create(Arrays.asList(primaryKeys4), true));
    String [] primaryKeys5 = {"delivery_order_id"};
    // DeliveryOrderBean's key is the text delivery_order_id, supplied by the caller.
    map.put(DeliveryOrderBean.class, Pair.create(Arrays.asList(primaryKeys5), false));
    String [] primaryKeys6 = {"delivery_order_group_id"};
    map.put(DeliveryOrderGroupBean.class, Pair.create(Arrays.asList(primaryKeys6), false));
    String [] primaryKeys7 = {"delivery_order_group_id"};
    // DeliveryLockerGroupBean is keyed by delivery_order_group_id, the same column name as
    // DeliveryOrderGroupBean's key in its own table.
    map.put(DeliveryLockerGroupBean.class, Pair.create(Arrays.asList(primaryKeys7), false));
    String [] primaryKeys8 = {"id"};
    map.put(MessageTemplateItem.class, Pair.create(Arrays.asList(primaryKeys8), false));
    String [] primaryKeys9 = {"code"};
    map.put(OnHoldReasonItem.class, Pair.create(Arrays.asList(primaryKeys9), false));
    String [] primaryKeys10 = {"id"};
    // ProofRuleItem's key is the AUTOINCREMENT id, not rule_id.
    map.put(ProofRuleItem.class, Pair.create(Arrays.asList(primaryKeys10), true));
    String [] primaryKeys11 = {"shipment_id"};
    map.put(CorrectAddressParams.class, Pair.create(Arrays.asList(primaryKeys11), false));
    String [] primaryKeys12 = {"notification_id"};
    map.put(HaveReadNotificationBean.class, Pair.create(Arrays.asList(primaryKeys12), false));
    String [] primaryKeys13 = {"notification_id"};
    map.put(HaveAcknowledgedNotificationBean.class, Pair.create(Arrays.asList(primaryKeys13), false));
    String [] primaryKeys14 = {"id"};
    map.put(MessageRecordSyncBean.class, Pair.create(Arrays.asList(primaryKeys14), true));
    String [] primaryKeys15 = {"order_id"};
    map.put(CollectAddressTypeSyncBean.class, Pair.create(Arrays.asList(primaryKeys15), false));
    String [] primaryKeys16 = {"id"};
    // FileLogBean closes the list with an AUTOINCREMENT id key.
    map.put(FileLogBean.class, Pair.create(Arrays.asList(primaryKeys16), true));
    // Returns seventeen entries, one per entity class in getTableNameMap.
    return map;
  }
}
