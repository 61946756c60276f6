/*
 * Maps FleetOrderOfflineSyncBean objects to and from rows of the fleet_order_offline_sync table
 * through Room. The constructor builds four statement adapters over one RoomDatabase: an
 * abort-on-conflict insert, a replace-on-conflict insert, and a delete and an update that both
 * match on sls_tracking_number. The write methods each run one of these adapters inside their own
 * transaction. The two query methods run a caller-supplied SupportSQLiteQuery and turn each row
 * into a bean through the private cursor converter. One ProofTypeConverters instance turns the
 * recipient OTP bean into JSON text and back for every write and read, and each method except the
 * constructor first asks PatchProxy whether a patched body should answer instead.
 */
package com.dalveren.spx.base.bean.sync;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.proof.utils.ProofTypeConverters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Supplies the concrete SQL behind the abstract ...Internal operations of
 * FleetOrderOfflineSyncBean.DefaultDao. Every instance field is final and set during construction,
 * so the adapters and the converter instance stay fixed for the life of the object.
 */
public final class FleetOrderOfflineSyncBeanDefaultDao_Impl extends FleetOrderOfflineSyncBean.DefaultDao {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class. Whenever the returned
   * PatchProxyResult reports isSupported, the calling method returns result.result cast to its own
   * return type and skips its own body entirely, including the transaction and cursor handling.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Database that every adapter below is built on and that every read and write method checks,
   * queries and opens transactions on; all of them share it.
   */
  public final RoomDatabase __db;

  /**
   * Full-row insert whose SQL uses OR ABORT, so a row that breaks a uniqueness or key constraint
   * makes the statement throw instead of touching the existing row; used by insertInternal and
   * insertsInternal.
   */
  public final EntityInsertionAdapter<FleetOrderOfflineSyncBean> __insertionAdapterOfFleetOrderOfflineSyncBean;

  /**
   * Full-row insert whose SQL uses OR REPLACE, used by the insertOrReplace methods: SQLite deletes
   * any conflicting row and inserts the new one, so the old row's values are discarded, not
   * merged, and the row gets a fresh row id.
   */
  public final EntityInsertionAdapter<FleetOrderOfflineSyncBean> __insertionAdapterOfFleetOrderOfflineSyncBean_1;

  /**
   * Delete adapter whose statement matches on sls_tracking_number alone, so only the tracking
   * number of the bean passed to it affects which row goes.
   */
  public final EntityDeletionOrUpdateAdapter<FleetOrderOfflineSyncBean> __deletionAdapterOfFleetOrderOfflineSyncBean;

  /**
   * Whole-row update adapter; it rewrites all 45 columns of the row whose sls_tracking_number
   * equals the bean's tracking number.
   */
  public final EntityDeletionOrUpdateAdapter<FleetOrderOfflineSyncBean> __updateAdapterOfFleetOrderOfflineSyncBean;

  /**
   * Single converter instance shared by the three full-row bind methods and by the cursor
   * converter, so OTP JSON is written and read by the same object.
   */
  public final ProofTypeConverters __proofTypeConverters = new ProofTypeConverters();

  /**
   * Stores the database and builds the four adapters; no SQL runs here, so constructing the DAO
   * does not touch the table.
   */
  public FleetOrderOfflineSyncBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert SQL below names 45 columns, and bind() must fill placeholders 1 to 45 in that
    // same order. Adding, removing or moving a column means changing the column list, the
    // placeholder count and every index in this bind(), the REPLACE bind() and the update bind()
    // together; a mismatch writes values into the wrong columns without any error.
    this.__insertionAdapterOfFleetOrderOfflineSyncBean = new EntityInsertionAdapter<FleetOrderOfflineSyncBean>(__db) {
      // Gives the adapter its SQL text; the conflict clause here is the only difference from the
      // REPLACE adapter that follows.
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `fleet_order_offline_sync` (`sls_tracking_number`,`driver_id`,`order_type`,`order_account`,`status`,`payment_method`,`cod_amount`,`buyer_name`,`buyer_phone`,`buyer_address`,`buyer_format_address`,`buyer_addr_tag`,`offline_time`,`target_status`,`upload_status`,`recipient_remark`,`recipient_sequence`,`signature_lat`,`signature_lng`,`multiple_ids`,`signature_file_path`,`recipient_type`,`recipient_relationship`,`recipient_name`,`contactless_flag`,`proof_rule_id`,`rule_update_time`,`net_status`,`confirm_time`,`on_hold_reason`,`reschedule_time`,`cross_region_reason`,`cross_region_check_attachment`,`sp_order`,`first_pre_url`,`track_photo_count`,`track_video_count`,`blur_exception_flag`,`extra_photo_count`,`report_group_name`,`recipientCpf`,`is_main_order`,`recipient_document_type`,`recipient_document`,`recipient_otp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one bean into the compiled statement, using 1-based indexes. Each String or Integer
      // getter is checked for null and bound with bindNull, because the Android statement's
      // bindString rejects a null value; int, long and double getters go straight to bindLong or
      // bindDouble, so those columns are never NULL when written here.
      @Override
      public void bind(SupportSQLiteStatement stmt, FleetOrderOfflineSyncBean value) {
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTrackingNumber());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDriverId());
        }
        // int values widen to long for bindLong without loss; order_type, order_account and status
        // get a number on every write.
        stmt.bindLong(3, value.getOrderType());
        stmt.bindLong(4, value.getOrderAccount());
        stmt.bindLong(5, value.getStatus());
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentMethod());
        }
        // cod_amount is stored as a floating-point value via bindDouble, so it carries double's
        // rounding, for example 0.1 + 0.2 is stored as 0.30000000000000004.
        stmt.bindDouble(7, value.getCodAmount());
        if (value.getBuyerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBuyerName());
        }
        if (value.getBuyerPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBuyerPhone());
        }
        if (value.getBuyerAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuyerAddress());
        }
        if (value.getBuyerFormatAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBuyerFormatAddress());
        }
        // Column 12 is buyer_addr_tag, filled from getAddressTag; the getter name and column name
        // differ, so match by index, not by name.
        stmt.bindLong(12, value.getAddressTag());
        // offline_time is bound from a long getter; the reader uses getLong, so the full 64-bit
        // value survives the round trip.
        stmt.bindLong(13, value.getOfflineTime());
        stmt.bindLong(14, value.getTargetStatus());
        stmt.bindLong(15, value.getUploadStatus());
        if (value.getRecipientRemark() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRecipientRemark());
        }
        // recipient_sequence is a plain int and is written even when it still holds the bean's
        // default.
        stmt.bindLong(17, value.getRecipientSequence());
        // Latitude and longitude use bindDouble and are read back with getDouble, keeping the full
        // double value.
        stmt.bindDouble(18, value.getSignatureLat());
        stmt.bindDouble(19, value.getSignatureLng());
        if (value.getMultipleIds() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMultipleIds());
        }
        if (value.getSignatureFilePath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSignatureFilePath());
        }
        // recipient_type is bound as a number on every write; unlike recipient_relationship it has
        // no NULL case.
        stmt.bindLong(22, value.getRecipientType());
        // recipient_relationship is the only numeric column written as NULL: its getter returns
        // Integer, and binding a null one with bindLong would unbox it and throw
        // NullPointerException, so null goes through bindNull instead.
        if (value.getRecipientRelationship() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getRecipientRelationship());
        }
        if (value.getRecipientName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRecipientName());
        }
        // Columns 25 to 30 are all primitive numbers and are bound directly, so their order here
        // must stay in step with the column list above.
        stmt.bindLong(25, value.getContactlessFlag());
        stmt.bindLong(26, value.getProofRuleId());
        stmt.bindLong(27, value.getRuleUpdateTime());
        stmt.bindLong(28, value.getNetStatus());
        stmt.bindLong(29, value.getConfirmTime());
        stmt.bindLong(30, value.getOnHoldReason());
        // reschedule_time is held as text, not as a number like the other time columns, so it is
        // bound with bindString or bindNull.
        if (value.getRescheduleTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRescheduleTime());
        }
        stmt.bindLong(32, value.getCrossRegionReason());
        if (value.getCrossRegionCheckAttachment() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCrossRegionCheckAttachment());
        }
        // SQLite has no boolean type, so isSpOrder is written as 1 for true and 0 for false; the
        // cursor converter reads any nonzero value back as true.
        final int _tmp;
        _tmp = value.isSpOrder() ? 1 : 0;
        stmt.bindLong(34, _tmp);
        if (value.getFirstPreUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFirstPreUrl());
        }
        stmt.bindLong(36, value.getPhotoCount());
        stmt.bindLong(37, value.getVideoCount());
        // Column 38 is blur_exception_flag, taken from getDoBlurExceptionFlag; the index, not the
        // names, ties them together.
        stmt.bindLong(38, value.getDoBlurExceptionFlag());
        stmt.bindLong(39, value.getExtraPhotoCount());
        if (value.getReportGroupName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getReportGroupName());
        }
        if (value.getRecipientCpf() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getRecipientCpf());
        }
        // isMainOrder is stored as 1 or 0 for the same reason as sp_order.
        final int _tmp_1;
        _tmp_1 = value.isMainOrder() ? 1 : 0;
        stmt.bindLong(42, _tmp_1);
        // recipient_document_type is a plain int column, bound with bindLong.
        stmt.bindLong(43, value.getRecipientDocumentType());
        if (value.getRecipientDocument() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getRecipientDocument());
        }
        // The OTP bean is turned into JSON text by the shared converter before binding; a null
        // result becomes SQL NULL, so this column holds either that JSON text or NULL.
        final String _tmp_2;
        _tmp_2 = __proofTypeConverters.recipientOtpToJson(value.getRecipientOtpInfoBean());
        if (_tmp_2 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_2);
        }
      }
    };
    // REPLACE twin of the insert adapter above: its bind() sets the same 45 values at the same
    // indexes, and only the conflict clause in its SQL differs.
    this.__insertionAdapterOfFleetOrderOfflineSyncBean_1 = new EntityInsertionAdapter<FleetOrderOfflineSyncBean>(__db) {
      @Override
      public String createQuery() {
        // Same column list and placeholder count as the ABORT insert; keep both strings in step
        // when the table changes.
        return "INSERT OR REPLACE INTO `fleet_order_offline_sync` (`sls_tracking_number`,`driver_id`,`order_type`,`order_account`,`status`,`payment_method`,`cod_amount`,`buyer_name`,`buyer_phone`,`buyer_address`,`buyer_format_address`,`buyer_addr_tag`,`offline_time`,`target_status`,`upload_status`,`recipient_remark`,`recipient_sequence`,`signature_lat`,`signature_lng`,`multiple_ids`,`signature_file_path`,`recipient_type`,`recipient_relationship`,`recipient_name`,`contactless_flag`,`proof_rule_id`,`rule_update_time`,`net_status`,`confirm_time`,`on_hold_reason`,`reschedule_time`,`cross_region_reason`,`cross_region_check_attachment`,`sp_order`,`first_pre_url`,`track_photo_count`,`track_video_count`,`blur_exception_flag`,`extra_photo_count`,`report_group_name`,`recipientCpf`,`is_main_order`,`recipient_document_type`,`recipient_document`,`recipient_otp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Mirrors the ABORT adapter's bind() index for index; a change to either full-row binder has
      // to be copied into the other and into the update binder.
      @Override
      public void bind(SupportSQLiteStatement stmt, FleetOrderOfflineSyncBean value) {
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTrackingNumber());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDriverId());
        }
        stmt.bindLong(3, value.getOrderType());
        stmt.bindLong(4, value.getOrderAccount());
        stmt.bindLong(5, value.getStatus());
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentMethod());
        }
        stmt.bindDouble(7, value.getCodAmount());
        if (value.getBuyerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBuyerName());
        }
        if (value.getBuyerPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBuyerPhone());
        }
        if (value.getBuyerAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuyerAddress());
        }
        if (value.getBuyerFormatAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBuyerFormatAddress());
        }
        stmt.bindLong(12, value.getAddressTag());
        stmt.bindLong(13, value.getOfflineTime());
        stmt.bindLong(14, value.getTargetStatus());
        stmt.bindLong(15, value.getUploadStatus());
        if (value.getRecipientRemark() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRecipientRemark());
        }
        stmt.bindLong(17, value.getRecipientSequence());
        stmt.bindDouble(18, value.getSignatureLat());
        stmt.bindDouble(19, value.getSignatureLng());
        if (value.getMultipleIds() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMultipleIds());
        }
        if (value.getSignatureFilePath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSignatureFilePath());
        }
        stmt.bindLong(22, value.getRecipientType());
        if (value.getRecipientRelationship() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getRecipientRelationship());
        }
        if (value.getRecipientName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRecipientName());
        }
        stmt.bindLong(25, value.getContactlessFlag());
        stmt.bindLong(26, value.getProofRuleId());
        stmt.bindLong(27, value.getRuleUpdateTime());
        stmt.bindLong(28, value.getNetStatus());
        stmt.bindLong(29, value.getConfirmTime());
        stmt.bindLong(30, value.getOnHoldReason());
        if (value.getRescheduleTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRescheduleTime());
        }
        stmt.bindLong(32, value.getCrossRegionReason());
        if (value.getCrossRegionCheckAttachment() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCrossRegionCheckAttachment());
        }
        // sp_order is written as 1 or 0, exactly as in the ABORT binder.
        final int _tmp;
        _tmp = value.isSpOrder() ? 1 : 0;
        stmt.bindLong(34, _tmp);
        if (value.getFirstPreUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFirstPreUrl());
        }
        stmt.bindLong(36, value.getPhotoCount());
        stmt.bindLong(37, value.getVideoCount());
        stmt.bindLong(38, value.getDoBlurExceptionFlag());
        stmt.bindLong(39, value.getExtraPhotoCount());
        if (value.getReportGroupName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getReportGroupName());
        }
        if (value.getRecipientCpf() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getRecipientCpf());
        }
        // is_main_order is written as 1 or 0, exactly as in the ABORT binder.
        final int _tmp_1;
        _tmp_1 = value.isMainOrder() ? 1 : 0;
        stmt.bindLong(42, _tmp_1);
        stmt.bindLong(43, value.getRecipientDocumentType());
        if (value.getRecipientDocument() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getRecipientDocument());
        }
        // Same JSON conversion and NULL handling for recipient_otp as in the ABORT binder.
        final String _tmp_2;
        _tmp_2 = __proofTypeConverters.recipientOtpToJson(value.getRecipientOtpInfoBean());
        if (_tmp_2 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_2);
        }
      }
    };
    // Delete adapter: only the tracking number is bound, so two beans that differ in every other
    // field but share a tracking number delete the same row.
    this.__deletionAdapterOfFleetOrderOfflineSyncBean = new EntityDeletionOrUpdateAdapter<FleetOrderOfflineSyncBean>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by sls_tracking_number, the same column the update's WHERE clause uses.
        return "DELETE FROM `fleet_order_offline_sync` WHERE `sls_tracking_number` = ?";
      }

      // Binds the tracking number as the only parameter; a null one binds NULL, and since NULL =
      // NULL is not true in SQL, such a delete removes no row and counts 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, FleetOrderOfflineSyncBean value) {
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTrackingNumber());
        }
      }
    };
    // Update adapter that rewrites every column of the matched row from the bean, so fields the
    // caller left at default values overwrite what was stored.
    this.__updateAdapterOfFleetOrderOfflineSyncBean = new EntityDeletionOrUpdateAdapter<FleetOrderOfflineSyncBean>(__db) {
      @Override
      public String createQuery() {
        // 46 placeholders: 45 for the SET list and one for the WHERE clause. OR ABORT makes a
        // constraint violation throw rather than skip the row.
        return "UPDATE OR ABORT `fleet_order_offline_sync` SET `sls_tracking_number` = ?,`driver_id` = ?,`order_type` = ?,`order_account` = ?,`status` = ?,`payment_method` = ?,`cod_amount` = ?,`buyer_name` = ?,`buyer_phone` = ?,`buyer_address` = ?,`buyer_format_address` = ?,`buyer_addr_tag` = ?,`offline_time` = ?,`target_status` = ?,`upload_status` = ?,`recipient_remark` = ?,`recipient_sequence` = ?,`signature_lat` = ?,`signature_lng` = ?,`multiple_ids` = ?,`signature_file_path` = ?,`recipient_type` = ?,`recipient_relationship` = ?,`recipient_name` = ?,`contactless_flag` = ?,`proof_rule_id` = ?,`rule_update_time` = ?,`net_status` = ?,`confirm_time` = ?,`on_hold_reason` = ?,`reschedule_time` = ?,`cross_region_reason` = ?,`cross_region_check_attachment` = ?,`sp_order` = ?,`first_pre_url` = ?,`track_photo_count` = ?,`track_video_count` = ?,`blur_exception_flag` = ?,`extra_photo_count` = ?,`report_group_name` = ?,`recipientCpf` = ?,`is_main_order` = ?,`recipient_document_type` = ?,`recipient_document` = ?,`recipient_otp` = ? WHERE `sls_tracking_number` = ?";
      }

      // Sets placeholders 1 to 45 exactly as the insert binders do, then fills placeholder 46 for
      // the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, FleetOrderOfflineSyncBean value) {
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTrackingNumber());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDriverId());
        }
        stmt.bindLong(3, value.getOrderType());
        stmt.bindLong(4, value.getOrderAccount());
        stmt.bindLong(5, value.getStatus());
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentMethod());
        }
        stmt.bindDouble(7, value.getCodAmount());
        if (value.getBuyerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBuyerName());
        }
        if (value.getBuyerPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBuyerPhone());
        }
        if (value.getBuyerAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuyerAddress());
        }
        if (value.getBuyerFormatAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBuyerFormatAddress());
        }
        stmt.bindLong(12, value.getAddressTag());
        stmt.bindLong(13, value.getOfflineTime());
        stmt.bindLong(14, value.getTargetStatus());
        stmt.bindLong(15, value.getUploadStatus());
        if (value.getRecipientRemark() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRecipientRemark());
        }
        stmt.bindLong(17, value.getRecipientSequence());
        stmt.bindDouble(18, value.getSignatureLat());
        stmt.bindDouble(19, value.getSignatureLng());
        if (value.getMultipleIds() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMultipleIds());
        }
        if (value.getSignatureFilePath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSignatureFilePath());
        }
        stmt.bindLong(22, value.getRecipientType());
        if (value.getRecipientRelationship() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getRecipientRelationship());
        }
        if (value.getRecipientName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRecipientName());
        }
        stmt.bindLong(25, value.getContactlessFlag());
        stmt.bindLong(26, value.getProofRuleId());
        stmt.bindLong(27, value.getRuleUpdateTime());
        stmt.bindLong(28, value.getNetStatus());
        stmt.bindLong(29, value.getConfirmTime());
        stmt.bindLong(30, value.getOnHoldReason());
        if (value.getRescheduleTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRescheduleTime());
        }
        stmt.bindLong(32, value.getCrossRegionReason());
        if (value.getCrossRegionCheckAttachment() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCrossRegionCheckAttachment());
        }
        final int _tmp;
        _tmp = value.isSpOrder() ? 1 : 0;
        stmt.bindLong(34, _tmp);
        if (value.getFirstPreUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFirstPreUrl());
        }
        stmt.bindLong(36, value.getPhotoCount());
        stmt.bindLong(37, value.getVideoCount());
        stmt.bindLong(38, value.getDoBlurExceptionFlag());
        stmt.bindLong(39, value.getExtraPhotoCount());
        if (value.getReportGroupName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getReportGroupName());
        }
        if (value.getRecipientCpf() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getRecipientCpf());
        }
        final int _tmp_1;
        _tmp_1 = value.isMainOrder() ? 1 : 0;
        stmt.bindLong(42, _tmp_1);
        stmt.bindLong(43, value.getRecipientDocumentType());
        if (value.getRecipientDocument() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getRecipientDocument());
        }
        final String _tmp_2;
        _tmp_2 = __proofTypeConverters.recipientOtpToJson(value.getRecipientOtpInfoBean());
        if (_tmp_2 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_2);
        }
        // Placeholder 46 feeds WHERE from the same getter as placeholder 1, so the key column is
        // rewritten with the value it already has; a null tracking number matches no row and
        // handle() counts 0.
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTrackingNumber());
        }
      }
    };
  }

  /**
   * Builds one bean from the cursor's current row; the caller must already have moved the cursor
   * onto a row. Columns are found by name with getColumnIndex, which returns -1 for a column the
   * query did not select, and each such field is skipped so it keeps whatever the no-argument
   * constructor set. For example, a raw query selecting only sls_tracking_number and status gives
   * beans in which only those two fields come from the database.
   */
  private FleetOrderOfflineSyncBean __entityCursorConverter_comShopeeSpxBaseBeanSyncFleetOrderOfflineSyncBean(
      Cursor cursor) {
    // When the patch hook answers, its bean is returned and the cursor is not read at all.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 9141,
        new Class[]{Cursor.class}, FleetOrderOfflineSyncBean.class);
    if (result.isSupported) {
      return (FleetOrderOfflineSyncBean) result.result;
    }
    // Column names here must match the SQL column names exactly, including the camel-case
    // recipientCpf; a misspelled name yields -1 and leaves that field unset without any error.
    final int _cursorIndexOfTrackingNumber = cursor.getColumnIndex("sls_tracking_number");
    final int _cursorIndexOfDriverId = cursor.getColumnIndex("driver_id");
    final int _cursorIndexOfOrderType = cursor.getColumnIndex("order_type");
    final int _cursorIndexOfOrderAccount = cursor.getColumnIndex("order_account");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfPaymentMethod = cursor.getColumnIndex("payment_method");
    final int _cursorIndexOfCodAmount = cursor.getColumnIndex("cod_amount");
    final int _cursorIndexOfBuyerName = cursor.getColumnIndex("buyer_name");
    final int _cursorIndexOfBuyerPhone = cursor.getColumnIndex("buyer_phone");
    final int _cursorIndexOfBuyerAddress = cursor.getColumnIndex("buyer_address");
    final int _cursorIndexOfBuyerFormatAddress = cursor.getColumnIndex("buyer_format_address");
    final int _cursorIndexOfAddressTag = cursor.getColumnIndex("buyer_addr_tag");
    final int _cursorIndexOfOfflineTime = cursor.getColumnIndex("offline_time");
    final int _cursorIndexOfTargetStatus = cursor.getColumnIndex("target_status");
    final int _cursorIndexOfUploadStatus = cursor.getColumnIndex("upload_status");
    final int _cursorIndexOfRecipientRemark = cursor.getColumnIndex("recipient_remark");
    final int _cursorIndexOfRecipientSequence = cursor.getColumnIndex("recipient_sequence");
    final int _cursorIndexOfSignatureLat = cursor.getColumnIndex("signature_lat");
    final int _cursorIndexOfSignatureLng = cursor.getColumnIndex("signature_lng");
    final int _cursorIndexOfMultipleIds = cursor.getColumnIndex("multiple_ids");
    final int _cursorIndexOfSignatureFilePath = cursor.getColumnIndex("signature_file_path");
    final int _cursorIndexOfRecipientType = cursor.getColumnIndex("recipient_type");
    final int _cursorIndexOfRecipientRelationship = cursor.getColumnIndex("recipient_relationship");
    final int _cursorIndexOfRecipientName = cursor.getColumnIndex("recipient_name");
    final int _cursorIndexOfContactlessFlag = cursor.getColumnIndex("contactless_flag");
    final int _cursorIndexOfProofRuleId = cursor.getColumnIndex("proof_rule_id");
    final int _cursorIndexOfRuleUpdateTime = cursor.getColumnIndex("rule_update_time");
    final int _cursorIndexOfNetStatus = cursor.getColumnIndex("net_status");
    final int _cursorIndexOfConfirmTime = cursor.getColumnIndex("confirm_time");
    final int _cursorIndexOfHoldReason = cursor.getColumnIndex("on_hold_reason");
    final int _cursorIndexOfRescheduleTime = cursor.getColumnIndex("reschedule_time");
    final int _cursorIndexOfCrossRegionReason = cursor.getColumnIndex("cross_region_reason");
    final int _cursorIndexOfCrossRegionCheckAttachment = cursor.getColumnIndex("cross_region_check_attachment");
    final int _cursorIndexOfSpOrder = cursor.getColumnIndex("sp_order");
    final int _cursorIndexOfFirstPreUrl = cursor.getColumnIndex("first_pre_url");
    final int _cursorIndexOfPhotoCount = cursor.getColumnIndex("track_photo_count");
    final int _cursorIndexOfVideoCount = cursor.getColumnIndex("track_video_count");
    final int _cursorIndexOfDoBlurExceptionFlag = cursor.getColumnIndex("blur_exception_flag");
    final int _cursorIndexOfExtraPhotoCount = cursor.getColumnIndex("extra_photo_count");
    final int _cursorIndexOfReportGroupName = cursor.getColumnIndex("report_group_name");
    final int _cursorIndexOfRecipientCpf = cursor.getColumnIndex("recipientCpf");
    final int _cursorIndexOfIsMainOrder = cursor.getColumnIndex("is_main_order");
    final int _cursorIndexOfRecipientDocumentType = cursor.getColumnIndex("recipient_document_type");
    final int _cursorIndexOfRecipientDocument = cursor.getColumnIndex("recipient_document");
    final int _cursorIndexOfRecipientOtpInfoBean = cursor.getColumnIndex("recipient_otp");
    // Fresh bean per row; fields whose column is absent keep this object's initial values.
    final FleetOrderOfflineSyncBean _instance = new FleetOrderOfflineSyncBean();
    // Nullable text columns are checked with isNull first, so a NULL cell becomes a Java null
    // rather than being read with getString.
    if (_cursorIndexOfTrackingNumber != -1) {
      final String _tmpTrackingNumber;
      if (cursor.isNull(_cursorIndexOfTrackingNumber)) {
        _tmpTrackingNumber = null;
      } else {
        _tmpTrackingNumber = cursor.getString(_cursorIndexOfTrackingNumber);
      }
      _instance.setTrackingNumber(_tmpTrackingNumber);
    }
    if (_cursorIndexOfDriverId != -1) {
      final String _tmpDriverId;
      if (cursor.isNull(_cursorIndexOfDriverId)) {
        _tmpDriverId = null;
      } else {
        _tmpDriverId = cursor.getString(_cursorIndexOfDriverId);
      }
      _instance.setDriverId(_tmpDriverId);
    }
    // Primitive int columns are read with getInt without an isNull check, since the bean field
    // cannot hold null.
    if (_cursorIndexOfOrderType != -1) {
      final int _tmpOrderType;
      _tmpOrderType = cursor.getInt(_cursorIndexOfOrderType);
      _instance.setOrderType(_tmpOrderType);
    }
    if (_cursorIndexOfOrderAccount != -1) {
      final int _tmpOrderAccount;
      _tmpOrderAccount = cursor.getInt(_cursorIndexOfOrderAccount);
      _instance.setOrderAccount(_tmpOrderAccount);
    }
    if (_cursorIndexOfStatus != -1) {
      final int _tmpStatus;
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
      _instance.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfPaymentMethod != -1) {
      final String _tmpPaymentMethod;
      if (cursor.isNull(_cursorIndexOfPaymentMethod)) {
        _tmpPaymentMethod = null;
      } else {
        _tmpPaymentMethod = cursor.getString(_cursorIndexOfPaymentMethod);
      }
      _instance.setPaymentMethod(_tmpPaymentMethod);
    }
    // cod_amount is read with getDouble, matching the bindDouble used on write.
    if (_cursorIndexOfCodAmount != -1) {
      final double _tmpCodAmount;
      _tmpCodAmount = cursor.getDouble(_cursorIndexOfCodAmount);
      _instance.setCodAmount(_tmpCodAmount);
    }
    if (_cursorIndexOfBuyerName != -1) {
      final String _tmpBuyerName;
      if (cursor.isNull(_cursorIndexOfBuyerName)) {
        _tmpBuyerName = null;
      } else {
        _tmpBuyerName = cursor.getString(_cursorIndexOfBuyerName);
      }
      _instance.setBuyerName(_tmpBuyerName);
    }
    if (_cursorIndexOfBuyerPhone != -1) {
      final String _tmpBuyerPhone;
      if (cursor.isNull(_cursorIndexOfBuyerPhone)) {
        _tmpBuyerPhone = null;
      } else {
        _tmpBuyerPhone = cursor.getString(_cursorIndexOfBuyerPhone);
      }
      _instance.setBuyerPhone(_tmpBuyerPhone);
    }
    if (_cursorIndexOfBuyerAddress != -1) {
      final String _tmpBuyerAddress;
      if (cursor.isNull(_cursorIndexOfBuyerAddress)) {
        _tmpBuyerAddress = null;
      } else {
        _tmpBuyerAddress = cursor.getString(_cursorIndexOfBuyerAddress);
      }
      _instance.setBuyerAddress(_tmpBuyerAddress);
    }
    if (_cursorIndexOfBuyerFormatAddress != -1) {
      final String _tmpBuyerFormatAddress;
      if (cursor.isNull(_cursorIndexOfBuyerFormatAddress)) {
        _tmpBuyerFormatAddress = null;
      } else {
        _tmpBuyerFormatAddress = cursor.getString(_cursorIndexOfBuyerFormatAddress);
      }
      _instance.setBuyerFormatAddress(_tmpBuyerFormatAddress);
    }
    if (_cursorIndexOfAddressTag != -1) {
      final int _tmpAddressTag;
      _tmpAddressTag = cursor.getInt(_cursorIndexOfAddressTag);
      _instance.setAddressTag(_tmpAddressTag);
    }
    // offline_time is read with getLong so values beyond the int range are kept.
    if (_cursorIndexOfOfflineTime != -1) {
      final long _tmpOfflineTime;
      _tmpOfflineTime = cursor.getLong(_cursorIndexOfOfflineTime);
      _instance.setOfflineTime(_tmpOfflineTime);
    }
    if (_cursorIndexOfTargetStatus != -1) {
      final int _tmpTargetStatus;
      _tmpTargetStatus = cursor.getInt(_cursorIndexOfTargetStatus);
      _instance.setTargetStatus(_tmpTargetStatus);
    }
    if (_cursorIndexOfUploadStatus != -1) {
      final int _tmpUploadStatus;
      _tmpUploadStatus = cursor.getInt(_cursorIndexOfUploadStatus);
      _instance.setUploadStatus(_tmpUploadStatus);
    }
    if (_cursorIndexOfRecipientRemark != -1) {
      final String _tmpRecipientRemark;
      if (cursor.isNull(_cursorIndexOfRecipientRemark)) {
        _tmpRecipientRemark = null;
      } else {
        _tmpRecipientRemark = cursor.getString(_cursorIndexOfRecipientRemark);
      }
      _instance.setRecipientRemark(_tmpRecipientRemark);
    }
    if (_cursorIndexOfRecipientSequence != -1) {
      final int _tmpRecipientSequence;
      _tmpRecipientSequence = cursor.getInt(_cursorIndexOfRecipientSequence);
      _instance.setRecipientSequence(_tmpRecipientSequence);
    }
    if (_cursorIndexOfSignatureLat != -1) {
      final double _tmpSignatureLat;
      _tmpSignatureLat = cursor.getDouble(_cursorIndexOfSignatureLat);
      _instance.setSignatureLat(_tmpSignatureLat);
    }
    if (_cursorIndexOfSignatureLng != -1) {
      final double _tmpSignatureLng;
      _tmpSignatureLng = cursor.getDouble(_cursorIndexOfSignatureLng);
      _instance.setSignatureLng(_tmpSignatureLng);
    }
    if (_cursorIndexOfMultipleIds != -1) {
      final String _tmpMultipleIds;
      if (cursor.isNull(_cursorIndexOfMultipleIds)) {
        _tmpMultipleIds = null;
      } else {
        _tmpMultipleIds = cursor.getString(_cursorIndexOfMultipleIds);
      }
      _instance.setMultipleIds(_tmpMultipleIds);
    }
    if (_cursorIndexOfSignatureFilePath != -1) {
      final String _tmpSignatureFilePath;
      if (cursor.isNull(_cursorIndexOfSignatureFilePath)) {
        _tmpSignatureFilePath = null;
      } else {
        _tmpSignatureFilePath = cursor.getString(_cursorIndexOfSignatureFilePath);
      }
      _instance.setSignatureFilePath(_tmpSignatureFilePath);
    }
    if (_cursorIndexOfRecipientType != -1) {
      final int _tmpRecipientType;
      _tmpRecipientType = cursor.getInt(_cursorIndexOfRecipientType);
      _instance.setRecipientType(_tmpRecipientType);
    }
    // recipient_relationship is read into an Integer with an isNull check, so a NULL written for a
    // null getter comes back as null, not 0.
    if (_cursorIndexOfRecipientRelationship != -1) {
      final Integer _tmpRecipientRelationship;
      if (cursor.isNull(_cursorIndexOfRecipientRelationship)) {
        _tmpRecipientRelationship = null;
      } else {
        _tmpRecipientRelationship = cursor.getInt(_cursorIndexOfRecipientRelationship);
      }
      _instance.setRecipientRelationship(_tmpRecipientRelationship);
    }
    if (_cursorIndexOfRecipientName != -1) {
      final String _tmpRecipientName;
      if (cursor.isNull(_cursorIndexOfRecipientName)) {
        _tmpRecipientName = null;
      } else {
        _tmpRecipientName = cursor.getString(_cursorIndexOfRecipientName);
      }
      _instance.setRecipientName(_tmpRecipientName);
    }
    if (_cursorIndexOfContactlessFlag != -1) {
      final int _tmpContactlessFlag;
      _tmpContactlessFlag = cursor.getInt(_cursorIndexOfContactlessFlag);
      _instance.setContactlessFlag(_tmpContactlessFlag);
    }
    if (_cursorIndexOfProofRuleId != -1) {
      final int _tmpProofRuleId;
      _tmpProofRuleId = cursor.getInt(_cursorIndexOfProofRuleId);
      _instance.setProofRuleId(_tmpProofRuleId);
    }
    // rule_update_time and confirm_time are read with getLong, matching their long bind on write.
    if (_cursorIndexOfRuleUpdateTime != -1) {
      final long _tmpRuleUpdateTime;
      _tmpRuleUpdateTime = cursor.getLong(_cursorIndexOfRuleUpdateTime);
      _instance.setRuleUpdateTime(_tmpRuleUpdateTime);
    }
    if (_cursorIndexOfNetStatus != -1) {
      final int _tmpNetStatus;
      _tmpNetStatus = cursor.getInt(_cursorIndexOfNetStatus);
      _instance.setNetStatus(_tmpNetStatus);
    }
    if (_cursorIndexOfConfirmTime != -1) {
      final long _tmpConfirmTime;
      _tmpConfirmTime = cursor.getLong(_cursorIndexOfConfirmTime);
      _instance.setConfirmTime(_tmpConfirmTime);
    }
    if (_cursorIndexOfHoldReason != -1) {
      final int _tmpOnHoldReason;
      _tmpOnHoldReason = cursor.getInt(_cursorIndexOfHoldReason);
      _instance.setOnHoldReason(_tmpOnHoldReason);
    }
    // reschedule_time comes back as a String, matching how it is written.
    if (_cursorIndexOfRescheduleTime != -1) {
      final String _tmpRescheduleTime;
      if (cursor.isNull(_cursorIndexOfRescheduleTime)) {
        _tmpRescheduleTime = null;
      } else {
        _tmpRescheduleTime = cursor.getString(_cursorIndexOfRescheduleTime);
      }
      _instance.setRescheduleTime(_tmpRescheduleTime);
    }
    if (_cursorIndexOfCrossRegionReason != -1) {
      final int _tmpCrossRegionReason;
      _tmpCrossRegionReason = cursor.getInt(_cursorIndexOfCrossRegionReason);
      _instance.setCrossRegionReason(_tmpCrossRegionReason);
    }
    if (_cursorIndexOfCrossRegionCheckAttachment != -1) {
      final String _tmpCrossRegionCheckAttachment;
      if (cursor.isNull(_cursorIndexOfCrossRegionCheckAttachment)) {
        _tmpCrossRegionCheckAttachment = null;
      } else {
        _tmpCrossRegionCheckAttachment = cursor.getString(_cursorIndexOfCrossRegionCheckAttachment);
      }
      _instance.setCrossRegionCheckAttachment(_tmpCrossRegionCheckAttachment);
    }
    // sp_order becomes true for any nonzero stored value, for example 1 or 2, and false only for
    // 0.
    if (_cursorIndexOfSpOrder != -1) {
      final boolean _tmpSpOrder;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfSpOrder);
      _tmpSpOrder = _tmp != 0;
      _instance.setSpOrder(_tmpSpOrder);
    }
    if (_cursorIndexOfFirstPreUrl != -1) {
      final String _tmpFirstPreUrl;
      if (cursor.isNull(_cursorIndexOfFirstPreUrl)) {
        _tmpFirstPreUrl = null;
      } else {
        _tmpFirstPreUrl = cursor.getString(_cursorIndexOfFirstPreUrl);
      }
      _instance.setFirstPreUrl(_tmpFirstPreUrl);
    }
    if (_cursorIndexOfPhotoCount != -1) {
      final int _tmpPhotoCount;
      _tmpPhotoCount = cursor.getInt(_cursorIndexOfPhotoCount);
      _instance.setPhotoCount(_tmpPhotoCount);
    }
    if (_cursorIndexOfVideoCount != -1) {
      final int _tmpVideoCount;
      _tmpVideoCount = cursor.getInt(_cursorIndexOfVideoCount);
      _instance.setVideoCount(_tmpVideoCount);
    }
    if (_cursorIndexOfDoBlurExceptionFlag != -1) {
      final int _tmpDoBlurExceptionFlag;
      _tmpDoBlurExceptionFlag = cursor.getInt(_cursorIndexOfDoBlurExceptionFlag);
      _instance.setDoBlurExceptionFlag(_tmpDoBlurExceptionFlag);
    }
    if (_cursorIndexOfExtraPhotoCount != -1) {
      final int _tmpExtraPhotoCount;
      _tmpExtraPhotoCount = cursor.getInt(_cursorIndexOfExtraPhotoCount);
      _instance.setExtraPhotoCount(_tmpExtraPhotoCount);
    }
    if (_cursorIndexOfReportGroupName != -1) {
      final String _tmpReportGroupName;
      if (cursor.isNull(_cursorIndexOfReportGroupName)) {
        _tmpReportGroupName = null;
      } else {
        _tmpReportGroupName = cursor.getString(_cursorIndexOfReportGroupName);
      }
      _instance.setReportGroupName(_tmpReportGroupName);
    }
    if (_cursorIndexOfRecipientCpf != -1) {
      final String _tmpRecipientCpf;
      if (cursor.isNull(_cursorIndexOfRecipientCpf)) {
        _tmpRecipientCpf = null;
      } else {
        _tmpRecipientCpf = cursor.getString(_cursorIndexOfRecipientCpf);
      }
      _instance.setRecipientCpf(_tmpRecipientCpf);
    }
    // is_main_order uses the same nonzero test; the setter is setMainOrder, not setIsMainOrder.
    if (_cursorIndexOfIsMainOrder != -1) {
      final boolean _tmpIsMainOrder;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsMainOrder);
      _tmpIsMainOrder = _tmp_1 != 0;
      _instance.setMainOrder(_tmpIsMainOrder);
    }
    if (_cursorIndexOfRecipientDocumentType != -1) {
      final int _tmpRecipientDocumentType;
      _tmpRecipientDocumentType = cursor.getInt(_cursorIndexOfRecipientDocumentType);
      _instance.setRecipientDocumentType(_tmpRecipientDocumentType);
    }
    if (_cursorIndexOfRecipientDocument != -1) {
      final String _tmpRecipientDocument;
      if (cursor.isNull(_cursorIndexOfRecipientDocument)) {
        _tmpRecipientDocument = null;
      } else {
        _tmpRecipientDocument = cursor.getString(_cursorIndexOfRecipientDocument);
      }
      _instance.setRecipientDocument(_tmpRecipientDocument);
    }
    // The raw text, or null for a NULL cell, is handed to jsonToRecipientOtp, so how NULL or
    // unreadable JSON turns into a bean is decided by ProofTypeConverters, not here.
    if (_cursorIndexOfRecipientOtpInfoBean != -1) {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfRecipientOtpInfoBean)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfRecipientOtpInfoBean);
      }
      _instance.setRecipientOtpInfoBean(__proofTypeConverters.jsonToRecipientOtp(_tmp_2));
    }
    // Returns the filled bean; the cursor's position is left unchanged, so queryInternal's loop
    // controls advancing it.
    return _instance;
  }

  /**
   * Lists the type converter classes this DAO needs from outside; it returns the immutable empty
   * list from Collections.emptyList because the one converter it uses is created in its own field,
   * unless the patch hook supplies another list.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9140, new Class[0],
        List.class);
    if (result.isSupported) {
      return (List<Class<?>>) result.result;
    }
    return Collections.emptyList();
  }

  /**
   * Deletes each bean's row inside one transaction and returns the number of rows actually
   * removed, which can be less than list.size(): for three beans where one tracking number has no
   * row, the result is 2. If any statement throws, setTransactionSuccessful is never reached and
   * endTransaction rolls back every delete made by this call.
   */
  @Override
  public int deletesInternal(final Collection<FleetOrderOfflineSyncBean> list) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9135,
        new Class[]{Collection.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Room guard that throws IllegalStateException when a suspending transaction is active for
    // this call but the current thread is not inside the database transaction; it runs before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per bean and sums the affected-row counts; an empty
      // collection gives 0.
      _total += __deletionAdapterOfFleetOrderOfflineSyncBean.handleMultiple(list);
      // Marks the transaction to commit; reached only if every delete succeeded, since the return
      // follows it inside the try.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Ends the transaction on every path, committing if it was marked successful and rolling
      // back otherwise, for example when handleMultiple threw.
      __db.endTransaction();
    }
  }

  /**
   * Writes every bean with the REPLACE adapter in one transaction and returns one row id per bean,
   * in the collection's iteration order. A bean that conflicts with an existing row replaces it
   * rather than failing, so the call fails only on other errors, and then nothing from the call is
   * kept.
   */
  @Override
  public long[] insertOrReplacesInternal(final Collection<FleetOrderOfflineSyncBean> list) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9133,
        new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
      return (long[]) result.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids come back in the same order as the beans were iterated; an empty collection yields
      // an empty array.
      long[] _result = __insertionAdapterOfFleetOrderOfflineSyncBean_1.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every bean with the ABORT adapter in one transaction; if any bean conflicts with an
   * existing row the call throws, and because setTransactionSuccessful is then skipped, none of
   * the beans from this call stay inserted.
   */
  @Override
  public long[] insertsInternal(final Collection<FleetOrderOfflineSyncBean> list) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9131,
        new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
      return (long[]) result.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per bean in iteration order; it only returns once every insert has
      // succeeded.
      long[] _result = __insertionAdapterOfFleetOrderOfflineSyncBean.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the caller's query and returns the integer in the first column of the first row, for
   * example the value of a SELECT COUNT(*) query. An empty result gives 0, and any further rows or
   * columns are ignored.
   */
  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 9139,
        new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first and null passes no cancellation
    // signal, so the cursor reads straight from the database until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // moveToFirst returns false when there are no rows, which is how an empty result maps to 0
      // instead of failing on getInt.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor on every path, including when getInt throws.
      _cursor.close();
    }
  }

  /**
   * Runs the caller's query and maps each row to a new bean in cursor order through the cursor
   * converter; an empty result gives an empty list, never null.
   */
  @Override
  public List<FleetOrderOfflineSyncBean> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 9138,
        new Class[]{SupportSQLiteQuery.class}, List.class);
    if (result.isSupported) {
      return (List<FleetOrderOfflineSyncBean>) result.result;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sizes the list to the cursor's row count up front, so adding the rows never grows the
      // backing array.
      final List<FleetOrderOfflineSyncBean> _result = new ArrayList<FleetOrderOfflineSyncBean>(_cursor.getCount());
      // moveToNext starts from before the first row, so the first call lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final FleetOrderOfflineSyncBean _item;
        _item = __entityCursorConverter_comShopeeSpxBaseBeanSyncFleetOrderOfflineSyncBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even if the converter throws partway through, in which case no
      // partial list is returned.
      _cursor.close();
    }
  }

  /**
   * Updates each bean's row, matched by tracking number, inside one transaction and returns the
   * number of rows changed; beans whose tracking number has no row add 0. A constraint violation
   * throws and rolls back every update made by this call.
   */
  @Override
  public int updatesInternal(final Collection<FleetOrderOfflineSyncBean> list) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9137,
        new Class[]{Collection.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per bean and sums the counts; an empty collection
      // gives 0.
      _total += __updateAdapterOfFleetOrderOfflineSyncBean.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose sls_tracking_number equals the bean's and returns the number of rows
   * removed, 0 when no row has that tracking number or the tracking number is null.
   */
  @Override
  public int deleteInternal(final com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean entity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9134,
        new Class[]{com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle() binds and runs the delete once and returns its affected-row count.
      _total += __deletionAdapterOfFleetOrderOfflineSyncBean.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one bean with the ABORT adapter and returns its new row id. A conflicting row makes
   * insertAndReturnId throw, so setTransactionSuccessful is skipped and nothing is written.
   */
  @Override
  public long insertInternal(final com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean entity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9130,
        new Class[]{com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean.class}, Long.TYPE);
    if (result.isSupported) {
      return (Long) result.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id returned here is SQLite's row id for the new row.
      long _result = __insertionAdapterOfFleetOrderOfflineSyncBean.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one bean with the REPLACE adapter and returns its row id; an existing conflicting row
   * is removed first, so the returned id belongs to a newly inserted row.
   */
  @Override
  public long insertOrReplaceInternal(final com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean entity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9132,
        new Class[]{com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean.class}, Long.TYPE);
    if (result.isSupported) {
      return (Long) result.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the _1 adapter, which is the OR REPLACE one; switching to the other field would turn
      // conflicts into exceptions.
      long _result = __insertionAdapterOfFleetOrderOfflineSyncBean_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row matched by the bean's tracking number and returns the number
   * of rows changed, 0 when none matches.
   */
  @Override
  public int updateInternal(final com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean entity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9136,
        new Class[]{com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle() runs the update once; a constraint violation throws and endTransaction then rolls
      // it back.
      _total += __updateAdapterOfFleetOrderOfflineSyncBean.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
