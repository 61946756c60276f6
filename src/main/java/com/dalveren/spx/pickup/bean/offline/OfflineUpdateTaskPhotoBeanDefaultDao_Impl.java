/*
 * Stores and reads offline task-photo rows in the offline_pickup_update_task_photo_bean table
 * through Room. The constructor builds four statement adapters: two inserts that differ only in
 * their conflict rule (ABORT or REPLACE), a delete keyed on id and a full-row update keyed on id.
 * Each write method runs its adapter inside its own transaction, so a batch either lands
 * completely or not at all. The two query methods run caller-supplied SQL: one turns every row
 * into a bean through the cursor converter, the other reads a single count. The second file builds
 * a request object for a pickup task that carries its photos and status data.
 */
package com.dalveren.spx.pickup.bean.offline;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Each of the ten overridden methods starts the same way. It first offers the call to PatchProxy
 * and returns that result when proxyResult.isSupported is true. Otherwise it calls Room's
 * assertNotSuspendingTransaction guard before touching the database.
 */
public final class OfflineUpdateTaskPhotoBeanDefaultDao_Impl extends OfflineUpdateTaskPhotoBean.DefaultDao {
  /**
   * Handed to every PatchProxy.proxy call in this class; the methods only take their own path when
   * the proxy reports the call as not supported.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Database that owns the adapters' compiled statements and the transactions opened by every
   * write method.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter with ABORT conflict handling; used by insertInternal and insertsInternal.
   */
  public final EntityInsertionAdapter<OfflineUpdateTaskPhotoBean> __insertionAdapterOfOfflineUpdateTaskPhotoBean;

  /**
   * Insert adapter with REPLACE conflict handling; used by insertOrReplaceInternal and
   * insertOrReplacesInternal.
   */
  public final EntityInsertionAdapter<OfflineUpdateTaskPhotoBean> __insertionAdapterOfOfflineUpdateTaskPhotoBean_1;

  /**
   * Delete adapter; only the bean's id takes part in matching.
   */
  public final EntityDeletionOrUpdateAdapter<OfflineUpdateTaskPhotoBean> __deletionAdapterOfOfflineUpdateTaskPhotoBean;

  /**
   * Update adapter that rewrites all six columns of the row whose id matches the bean's id.
   */
  public final EntityDeletionOrUpdateAdapter<OfflineUpdateTaskPhotoBean> __updateAdapterOfOfflineUpdateTaskPhotoBean;

  public OfflineUpdateTaskPhotoBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineUpdateTaskPhotoBean = new EntityInsertionAdapter<OfflineUpdateTaskPhotoBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL. A bean that has not been given an id yet is
        // therefore inserted without a key value, and the database picks one instead of storing 0.
        return "INSERT OR ABORT INTO `offline_pickup_update_task_photo_bean` (`id`,`pickup_task_id`,`local_photo_path`,`remote_photo_url`,`local_photo_type`,`driver_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineUpdateTaskPhotoBean value) {
        // Bind positions 1 to 6 follow the column list in createQuery. Reordering either one
        // without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // SQL NULL is bound instead of handing null to bindString. The same pattern is used for
        // the photo path and the remote URL.
        if (value.getPickupTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPickupTaskId());
        }
        if (value.getLocalPhotoFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPhotoFilePath());
        }
        if (value.getRemotePhotoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemotePhotoUrl());
        }
        // Photo type and driver id are primitives, so they are always bound. A bean that never set
        // them stores 0.
        stmt.bindLong(5, value.getLocalPhotoType());
        stmt.bindLong(6, value.getDriverId());
      }
    };
    this.__insertionAdapterOfOfflineUpdateTaskPhotoBean_1 = new EntityInsertionAdapter<OfflineUpdateTaskPhotoBean>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict, REPLACE deletes the existing row and inserts this one. A bean whose
        // id already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `offline_pickup_update_task_photo_bean` (`id`,`pickup_task_id`,`local_photo_path`,`remote_photo_url`,`local_photo_type`,`driver_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineUpdateTaskPhotoBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getPickupTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPickupTaskId());
        }
        if (value.getLocalPhotoFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPhotoFilePath());
        }
        if (value.getRemotePhotoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemotePhotoUrl());
        }
        stmt.bindLong(5, value.getLocalPhotoType());
        stmt.bindLong(6, value.getDriverId());
      }
    };
    this.__deletionAdapterOfOfflineUpdateTaskPhotoBean = new EntityDeletionOrUpdateAdapter<OfflineUpdateTaskPhotoBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone. A bean whose id is not in the table deletes nothing and
        // adds 0 to the returned count.
        return "DELETE FROM `offline_pickup_update_task_photo_bean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineUpdateTaskPhotoBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOfflineUpdateTaskPhotoBean = new EntityDeletionOrUpdateAdapter<OfflineUpdateTaskPhotoBean>(__db) {
      @Override
      public String createQuery() {
        // The id is written in SET and also matched in WHERE, so the statement has seven
        // parameters. UPDATE OR ABORT fails the statement on a constraint conflict.
        return "UPDATE OR ABORT `offline_pickup_update_task_photo_bean` SET `id` = ?,`pickup_task_id` = ?,`local_photo_path` = ?,`remote_photo_url` = ?,`local_photo_type` = ?,`driver_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineUpdateTaskPhotoBean value) {
        // Positions 1 to 6 mirror the insert binding. Position 7 is the WHERE id.
        stmt.bindLong(1, value.getId());
        if (value.getPickupTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPickupTaskId());
        }
        if (value.getLocalPhotoFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPhotoFilePath());
        }
        if (value.getRemotePhotoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemotePhotoUrl());
        }
        stmt.bindLong(5, value.getLocalPhotoType());
        stmt.bindLong(6, value.getDriverId());
        // Binding the same id here as in position 1 leaves the key unchanged while updating the
        // other columns.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  /**
   * Builds one bean from the current cursor row. Columns are looked up by name, so it works with
   * any projection. Columns absent from the query are skipped, and their fields keep their default
   * values.
   */
  private OfflineUpdateTaskPhotoBean __entityCursorConverter_comShopeeSpxPickupBeanOfflineOfflineUpdateTaskPhotoBean(
      Cursor cursor) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 21829, new Class[]{Cursor.class}, OfflineUpdateTaskPhotoBean.class);    if (proxyResult.isSupported) {      return (OfflineUpdateTaskPhotoBean) proxyResult.result;    }    OfflineUpdateTaskPhotoBean entity_ = null;
    // getColumnIndex returns -1 for a column the query did not select. Every field below checks
    // for that value before reading.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfPickupTaskId = cursor.getColumnIndex("pickup_task_id");
    final int _cursorIndexOfLocalPhotoFilePath = cursor.getColumnIndex("local_photo_path");
    final int _cursorIndexOfRemotePhotoUrl = cursor.getColumnIndex("remote_photo_url");
    final int _cursorIndexOfLocalPhotoType = cursor.getColumnIndex("local_photo_type");
    final int _cursorIndexOfDriverId = cursor.getColumnIndex("driver_id");
    final String _tmpPickupTaskId;
    if (_cursorIndexOfPickupTaskId == -1 || cursor.isNull(_cursorIndexOfPickupTaskId)) {
      _tmpPickupTaskId = null;
    } else {
      _tmpPickupTaskId = cursor.getString(_cursorIndexOfPickupTaskId);
    }
    final String _tmpLocalPhotoFilePath;
    if (_cursorIndexOfLocalPhotoFilePath == -1 || cursor.isNull(_cursorIndexOfLocalPhotoFilePath)) {
      _tmpLocalPhotoFilePath = null;
    } else {
      _tmpLocalPhotoFilePath = cursor.getString(_cursorIndexOfLocalPhotoFilePath);
    }
    final int _tmpLocalPhotoType;
    // A missing local_photo_type column yields type 0. Only absence is checked here, not SQL NULL.
    if (_cursorIndexOfLocalPhotoType == -1) {
      _tmpLocalPhotoType = 0;
    } else {
      _tmpLocalPhotoType = cursor.getInt(_cursorIndexOfLocalPhotoType);
    }
    // The constructor takes task id, local path and type. Id, remote URL and driver id are then
    // applied through setters, and only when their columns are present.
    entity_ = new OfflineUpdateTaskPhotoBean(_tmpPickupTaskId,_tmpLocalPhotoFilePath,_tmpLocalPhotoType);
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      entity_.setId(_tmpId);
    }
    if (_cursorIndexOfRemotePhotoUrl != -1) {
      String _tmpRemotePhotoUrl;
      if (cursor.isNull(_cursorIndexOfRemotePhotoUrl)) {
        _tmpRemotePhotoUrl = null;
      } else {
        _tmpRemotePhotoUrl = cursor.getString(_cursorIndexOfRemotePhotoUrl);
      }
      entity_.setRemotePhotoUrl(_tmpRemotePhotoUrl);
    }
    if (_cursorIndexOfDriverId != -1) {
      final long _tmpDriverId;
      _tmpDriverId = cursor.getLong(_cursorIndexOfDriverId);
      entity_.setDriverId(_tmpDriverId);
    }
    return entity_;
  }

  /**
   * Returns an empty list because every column maps to a long, int or String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 21828, new Class[]{}, List.class);    if (proxyResult.isSupported) {      return (List<Class<?>>) proxyResult.result;    }    return Collections.emptyList();
  }

  @Override
  public int deletesInternal(Collection<OfflineUpdateTaskPhotoBean> task) {
    // The try/finally ensures endTransaction always runs. If handleMultiple throws,
    // setTransactionSuccessful is skipped, so deletes already made in this batch are rolled back.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 21823, new Class[]{Collection.class}, int.class);    if (proxyResult.isSupported) {      return (int) proxyResult.result;    }    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      int total = 0;
      // handleMultiple returns the total rows affected. For example, deleting three beans where
      // one id is absent returns 2.
      total += __deletionAdapterOfOfflineUpdateTaskPhotoBean.handleMultiple(task);
      _result += total;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<OfflineUpdateTaskPhotoBean> task) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 21821, new Class[]{Collection.class}, long[].class);    if (proxyResult.isSupported) {      return (long[]) proxyResult.result;    }    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per bean, in the order the collection iterates. A conflicting row is
      // replaced rather than causing a failure.
      long[] _result = __insertionAdapterOfOfflineUpdateTaskPhotoBean_1.insertAndReturnIdsArray(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<OfflineUpdateTaskPhotoBean> task) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 21819, new Class[]{Collection.class}, long[].class);    if (proxyResult.isSupported) {      return (long[]) proxyResult.result;    }    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With ABORT, a conflict on any bean throws. The transaction is then ended unsuccessfully,
      // so none of the batch stays inserted.
      long[] _result = __insertionAdapterOfOfflineUpdateTaskPhotoBean.insertAndReturnIdsArray(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery sql) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sql}, this, changeQuickRedirect, false, 21827, new Class[]{SupportSQLiteQuery.class}, int.class);    if (proxyResult.isSupported) {      return (int) proxyResult.result;    }    __db.assertNotSuspendingTransaction();
    // Runs the caller's query directly on the database without copying the cursor and with no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final int _result;
      // The count is read from column 0 of the first row. An empty result gives 0 rather than an
      // error.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<OfflineUpdateTaskPhotoBean> queryInternal(SupportSQLiteQuery sql) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sql}, this, changeQuickRedirect, false, 21826, new Class[]{SupportSQLiteQuery.class}, List.class);    if (proxyResult.isSupported) {      return (List<OfflineUpdateTaskPhotoBean>) proxyResult.result;    }    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      // Pre-sizes the list to the row count and converts each row in cursor order. The cursor is
      // closed in finally even if a conversion throws.
      List<OfflineUpdateTaskPhotoBean> _result = new ArrayList<OfflineUpdateTaskPhotoBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comShopeeSpxPickupBeanOfflineOfflineUpdateTaskPhotoBean(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int updatesInternal(Collection<OfflineUpdateTaskPhotoBean> task) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 21825, new Class[]{Collection.class}, int.class);    if (proxyResult.isSupported) {      return (int) proxyResult.result;    }    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      int total = 0;
      // Returns the number of rows updated. Beans whose ids match no row count 0, and a failure in
      // any update rolls back the whole batch.
      total += __updateAdapterOfOfflineUpdateTaskPhotoBean.handleMultiple(task);
      _result += total;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(OfflineUpdateTaskPhotoBean task) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 21822, new Class[]{OfflineUpdateTaskPhotoBean.class}, int.class);    if (proxyResult.isSupported) {      return (int) proxyResult.result;    }    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      int total = 0;
      // Single-bean delete: returns 1 when a row with this id existed, otherwise 0.
      total += __deletionAdapterOfOfflineUpdateTaskPhotoBean.handle(task);
      _result += total;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertInternal(OfflineUpdateTaskPhotoBean task) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 21818, new Class[]{OfflineUpdateTaskPhotoBean.class}, long.class);    if (proxyResult.isSupported) {      return (long) proxyResult.result;    }    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. A conflict throws under ABORT and leaves nothing written.
      long _result = __insertionAdapterOfOfflineUpdateTaskPhotoBean.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(OfflineUpdateTaskPhotoBean task) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 21820, new Class[]{OfflineUpdateTaskPhotoBean.class}, long.class);    if (proxyResult.isSupported) {      return (long) proxyResult.result;    }    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row, including when an existing row with the same id
      // was replaced.
      long _result = __insertionAdapterOfOfflineUpdateTaskPhotoBean_1.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(OfflineUpdateTaskPhotoBean task) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 21824, new Class[]{OfflineUpdateTaskPhotoBean.class}, int.class);    if (proxyResult.isSupported) {      return (int) proxyResult.result;    }    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      int total = 0;
      // Returns 1 if a row with the bean's id was rewritten, otherwise 0.
      total += __updateAdapterOfOfflineUpdateTaskPhotoBean.handle(task);
      _result += total;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
