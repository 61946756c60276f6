/*
 * Maps OfflineUpdateTaskStatusBean objects to rows of the offline_pickup_update_task_status_bean
 * table and back, on a Room database. The constructor builds four statement adapters; each pairs a
 * SQL string with a bind routine that writes bean fields into numbered placeholders in column
 * order. The write methods each run one adapter inside a database transaction and return row ids
 * or affected-row counts. The read methods run a query the caller supplies, and queryInternal
 * turns each cursor row into a bean through cursorToEntity. Each method first offers the call to a
 * Robust PatchProxy and returns the proxy's result when it reports support; the shared converters
 * field turns list and map fields into stored strings and back.
 */
package com.dalveren.spx.pickup.offline.bean;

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
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Concrete subclass of the abstract DAO nested in OfflineUpdateTaskStatusBean; it supplies the SQL
 * work behind each overridden *Internal method, and the abstract parent is left to decide when
 * those methods are called.
 */
public final class OfflinePickupUpdateTaskStatusDao extends OfflineUpdateTaskStatusBean.OfflineUpdateTaskStatusDao {

  /**
   * Static hook read by every PatchProxy.proxy call in this class; whenever the returned
   * PatchProxyResult has isSupported false, the method falls through to its own body below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * One instance is shared by all the bind routines and by cursorToEntity, so the same
   * GeneralTypeConverters object both writes and parses the string form of the list and map
   * columns.
   */
  public final GeneralTypeConverters converters = new GeneralTypeConverters();

  /**
   * Used for the transaction calls around every write and as the target of every query; the same
   * instance is handed to all four adapters.
   */
  public final RoomDatabase database;

  /**
   * Uses INSERT OR ABORT: if the new row breaks a uniqueness constraint, SQLite aborts the
   * statement instead of overwriting. insertInternal and insertsInternal use it.
   */
  public final EntityInsertionAdapter<OfflineUpdateTaskStatusBean> insertAdapter;

  /**
   * Same columns and binding as insertAdapter, but with the REPLACE conflict rule: a row that
   * conflicts with the new one is deleted and the new row is written in its place.
   */
  public final EntityInsertionAdapter<OfflineUpdateTaskStatusBean> insertOrReplaceAdapter;

  /**
   * Binds only pickup_task_id, so a delete removes whatever row has that key, whatever the bean's
   * other fields hold.
   */
  public final EntityDeletionOrUpdateAdapter<OfflineUpdateTaskStatusBean> deleteAdapter;

  /**
   * Binds all 19 columns for the SET list, then binds pickup_task_id again as placeholder 20 for
   * the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<OfflineUpdateTaskStatusBean> updateAdapter;

  /**
   * Only builds the adapter objects; no SQL runs in the constructor.
   */
  public OfflinePickupUpdateTaskStatusDao(RoomDatabase __db) {
    this.database = __db;
    // Placeholder numbers 1 to 19 here must follow the column order written in createQuery below;
    // shifting one column without the other would store values in the wrong columns.
    this.insertAdapter = new EntityInsertionAdapter<OfflineUpdateTaskStatusBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, OfflineUpdateTaskStatusBean value) {
        // SupportSQLiteStatement has no nullable string bind, so every nullable reference field
        // takes this explicit bindNull or bindString branch.
        if (value.getPickupTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPickupTaskId());
        }
        // The targetTaskStatus value is turned into text by hashMapToString; a null result from
        // the converter is stored as SQL NULL.
        String targetTaskStatus = converters.hashMapToString(value.getTargetTaskStatus());
        if (targetTaskStatus == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, targetTaskStatus);
        }
        // driverId and uploadStatus come from getters that are bound straight through bindLong,
        // with no null branch.
        statement.bindLong(3, value.getDriverId());
        statement.bindLong(4, value.getUploadStatus());
        // onHoldReasonCode is a boxed Integer; it is checked for null before intValue() so that a
        // missing code becomes NULL instead of throwing a NullPointerException.
        if (value.getOnHoldReasonCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getOnHoldReasonCode().intValue());
        }
        if (value.getSenderName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSenderName());
        }
        if (value.getRemark() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getRemark());
        }
        // Latitude and longitude are bound as REAL through bindDouble, with no null branch.
        statement.bindDouble(8, value.getLat());
        statement.bindDouble(9, value.getLng());
        if (value.getSellerSignatureUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getSellerSignatureUrl());
        }
        if (value.getDriverSignatureUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDriverSignatureUrl());
        }
        statement.bindLong(12, value.getSignPhotoSequence());
        // remotePhotoUrlList is stored as one text column produced by stringListToString;
        // cursorToEntity reads it back with stringToStringList.
        String remotePhotoUrlList = converters.stringListToString(value.getRemotePhotoUrlList());
        if (remotePhotoUrlList == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, remotePhotoUrlList);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. cursorToEntity reads
        // any non-zero value as true.
        statement.bindLong(14, (long) (value.isRemoteSignTaskDone() ? 1 : 0));
        if (value.getOutOfAreaReason() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getOutOfAreaReason());
        }
        statement.bindLong(16, (long) (value.isPickupAsync() ? 1 : 0));
        // The on-hold proof list is turned into text by pickupOnHoldInfoToString; cursorToEntity
        // reads it back with stringToPickupOnHoldInfo.
        String onholdProofInfoList = converters.pickupOnHoldInfoToString(value.getOnholdProofInfoList());
        if (onholdProofInfoList == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, onholdProofInfoList);
        }
        statement.bindLong(18, value.getTotalOrderCount());
        // multipleTaskIdList uses the same list-to-text converter as remotePhotoUrlList.
        String multipleTaskIdList = converters.stringListToString(value.getMultipleTaskIdList());
        if (multipleTaskIdList == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, multipleTaskIdList);
        }
      }

      @Override
      public String createQuery() {
        // Nineteen columns and nineteen placeholders, in the same order as the bind calls above.
        return "INSERT OR ABORT INTO `offline_pickup_update_task_status_bean` (`pickup_task_id`,`target_task_status`,`driver_id`,`upload_status`,`on_hold_reason_code`,`sender_name`,`remark`,`lat`,`lng`,`seller_signature_url`,`driver_signature_url`,`sign_photo_sequence`,`remote_photo_url_list`,`remote_sign_task_done`,`out_of_area_reason`,`is_pickup_async`,`onhold_proof_info_list`,`total_order_count`,`multiple_task_id_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Same bind sequence as insertAdapter. A column added or removed must be changed in this
    // binder, the other two full binders and cursorToEntity.
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<OfflineUpdateTaskStatusBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, OfflineUpdateTaskStatusBean value) {
        if (value.getPickupTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPickupTaskId());
        }
        String targetTaskStatus = converters.hashMapToString(value.getTargetTaskStatus());
        if (targetTaskStatus == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, targetTaskStatus);
        }
        statement.bindLong(3, value.getDriverId());
        statement.bindLong(4, value.getUploadStatus());
        if (value.getOnHoldReasonCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getOnHoldReasonCode().intValue());
        }
        if (value.getSenderName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSenderName());
        }
        if (value.getRemark() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getRemark());
        }
        statement.bindDouble(8, value.getLat());
        statement.bindDouble(9, value.getLng());
        if (value.getSellerSignatureUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getSellerSignatureUrl());
        }
        if (value.getDriverSignatureUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDriverSignatureUrl());
        }
        statement.bindLong(12, value.getSignPhotoSequence());
        String remotePhotoUrlList = converters.stringListToString(value.getRemotePhotoUrlList());
        if (remotePhotoUrlList == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, remotePhotoUrlList);
        }
        statement.bindLong(14, (long) (value.isRemoteSignTaskDone() ? 1 : 0));
        if (value.getOutOfAreaReason() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getOutOfAreaReason());
        }
        statement.bindLong(16, (long) (value.isPickupAsync() ? 1 : 0));
        String onholdProofInfoList = converters.pickupOnHoldInfoToString(value.getOnholdProofInfoList());
        if (onholdProofInfoList == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, onholdProofInfoList);
        }
        statement.bindLong(18, value.getTotalOrderCount());
        String multipleTaskIdList = converters.stringListToString(value.getMultipleTaskIdList());
        if (multipleTaskIdList == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, multipleTaskIdList);
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE is the only difference from the insertAdapter SQL.
        return "INSERT OR REPLACE INTO `offline_pickup_update_task_status_bean` (`pickup_task_id`,`target_task_status`,`driver_id`,`upload_status`,`on_hold_reason_code`,`sender_name`,`remark`,`lat`,`lng`,`seller_signature_url`,`driver_signature_url`,`sign_photo_sequence`,`remote_photo_url_list`,`remote_sign_task_done`,`out_of_area_reason`,`is_pickup_async`,`onhold_proof_info_list`,`total_order_count`,`multiple_task_id_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the key alone into placeholder 1 of the DELETE statement.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<OfflineUpdateTaskStatusBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, OfflineUpdateTaskStatusBean value) {
        if (value.getPickupTaskId() == null) {
          // A null key binds NULL, and in SQL `pickup_task_id = NULL` matches no row, so deleting
          // such a bean removes nothing and counts 0.
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPickupTaskId());
        }
      }

      @Override
      public String createQuery() {
        // Matches rows by pickup_task_id alone.
        return "DELETE FROM `offline_pickup_update_task_status_bean` WHERE `pickup_task_id` = ?";
      }
    };
    // The binding for slots 1 to 19 repeats the insert binders; slot 20 feeds the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<OfflineUpdateTaskStatusBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, OfflineUpdateTaskStatusBean value) {
        if (value.getPickupTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPickupTaskId());
        }
        String targetTaskStatus = converters.hashMapToString(value.getTargetTaskStatus());
        if (targetTaskStatus == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, targetTaskStatus);
        }
        statement.bindLong(3, value.getDriverId());
        statement.bindLong(4, value.getUploadStatus());
        if (value.getOnHoldReasonCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getOnHoldReasonCode().intValue());
        }
        if (value.getSenderName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSenderName());
        }
        if (value.getRemark() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getRemark());
        }
        statement.bindDouble(8, value.getLat());
        statement.bindDouble(9, value.getLng());
        if (value.getSellerSignatureUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getSellerSignatureUrl());
        }
        if (value.getDriverSignatureUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDriverSignatureUrl());
        }
        statement.bindLong(12, value.getSignPhotoSequence());
        String remotePhotoUrlList = converters.stringListToString(value.getRemotePhotoUrlList());
        if (remotePhotoUrlList == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, remotePhotoUrlList);
        }
        statement.bindLong(14, (long) (value.isRemoteSignTaskDone() ? 1 : 0));
        if (value.getOutOfAreaReason() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getOutOfAreaReason());
        }
        statement.bindLong(16, (long) (value.isPickupAsync() ? 1 : 0));
        String onholdProofInfoList = converters.pickupOnHoldInfoToString(value.getOnholdProofInfoList());
        if (onholdProofInfoList == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, onholdProofInfoList);
        }
        statement.bindLong(18, value.getTotalOrderCount());
        String multipleTaskIdList = converters.stringListToString(value.getMultipleTaskIdList());
        if (multipleTaskIdList == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, multipleTaskIdList);
        }
        // WHERE clause key
        if (value.getPickupTaskId() == null) {
          // Slot 20 reads the same getter as slot 1, so the SET list writes back the key it
          // matched and the row keeps its pickup_task_id.
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPickupTaskId());
        }
      }

      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation during the update abort the statement; when
        // no row has the key, nothing changes and the returned count is 0.
        return "UPDATE OR ABORT `offline_pickup_update_task_status_bean` SET `pickup_task_id` = ?,`target_task_status` = ?,`driver_id` = ?,`upload_status` = ?,`on_hold_reason_code` = ?,`sender_name` = ?,`remark` = ?,`lat` = ?,`lng` = ?,`seller_signature_url` = ?,`driver_signature_url` = ?,`sign_photo_sequence` = ?,`remote_photo_url_list` = ?,`remote_sign_task_done` = ?,`out_of_area_reason` = ?,`is_pickup_async` = ?,`onhold_proof_info_list` = ?,`total_order_count` = ?,`multiple_task_id_list` = ? WHERE `pickup_task_id` = ?";
      }
    };
  }

  /**
   * Reports no type converters that must be supplied from outside; this DAO creates its
   * GeneralTypeConverters in a field initializer instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Robust hot-patch hook: a loaded patch may replace this method's result
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23069, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Collections.emptyList() returns a shared immutable list, so callers must not add to it.
    return Collections.emptyList();
  }

  /**
   * Inserts one row and returns the new row id from insertAndReturnId. The begin,
   * setTransactionSuccessful and endTransaction steps make the write commit only if the adapter
   * returns normally.
   */
  @Override
  public long insertInternal(final OfflineUpdateTaskStatusBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 23059, new Class[]{OfflineUpdateTaskStatusBean.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return ((Long) proxyResult.result).longValue();
    }
    // Room's guard that this blocking call is not made while a suspending transaction is active;
    // it runs before beginTransaction so a misuse fails before any work starts.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long result = this.insertAdapter.insertAndReturnId(obj);
      // Reached only after the insert returns; if the insert throws, this line is skipped and the
      // endTransaction in finally rolls the transaction back.
      this.database.setTransactionSuccessful();
      return result;
    } finally {
      // Runs on both the normal and the exception path, so the transaction is always closed.
      this.database.endTransaction();
    }
  }

  /**
   * Inserts the whole collection in one transaction. If any item fails, for example under the
   * ABORT conflict rule, none of the rows from this call are kept. The returned ids follow the
   * collection's iteration order.
   */
  @Override
  public long[] insertsInternal(final Collection<OfflineUpdateTaskStatusBean> items) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 23060, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long[] result = this.insertAdapter.insertAndReturnIdsArray(items);
      this.database.setTransactionSuccessful();
      return result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Like insertInternal but through the REPLACE adapter, so an existing conflicting row is
   * replaced instead of making the call fail.
   */
  @Override
  public long insertOrReplaceInternal(final OfflineUpdateTaskStatusBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 23061, new Class[]{OfflineUpdateTaskStatusBean.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return ((Long) proxyResult.result).longValue();
    }
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long result = this.insertOrReplaceAdapter.insertAndReturnId(obj);
      this.database.setTransactionSuccessful();
      return result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Batch form of insertOrReplaceInternal; the replacements for all items commit together or not
   * at all.
   */
  @Override
  public long[] insertOrReplacesInternal(final Collection<OfflineUpdateTaskStatusBean> items) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 23062, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long[] result = this.insertOrReplaceAdapter.insertAndReturnIdsArray(items);
      this.database.setTransactionSuccessful();
      return result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the number of rows the DELETE removed: 1 when a row with the bean's pickup_task_id
   * exists, 0 when none does.
   */
  @Override
  public int deleteInternal(final OfflineUpdateTaskStatusBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 23063, new Class[]{OfflineUpdateTaskStatusBean.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int handle = this.deleteAdapter.handle(obj) + 0;
      this.database.setTransactionSuccessful();
      return handle;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * handleMultiple runs the DELETE once per item and adds up the counts. For three beans of which
   * two are stored, the result is 2, and all deletions share one transaction.
   */
  @Override
  public int deletesInternal(final Collection<OfflineUpdateTaskStatusBean> items) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 23064, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int handle = this.deleteAdapter.handleMultiple(items) + 0;
      this.database.setTransactionSuccessful();
      return handle;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns how many rows the UPDATE changed; 0 means no stored row had the bean's pickup_task_id,
   * and no row is inserted in that case.
   */
  @Override
  public int updateInternal(final OfflineUpdateTaskStatusBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 23065, new Class[]{OfflineUpdateTaskStatusBean.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int handle = this.updateAdapter.handle(obj) + 0;
      this.database.setTransactionSuccessful();
      return handle;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Updates each item in turn inside one transaction and returns the summed count of changed rows.
   */
  @Override
  public int updatesInternal(final Collection<OfflineUpdateTaskStatusBean> items) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 23066, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int handle = this.updateAdapter.handleMultiple(items) + 0;
      this.database.setTransactionSuccessful();
      return handle;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs a query the caller supplies and maps every row. Because cursorToEntity looks columns up
   * by name and skips missing ones, the query may select only some columns.
   */
  @Override
  public List<OfflineUpdateTaskStatusBean> queryInternal(final SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 23067, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    this.database.assertNotSuspendingTransaction();
    // The query runs outside any transaction started here; only the assertion above guards the
    // calling context.
    Cursor _cursor = DBUtil.query(this.database, query, false, null);
    List<OfflineUpdateTaskStatusBean> arrayList;
    try {
      // The list is sized from the cursor's row count; an empty result yields an empty list, not
      // null.
      arrayList = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        arrayList.add(cursorToEntity(_cursor));
      }
    } finally {
      // Closing in finally releases the cursor even when a converter throws during mapping.
      _cursor.close();
    }
    return arrayList;
  }

  /**
   * Returns the integer in the first column of the first row. For a query such as SELECT COUNT(*)
   * that yields 7, the result is 7; a query with no rows yields 0.
   */
  @Override
  public int queryCountInternal(final SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 23068, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    this.database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.database, query, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
    }
  }

  // Columns missing from the cursor are skipped and leave the entity's defaults
  public final OfflineUpdateTaskStatusBean cursorToEntity(Cursor cursor) {
    // Patch hook as in the other methods; a supported result replaces the whole row mapping.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 23070, new Class[]{Cursor.class}, OfflineUpdateTaskStatusBean.class);
    if (proxyResult.isSupported) {
      return (OfflineUpdateTaskStatusBean) proxyResult.result;
    }
    // Indexes are looked up by name on every call, so the column order of the query does not
    // matter; getColumnIndex returns -1 for a column the cursor lacks.
    int _cursorIndexOfPickupTaskId = cursor.getColumnIndex("pickup_task_id");
    int _cursorIndexOfTargetTaskStatus = cursor.getColumnIndex("target_task_status");
    int _cursorIndexOfDriverId = cursor.getColumnIndex("driver_id");
    int _cursorIndexOfUploadStatus = cursor.getColumnIndex("upload_status");
    int _cursorIndexOfOnHoldReasonCode = cursor.getColumnIndex("on_hold_reason_code");
    int _cursorIndexOfSenderName = cursor.getColumnIndex("sender_name");
    int _cursorIndexOfRemark = cursor.getColumnIndex("remark");
    int _cursorIndexOfLat = cursor.getColumnIndex("lat");
    int _cursorIndexOfLng = cursor.getColumnIndex("lng");
    int _cursorIndexOfSellerSignatureUrl = cursor.getColumnIndex("seller_signature_url");
    int _cursorIndexOfDriverSignatureUrl = cursor.getColumnIndex("driver_signature_url");
    int _cursorIndexOfSignPhotoSequence = cursor.getColumnIndex("sign_photo_sequence");
    int _cursorIndexOfRemotePhotoUrlList = cursor.getColumnIndex("remote_photo_url_list");
    int _cursorIndexOfRemoteSignTaskDone = cursor.getColumnIndex("remote_sign_task_done");
    int _cursorIndexOfOutOfAreaReason = cursor.getColumnIndex("out_of_area_reason");
    int _cursorIndexOfIsPickupAsync = cursor.getColumnIndex("is_pickup_async");
    int _cursorIndexOfOnholdProofInfoList = cursor.getColumnIndex("onhold_proof_info_list");
    int _cursorIndexOfTotalOrderCount = cursor.getColumnIndex("total_order_count");
    int _cursorIndexOfMultipleTaskIdList = cursor.getColumnIndex("multiple_task_id_list");
    String _tmpPickupTaskId;
    // The key goes into the constructor; a missing column or a NULL value both give a bean with a
    // null pickupTaskId.
    if (_cursorIndexOfPickupTaskId == -1 || cursor.isNull(_cursorIndexOfPickupTaskId)) {
      _tmpPickupTaskId = null;
    } else {
      _tmpPickupTaskId = cursor.getString(_cursorIndexOfPickupTaskId);
    }
    OfflineUpdateTaskStatusBean _entity = new OfflineUpdateTaskStatusBean(_tmpPickupTaskId);
    // target_task_status is parsed with stringToIntegerList; a NULL column passes null to the
    // converter, and the converter's result is set as is.
    if (_cursorIndexOfTargetTaskStatus != -1) {
      String _tmp = cursor.isNull(_cursorIndexOfTargetTaskStatus) ? null : cursor.getString(_cursorIndexOfTargetTaskStatus);
      _entity.setTargetTaskStatus(this.converters.stringToIntegerList(_tmp));
    }
    // Primitive columns such as driverId have no isNull check, so a NULL cell is read through the
    // cursor's own numeric conversion.
    if (_cursorIndexOfDriverId != -1) {
      _entity.setDriverId(cursor.getLong(_cursorIndexOfDriverId));
    }
    if (_cursorIndexOfUploadStatus != -1) {
      _entity.setUploadStatus(cursor.getInt(_cursorIndexOfUploadStatus));
    }
    if (_cursorIndexOfOnHoldReasonCode != -1) {
      // Reading onHoldReasonCode through a boxed Integer keeps a NULL cell distinct from a stored
      // 0.
      _entity.setOnHoldReasonCode(cursor.isNull(_cursorIndexOfOnHoldReasonCode) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfOnHoldReasonCode)));
    }
    if (_cursorIndexOfSenderName != -1) {
      _entity.setSenderName(cursor.isNull(_cursorIndexOfSenderName) ? null : cursor.getString(_cursorIndexOfSenderName));
    }
    if (_cursorIndexOfRemark != -1) {
      _entity.setRemark(cursor.isNull(_cursorIndexOfRemark) ? null : cursor.getString(_cursorIndexOfRemark));
    }
    if (_cursorIndexOfLat != -1) {
      _entity.setLat(cursor.getDouble(_cursorIndexOfLat));
    }
    if (_cursorIndexOfLng != -1) {
      _entity.setLng(cursor.getDouble(_cursorIndexOfLng));
    }
    if (_cursorIndexOfSellerSignatureUrl != -1) {
      _entity.setSellerSignatureUrl(cursor.isNull(_cursorIndexOfSellerSignatureUrl) ? null : cursor.getString(_cursorIndexOfSellerSignatureUrl));
    }
    if (_cursorIndexOfDriverSignatureUrl != -1) {
      _entity.setDriverSignatureUrl(cursor.isNull(_cursorIndexOfDriverSignatureUrl) ? null : cursor.getString(_cursorIndexOfDriverSignatureUrl));
    }
    if (_cursorIndexOfSignPhotoSequence != -1) {
      _entity.setSignPhotoSequence(cursor.getInt(_cursorIndexOfSignPhotoSequence));
    }
    // The photo URL list is rebuilt with stringToStringList from the text stored by the bind
    // routines; NULL is passed to the converter as null.
    if (_cursorIndexOfRemotePhotoUrlList != -1) {
      String _tmp_1 = cursor.isNull(_cursorIndexOfRemotePhotoUrlList) ? null : cursor.getString(_cursorIndexOfRemotePhotoUrlList);
      _entity.setRemotePhotoUrlList(this.converters.stringToStringList(_tmp_1));
    }
    if (_cursorIndexOfRemoteSignTaskDone != -1) {
      // Any non-zero integer reads as true: 1 gives true, 0 gives false, and a stray 2 would also
      // give true.
      _entity.setRemoteSignTaskDone(cursor.getInt(_cursorIndexOfRemoteSignTaskDone) != 0);
    }
    if (_cursorIndexOfOutOfAreaReason != -1) {
      _entity.setOutOfAreaReason(cursor.isNull(_cursorIndexOfOutOfAreaReason) ? null : cursor.getString(_cursorIndexOfOutOfAreaReason));
    }
    if (_cursorIndexOfIsPickupAsync != -1) {
      // Same integer-to-boolean rule as remote_sign_task_done, applied to is_pickup_async.
      _entity.setPickupAsync(cursor.getInt(_cursorIndexOfIsPickupAsync) != 0);
    }
    if (_cursorIndexOfOnholdProofInfoList != -1) {
      // The stored text is handed to stringToPickupOnHoldInfo, the reader that matches
      // pickupOnHoldInfoToString in the bind routines.
      String _tmp_4 = cursor.isNull(_cursorIndexOfOnholdProofInfoList) ? null : cursor.getString(_cursorIndexOfOnholdProofInfoList);
      _entity.setOnholdProofInfoList(this.converters.stringToPickupOnHoldInfo(_tmp_4));
    }
    if (_cursorIndexOfTotalOrderCount != -1) {
      _entity.setTotalOrderCount(cursor.getInt(_cursorIndexOfTotalOrderCount));
    }
    // Uses the same stringToStringList reader as remote_photo_url_list.
    if (_cursorIndexOfMultipleTaskIdList != -1) {
      String _tmp_6 = cursor.isNull(_cursorIndexOfMultipleTaskIdList) ? null : cursor.getString(_cursorIndexOfMultipleTaskIdList);
      _entity.setMultipleTaskIdList(this.converters.stringToStringList(_tmp_6));
    }
    // Fields whose columns were absent keep whatever the single-argument constructor set.
    return _entity;
  }
}
