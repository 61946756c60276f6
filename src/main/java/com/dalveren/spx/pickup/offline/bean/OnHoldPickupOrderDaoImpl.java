/*
 * Persists on-hold pickup order parameters in the offline_pickup_order_on_hold_bean table through
 * Room. Four statement adapters are built once in the constructor: insert-or-abort,
 * insert-or-replace, delete by id and update by id. The three writing adapters bind all twelve
 * columns and pass both order id lists through one shared converter into single string columns.
 * Each write method runs its adapter inside its own transaction, so a batch commits or rolls back
 * as a whole. The query methods run caller-supplied SQL and map rows back with readOnHoldParams.
 * Every method first offers the call to the patch proxy and returns the proxy's result instead
 * when it reports the call as supported.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class OnHoldPickupOrderDaoImpl extends OnHoldPickupOrderParams.OnHoldPickupOrderParamsDao {
  /**
   * Passed to every PatchProxy.proxy call below, together with a per-method numeric id.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Owns every adapter and transaction here; all writes and queries go through it.
   */
  public final RoomDatabase database;

  /**
   * Uses INSERT OR ABORT, so a row whose id already exists makes the insert fail with a constraint
   * error instead of overwriting it.
   */
  public final EntityInsertionAdapter<OnHoldPickupOrderParams> onHoldInsertAdapter;

  /**
   * Has the same columns and bindings as onHoldInsertAdapter but uses INSERT OR REPLACE, so a
   * conflicting row is removed and the new one is written in its place.
   */
  public final EntityInsertionAdapter<OnHoldPickupOrderParams> insertOrReplaceAdapter;

  /**
   * Matches rows by id only; no other field of the entity affects which row is deleted.
   */
  public final EntityDeletionOrUpdateAdapter<OnHoldPickupOrderParams> deleteAdapter;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<OnHoldPickupOrderParams> updateAdapter;

  /**
   * Shared by the three writing adapters and by readOnHoldParams, so the stored string form of the
   * id lists and its parsing always go through the same instance.
   */
  public final UpdateScanPickupOrderParams.PickupOrderDataConverter pickupOrderDataConverter = new UpdateScanPickupOrderParams.PickupOrderDataConverter();

  public OnHoldPickupOrderDaoImpl(RoomDatabase database) {
    this.database = database;
    this.onHoldInsertAdapter = new EntityInsertionAdapter<OnHoldPickupOrderParams>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which for an integer primary key lets SQLite
        // assign the next row id; a nonzero id is inserted as given. The column order here must
        // match the bind indexes below.
        return "INSERT OR ABORT INTO `offline_pickup_order_on_hold_bean` (`id`,`pickup_task_id`,`pickup_order_id_list`,`ignore_pickup_order_id_list`,`on_hold_reason`,`lat`,`lng`,`shop_id`,`driver_id`,`upload_status`,`operating_time`,`operating_mill_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnHoldPickupOrderParams entity) {
        // Indexes 1 to 12 follow the column list in createQuery; reordering either side without
        // the other stores values in the wrong columns.
        stmt.bindLong(1, entity.getId());
        if (entity.getPickupTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getPickupTaskId());
        }
        final String _tmp;
        // The order id list is stored as one string; a null from the converter is bound as SQL
        // NULL, since bindString does not accept null.
        _tmp = pickupOrderDataConverter.stringListToJson(entity.getOrderIdList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = pickupOrderDataConverter.stringListToJson(entity.getIgnoreOrderIdList());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Primitive fields bind directly with no null check; the int reason widens to a long.
        stmt.bindLong(5, entity.getOnholdReason());
        stmt.bindDouble(6, entity.getLat());
        stmt.bindDouble(7, entity.getLng());
        if (entity.getShopId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getShopId());
        }
        stmt.bindLong(9, entity.getDriverId());
        stmt.bindLong(10, entity.getUploadStatus());
        stmt.bindLong(11, entity.getOperatingTime());
        stmt.bindLong(12, entity.getOperatingMillTime());
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<OnHoldPickupOrderParams>(database) {
      @Override
      public String createQuery() {
        // This is the same statement as in onHoldInsertAdapter except for the conflict clause. An
        // id of 0 still becomes NULL, so such an entity never conflicts on id.
        return "INSERT OR REPLACE INTO `offline_pickup_order_on_hold_bean` (`id`,`pickup_task_id`,`pickup_order_id_list`,`ignore_pickup_order_id_list`,`on_hold_reason`,`lat`,`lng`,`shop_id`,`driver_id`,`upload_status`,`operating_time`,`operating_mill_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnHoldPickupOrderParams entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getPickupTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getPickupTaskId());
        }
        final String _tmp;
        _tmp = pickupOrderDataConverter.stringListToJson(entity.getOrderIdList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = pickupOrderDataConverter.stringListToJson(entity.getIgnoreOrderIdList());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, entity.getOnholdReason());
        stmt.bindDouble(6, entity.getLat());
        stmt.bindDouble(7, entity.getLng());
        if (entity.getShopId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getShopId());
        }
        stmt.bindLong(9, entity.getDriverId());
        stmt.bindLong(10, entity.getUploadStatus());
        stmt.bindLong(11, entity.getOperatingTime());
        stmt.bindLong(12, entity.getOperatingMillTime());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<OnHoldPickupOrderParams>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `offline_pickup_order_on_hold_bean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnHoldPickupOrderParams entity) {
        // Only the id is bound; an entity whose id is not in the table deletes nothing and adds 0
        // to the count.
        stmt.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<OnHoldPickupOrderParams>(database) {
      @Override
      public String createQuery() {
        // The first parameter sets id and the thirteenth selects the row. Both receive the same
        // entity id, so the row's id never changes. OR ABORT makes a constraint violation throw
        // and undo the statement.
        return "UPDATE OR ABORT `offline_pickup_order_on_hold_bean` SET `id` = ?,`pickup_task_id` = ?,`pickup_order_id_list` = ?,`ignore_pickup_order_id_list` = ?,`on_hold_reason` = ?,`lat` = ?,`lng` = ?,`shop_id` = ?,`driver_id` = ?,`upload_status` = ?,`operating_time` = ?,`operating_mill_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnHoldPickupOrderParams entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getPickupTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getPickupTaskId());
        }
        final String _tmp;
        _tmp = pickupOrderDataConverter.stringListToJson(entity.getOrderIdList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = pickupOrderDataConverter.stringListToJson(entity.getIgnoreOrderIdList());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, entity.getOnholdReason());
        stmt.bindDouble(6, entity.getLat());
        stmt.bindDouble(7, entity.getLng());
        if (entity.getShopId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getShopId());
        }
        stmt.bindLong(9, entity.getDriverId());
        stmt.bindLong(10, entity.getUploadStatus());
        stmt.bindLong(11, entity.getOperatingTime());
        stmt.bindLong(12, entity.getOperatingMillTime());
        // Binds the WHERE id; an entity with no matching row updates nothing and reports 0.
        stmt.bindLong(13, entity.getId());
      }
    };
  }

  /**
   * Reports an empty list of required type converters unless the patch proxy supplies one; the id
   * lists are converted by the field instance rather than by a registered converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23085, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<Class<?>>)proxyResult.result;
    }
    return Collections.emptyList();
  }

  @Override
  public long insertInternal(final OnHoldPickupOrderParams item) {
    // Every method starts this way: the arguments, the numeric method id and the return type go to
    // the patch proxy. When it reports isSupported, its result is returned and the rest of the
    // body is skipped.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 23075, new Class[]{OnHoldPickupOrderParams.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (long)(Long)proxyResult.result;
    }

    // Throws when called from inside a suspending transaction, then wraps the insert in a
    // transaction that commits only if setTransactionSuccessful is reached.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the new row id. An id conflict throws here, which skips setTransactionSuccessful,
      // so endTransaction rolls back.
      final long _result = onHoldInsertAdapter.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(final Collection<OnHoldPickupOrderParams> items) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 23076, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[])proxyResult.result;
    }

    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns one id per item, in the iteration order of items, and an empty collection gives an
      // empty array. If any row fails, the exception skips the commit and none of the batch is
      // kept.
      final long[] _result = onHoldInsertAdapter.insertAndReturnIdsArray(items);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(final OnHoldPickupOrderParams item) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 23077, new Class[]{OnHoldPickupOrderParams.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (long)(Long)proxyResult.result;
    }

    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id of the written row, whether it was a fresh insert or a replacement.
      final long _result = insertOrReplaceAdapter.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(final Collection<OnHoldPickupOrderParams> items) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 23078, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[])proxyResult.result;
    }

    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Replacement happens item by item, so two items with the same nonzero id leave only the
      // later one in the table.
      final long[] _result = insertOrReplaceAdapter.insertAndReturnIdsArray(items);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteInternal(final OnHoldPickupOrderParams item) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 23079, new Class[]{OnHoldPickupOrderParams.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (int)(Integer)proxyResult.result;
    }

    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // _total starts at 0 and receives the count of rows the delete affected; an id with no row
      // gives 0.
      int _total = 0;
      _total += deleteAdapter.handle(item);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deletesInternal(final Collection<OnHoldPickupOrderParams> items) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 23080, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (int)(Integer)proxyResult.result;
    }

    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the delete once per item and sums the affected counts; for example,
      // three items of which two exist in the table return 2.
      _total += deleteAdapter.handleMultiple(items);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateInternal(final OnHoldPickupOrderParams item) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 23081, new Class[]{OnHoldPickupOrderParams.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (int)(Integer)proxyResult.result;
    }

    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // Counts rows changed; an entity whose id is absent from the table leaves the table
      // untouched and returns 0.
      _total += updateAdapter.handle(item);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updatesInternal(final Collection<OnHoldPickupOrderParams> items) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 23082, new Class[]{Collection.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (int)(Integer)proxyResult.result;
    }

    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // Sums the rows changed across all items inside one transaction, so a constraint failure on
      // any item rolls back the updates already made.
      _total += updateAdapter.handleMultiple(items);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<OnHoldPickupOrderParams> queryInternal(final SupportSQLiteQuery sqliteQuery) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sqliteQuery}, this, changeQuickRedirect, false, 23083, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<OnHoldPickupOrderParams>)proxyResult.result;
    }

    database.assertNotSuspendingTransaction();
    // Runs the caller's query as given, with no copy step and no cancellation signal. The finally
    // block closes the cursor even when mapping throws.
    final Cursor _cursor = DBUtil.query(database, sqliteQuery, false, null);
    try {
      // Sized from the row count so the list need not grow; an empty result yields an empty list,
      // not null.
      final List<OnHoldPickupOrderParams> _result = new ArrayList<OnHoldPickupOrderParams>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnHoldPickupOrderParams _item;
        // Each row is mapped separately, and readOnHoldParams looks up the column indexes again on
        // every call.
        _item = readOnHoldParams(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int queryCountInternal(final SupportSQLiteQuery sqliteQuery) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sqliteQuery}, this, changeQuickRedirect, false, 23084, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (int)(Integer)proxyResult.result;
    }

    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, sqliteQuery, false, null);
    try {
      int _result = 0;
      // Reads the first column of the first row, as a COUNT-style query returns it; a query
      // returning no rows gives 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one entity from the cursor's current row without moving the cursor, so the caller must
   * position it first.
   */
  public final OnHoldPickupOrderParams readOnHoldParams(Cursor _cursor) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{_cursor}, this, changeQuickRedirect, false, 23086, new Class[]{Cursor.class}, OnHoldPickupOrderParams.class);
    if (proxyResult.isSupported) {
      return (OnHoldPickupOrderParams)proxyResult.result;
    }

    final OnHoldPickupOrderParams _item;
    // getColumnIndex returns -1 for a column the query did not select, and each such field is
    // skipped below, keeping whatever the no-argument constructor set. This lets partial
    // projections map without failing.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfPickupTaskId = _cursor.getColumnIndex("pickup_task_id");
    final int _cursorIndexOfOrderIdList = _cursor.getColumnIndex("pickup_order_id_list");
    final int _cursorIndexOfIgnoreOrderIdList = _cursor.getColumnIndex("ignore_pickup_order_id_list");
    final int _cursorIndexOfOnholdReason = _cursor.getColumnIndex("on_hold_reason");
    final int _cursorIndexOfLat = _cursor.getColumnIndex("lat");
    final int _cursorIndexOfLng = _cursor.getColumnIndex("lng");
    final int _cursorIndexOfShopId = _cursor.getColumnIndex("shop_id");
    final int _cursorIndexOfDriverId = _cursor.getColumnIndex("driver_id");
    final int _cursorIndexOfUploadStatus = _cursor.getColumnIndex("upload_status");
    final int _cursorIndexOfOperatingTime = _cursor.getColumnIndex("operating_time");
    final int _cursorIndexOfOperatingMillTime = _cursor.getColumnIndex("operating_mill_time");
    _item = new OnHoldPickupOrderParams();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfPickupTaskId != -1) {
      final String _tmpPickupTaskId;
      // Text columns check isNull first so that SQL NULL becomes a Java null rather than depending
      // on getString.
      if (_cursor.isNull(_cursorIndexOfPickupTaskId)) {
        _tmpPickupTaskId = null;
      } else {
        _tmpPickupTaskId = _cursor.getString(_cursorIndexOfPickupTaskId);
      }
      _item.setPickupTaskId(_tmpPickupTaskId);
    }
    if (_cursorIndexOfOrderIdList != -1) {
      final List<String> _tmpOrderIdList;
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfOrderIdList)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfOrderIdList);
      }
      // The stored string, or null when the column is NULL, goes through the same converter that
      // wrote it.
      _tmpOrderIdList = pickupOrderDataConverter.parseStringList(_tmp);
      _item.setOrderIdList(_tmpOrderIdList);
    }
    if (_cursorIndexOfIgnoreOrderIdList != -1) {
      final List<String> _tmpIgnoreOrderIdList;
      final String _tmp_1;
      if (_cursor.isNull(_cursorIndexOfIgnoreOrderIdList)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(_cursorIndexOfIgnoreOrderIdList);
      }
      _tmpIgnoreOrderIdList = pickupOrderDataConverter.parseStringList(_tmp_1);
      _item.setIgnoreOrderIdList(_tmpIgnoreOrderIdList);
    }
    if (_cursorIndexOfOnholdReason != -1) {
      final int _tmpOnholdReason;
      // Numeric columns are read without a NULL check; an SQLite NULL in them reads back as 0.
      _tmpOnholdReason = _cursor.getInt(_cursorIndexOfOnholdReason);
      _item.setOnholdReason(_tmpOnholdReason);
    }
    if (_cursorIndexOfLat != -1) {
      final double _tmpLat;
      _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
      _item.setLat(_tmpLat);
    }
    if (_cursorIndexOfLng != -1) {
      final double _tmpLng;
      _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
      _item.setLng(_tmpLng);
    }
    if (_cursorIndexOfShopId != -1) {
      final String _tmpShopId;
      if (_cursor.isNull(_cursorIndexOfShopId)) {
        _tmpShopId = null;
      } else {
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
      }
      _item.setShopId(_tmpShopId);
    }
    if (_cursorIndexOfDriverId != -1) {
      final long _tmpDriverId;
      _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
      _item.setDriverId(_tmpDriverId);
    }
    if (_cursorIndexOfUploadStatus != -1) {
      final int _tmpUploadStatus;
      _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
      _item.setUploadStatus(_tmpUploadStatus);
    }
    if (_cursorIndexOfOperatingTime != -1) {
      final long _tmpOperatingTime;
      _tmpOperatingTime = _cursor.getLong(_cursorIndexOfOperatingTime);
      _item.setOperatingTime(_tmpOperatingTime);
    }
    // This is the last of the twelve columns bound in the adapters. A column added to the table
    // needs a matching lookup and setter here, as well as a bind in all three writing adapters.
    if (_cursorIndexOfOperatingMillTime != -1) {
      final long _tmpOperatingMillTime;
      _tmpOperatingMillTime = _cursor.getLong(_cursorIndexOfOperatingMillTime);
      _item.setOperatingMillTime(_tmpOperatingMillTime);
    }
    return _item;
  }
}
