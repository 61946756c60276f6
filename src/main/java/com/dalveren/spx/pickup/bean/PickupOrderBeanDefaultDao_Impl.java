/*
 * Stores PickupOrderBean rows in the pickup_order table through a RoomDatabase, mapping fourteen
 * bean properties to columns in both directions. The constructor builds four statement adapters
 * (insert that aborts on conflict, insert that replaces on conflict, delete by id, update by id),
 * and the write methods reuse them. queryInternal and queryCountInternal run a query supplied by
 * the caller, and the private cursor converter turns each row into a bean. Each method first asks
 * PatchProxy.proxy for a result and returns it when isSupported is set. Otherwise it checks that
 * the database is not in a suspending transaction, then runs each write between beginTransaction,
 * setTransactionSuccessful and endTransaction.
 */
package com.dalveren.spx.pickup.bean;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PickupOrderBeanDefaultDao_Impl extends PickupOrderBean.DefaultDao {
  // Passed to every PatchProxy.proxy call; it is static so the static getRequiredConverters can
  // use it as well as the instance methods.
  public static ChangeQuickRedirect changeQuickRedirect;

  // The database that all four adapters are bound to and on which every method opens its
  // transaction or cursor.
  public final RoomDatabase __db;

  // INSERT OR ABORT adapter: a bean whose id already exists makes the statement fail instead of
  // overwriting the row. insertInternal and insertsInternal use it.
  public final EntityInsertionAdapter<PickupOrderBean> __insertionAdapterOfPickupOrderBean;

  // Binds exactly like the adapter above but uses INSERT OR REPLACE, so an existing row with the
  // same id is replaced. The two insertOrReplace methods use it.
  public final EntityInsertionAdapter<PickupOrderBean> __insertionAdapterOfPickupOrderBean_1;

  // Deletes by id alone; no other property of the bean affects which row is removed.
  public final EntityDeletionOrUpdateAdapter<PickupOrderBean> __deletionAdapterOfPickupOrderBean;

  // Rewrites all fourteen columns of the row whose id matches the bean's id.
  public final EntityDeletionOrUpdateAdapter<PickupOrderBean> __updateAdapterOfPickupOrderBean;

  public PickupOrderBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPickupOrderBean = new EntityInsertionAdapter<PickupOrderBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, which leaves the key for SQLite to assign. For
        // example, a bean with id 0 gets a new id, while a bean with id 7 is stored under 7.
        return "INSERT OR ABORT INTO `pickup_order` (`id`,`pickup_order_id`,`pickup_order_status`,`pickupStatus`,`isDropOff`,`isFromShopee`,`third_party_tracking_num`,`pointLineFlag`,`sls_tracking_number`,`driver_pickedup_time`,`shop_id`,`pickup_order_local_status`,`pickup_task_id`,`pickup_task_cache_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickupOrderBean value) {
        // Each parameter index follows the column order in createQuery, so a change to one must be
        // matched in the other.
        stmt.bindLong(1, value.getId());
        // Null strings are bound with bindNull so that bindString is never passed null.
        if (value.getShipmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShipmentId());
        }
        stmt.bindLong(3, value.getStatus());
        stmt.bindLong(4, value.getPickupStatus());
        stmt.bindLong(5, value.getIsDropOff());
        final int _tmp;
        // The boolean is stored as 1 or 0, which the converter reads back with a != 0 test.
        _tmp = value.isFromShopee() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getThirdPartyTrackingNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThirdPartyTrackingNum());
        }
        stmt.bindLong(8, value.getPointLineFlag());
        if (value.getSlsTrackingNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSlsTrackingNumber());
        }
        stmt.bindLong(10, value.getPickedUpTime());
        if (value.getShopId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShopId());
        }
        stmt.bindLong(12, value.getLocalPickupStatus());
        if (value.getLocalPickupTaskId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalPickupTaskId());
        }
        stmt.bindLong(14, value.getPickupTaskCacheTime());
      }
    };
    this.__insertionAdapterOfPickupOrderBean_1 = new EntityInsertionAdapter<PickupOrderBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pickup_order` (`id`,`pickup_order_id`,`pickup_order_status`,`pickupStatus`,`isDropOff`,`isFromShopee`,`third_party_tracking_num`,`pointLineFlag`,`sls_tracking_number`,`driver_pickedup_time`,`shop_id`,`pickup_order_local_status`,`pickup_task_id`,`pickup_task_cache_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding is identical to the abort-on-conflict adapter; only the conflict clause in the SQL
      // differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, PickupOrderBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getShipmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShipmentId());
        }
        stmt.bindLong(3, value.getStatus());
        stmt.bindLong(4, value.getPickupStatus());
        stmt.bindLong(5, value.getIsDropOff());
        final int _tmp;
        _tmp = value.isFromShopee() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getThirdPartyTrackingNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThirdPartyTrackingNum());
        }
        stmt.bindLong(8, value.getPointLineFlag());
        if (value.getSlsTrackingNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSlsTrackingNumber());
        }
        stmt.bindLong(10, value.getPickedUpTime());
        if (value.getShopId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShopId());
        }
        stmt.bindLong(12, value.getLocalPickupStatus());
        if (value.getLocalPickupTaskId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalPickupTaskId());
        }
        stmt.bindLong(14, value.getPickupTaskCacheTime());
      }
    };
    this.__deletionAdapterOfPickupOrderBean = new EntityDeletionOrUpdateAdapter<PickupOrderBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pickup_order` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickupOrderBean value) {
        // Fills the single WHERE placeholder with the bean's id.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPickupOrderBean = new EntityDeletionOrUpdateAdapter<PickupOrderBean>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: the first fourteen set the columns and the fifteenth selects the
        // row by id.
        return "UPDATE OR ABORT `pickup_order` SET `id` = ?,`pickup_order_id` = ?,`pickup_order_status` = ?,`pickupStatus` = ?,`isDropOff` = ?,`isFromShopee` = ?,`third_party_tracking_num` = ?,`pointLineFlag` = ?,`sls_tracking_number` = ?,`driver_pickedup_time` = ?,`shop_id` = ?,`pickup_order_local_status` = ?,`pickup_task_id` = ?,`pickup_task_cache_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickupOrderBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getShipmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShipmentId());
        }
        stmt.bindLong(3, value.getStatus());
        stmt.bindLong(4, value.getPickupStatus());
        stmt.bindLong(5, value.getIsDropOff());
        final int _tmp;
        _tmp = value.isFromShopee() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getThirdPartyTrackingNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThirdPartyTrackingNum());
        }
        stmt.bindLong(8, value.getPointLineFlag());
        if (value.getSlsTrackingNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSlsTrackingNumber());
        }
        stmt.bindLong(10, value.getPickedUpTime());
        if (value.getShopId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShopId());
        }
        stmt.bindLong(12, value.getLocalPickupStatus());
        if (value.getLocalPickupTaskId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalPickupTaskId());
        }
        stmt.bindLong(14, value.getPickupTaskCacheTime());
        // The WHERE value is the same id as the one written in SET, so an update never moves a row
        // to another id. A bean whose id matches no row changes nothing.
        stmt.bindLong(15, value.getId());
      }
    };
  }

  // Builds a new bean from the cursor's current row; the caller must already have moved the cursor
  // onto a row.
  private PickupOrderBean __entityCursorConverter_comShopeeSpxPickupBeanPickupOrderBean(
      final Cursor cursor) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 21652, new Class[]{Cursor.class}, PickupOrderBean.class);
    if (proxyResult.isSupported) {
      return (PickupOrderBean) proxyResult.result;
    }

    // getColumnIndex returns -1 for a column the query did not select. Each such column is skipped
    // and the bean keeps its default value for it, so queries that select only some columns still
    // convert.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfPickupOrderId = cursor.getColumnIndex("pickup_order_id");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("pickup_order_status");
    final int _cursorIndexOfPickupStatus = cursor.getColumnIndex("pickupStatus");
    final int _cursorIndexOfIsDropOff = cursor.getColumnIndex("isDropOff");
    final int _cursorIndexOfIsFromShopee = cursor.getColumnIndex("isFromShopee");
    final int _cursorIndexOfThirdPartyTrackingNum = cursor.getColumnIndex("third_party_tracking_num");
    final int _cursorIndexOfPointLineFlag = cursor.getColumnIndex("pointLineFlag");
    final int _cursorIndexOfSlsTrackingNumber = cursor.getColumnIndex("sls_tracking_number");
    final int _cursorIndexOfPickedUpTime = cursor.getColumnIndex("driver_pickedup_time");
    final int _cursorIndexOfShopId = cursor.getColumnIndex("shop_id");
    final int _cursorIndexOfLocalPickupStatus = cursor.getColumnIndex("pickup_order_local_status");
    final int _cursorIndexOfLocalPickupTaskId = cursor.getColumnIndex("pickup_task_id");
    final int _cursorIndexOfPickupTaskCacheTime = cursor.getColumnIndex("pickup_task_cache_time");
    final com.dalveren.spx.pickup.bean.PickupOrderBean _entity = new com.dalveren.spx.pickup.bean.PickupOrderBean();
    if(_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if(_cursorIndexOfPickupOrderId != -1) {
      final String _tmpShipmentId;
      // The isNull check comes before getString so that SQL NULL becomes a Java null.
      if (cursor.isNull(_cursorIndexOfPickupOrderId)) {
        _tmpShipmentId = null;
      } else {
        _tmpShipmentId = cursor.getString(_cursorIndexOfPickupOrderId);
      }
      _entity.setShipmentId(_tmpShipmentId);
    }
    if(_cursorIndexOfStatus != -1) {
      final int _tmpStatus;
      // Primitive columns are read with getInt or getLong and no isNull check.
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
      _entity.setStatus(_tmpStatus);
    }
    if(_cursorIndexOfPickupStatus != -1) {
      final int _tmpPickupStatus;
      _tmpPickupStatus = cursor.getInt(_cursorIndexOfPickupStatus);
      _entity.setPickupStatus(_tmpPickupStatus);
    }
    if(_cursorIndexOfIsDropOff != -1) {
      final int _tmpIsDropOff;
      _tmpIsDropOff = cursor.getInt(_cursorIndexOfIsDropOff);
      _entity.setIsDropOff(_tmpIsDropOff);
    }
    if(_cursorIndexOfIsFromShopee != -1) {
      final boolean _tmpIsFromShopee;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsFromShopee);
      // Any nonzero stored value reads back as true. For example, 1 or 2 give true and 0 gives
      // false.
      _tmpIsFromShopee = _tmp != 0;
      _entity.setFromShopee(_tmpIsFromShopee);
    }
    if(_cursorIndexOfThirdPartyTrackingNum != -1) {
      final String _tmpThirdPartyTrackingNum;
      if (cursor.isNull(_cursorIndexOfThirdPartyTrackingNum)) {
        _tmpThirdPartyTrackingNum = null;
      } else {
        _tmpThirdPartyTrackingNum = cursor.getString(_cursorIndexOfThirdPartyTrackingNum);
      }
      _entity.setThirdPartyTrackingNum(_tmpThirdPartyTrackingNum);
    }
    if(_cursorIndexOfPointLineFlag != -1) {
      final int _tmpPointLineFlag;
      _tmpPointLineFlag = cursor.getInt(_cursorIndexOfPointLineFlag);
      _entity.setPointLineFlag(_tmpPointLineFlag);
    }
    if(_cursorIndexOfSlsTrackingNumber != -1) {
      final String _tmpSlsTrackingNumber;
      if (cursor.isNull(_cursorIndexOfSlsTrackingNumber)) {
        _tmpSlsTrackingNumber = null;
      } else {
        _tmpSlsTrackingNumber = cursor.getString(_cursorIndexOfSlsTrackingNumber);
      }
      _entity.setSlsTrackingNumber(_tmpSlsTrackingNumber);
    }
    if(_cursorIndexOfPickedUpTime != -1) {
      final long _tmpPickedUpTime;
      _tmpPickedUpTime = cursor.getLong(_cursorIndexOfPickedUpTime);
      _entity.setPickedUpTime(_tmpPickedUpTime);
    }
    if(_cursorIndexOfShopId != -1) {
      final String _tmpShopId;
      if (cursor.isNull(_cursorIndexOfShopId)) {
        _tmpShopId = null;
      } else {
        _tmpShopId = cursor.getString(_cursorIndexOfShopId);
      }
      _entity.setShopId(_tmpShopId);
    }
    if(_cursorIndexOfLocalPickupStatus != -1) {
      final int _tmpLocalPickupStatus;
      _tmpLocalPickupStatus = cursor.getInt(_cursorIndexOfLocalPickupStatus);
      _entity.setLocalPickupStatus(_tmpLocalPickupStatus);
    }
    if(_cursorIndexOfLocalPickupTaskId != -1) {
      final String _tmpLocalPickupTaskId;
      if (cursor.isNull(_cursorIndexOfLocalPickupTaskId)) {
        _tmpLocalPickupTaskId = null;
      } else {
        _tmpLocalPickupTaskId = cursor.getString(_cursorIndexOfLocalPickupTaskId);
      }
      _entity.setLocalPickupTaskId(_tmpLocalPickupTaskId);
    }
    if(_cursorIndexOfPickupTaskCacheTime != -1) {
      final long _tmpPickupTaskCacheTime;
      _tmpPickupTaskCacheTime = cursor.getLong(_cursorIndexOfPickupTaskCacheTime);
      _entity.setPickupTaskCacheTime(_tmpPickupTaskCacheTime);
    }
    return _entity;
  }

  // Returns an empty list because every column maps directly to a long, int, boolean or String, so
  // no type converter classes are listed.
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21651, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<Class<?>>) proxyResult.result;
    }

    return Collections.emptyList();
  }

  // Deletes the whole batch in one transaction and returns the sum of rows removed. If any delete
  // throws, setTransactionSuccessful is skipped and endTransaction rolls back the batch.
  @Override
  public int deletesInternal(Collection<PickupOrderBean> objList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{objList}, this, changeQuickRedirect, false, 21646, new Class[]{Collection.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      _result += __deletionAdapterOfPickupOrderBean.handleMultiple(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one row id per bean, in the collection's iteration order, with all rows written in a
  // single transaction.
  @Override
  public long[] insertOrReplacesInternal(Collection<PickupOrderBean> objList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{objList}, this, changeQuickRedirect, false, 21644, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfPickupOrderBean_1.insertAndReturnIdsArray(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Because of OR ABORT, one bean with a duplicate id throws. endTransaction then runs without the
  // success mark, so no bean from the batch is kept.
  @Override
  public long[] insertsInternal(Collection<PickupOrderBean> objList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{objList}, this, changeQuickRedirect, false, 21642, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfPickupOrderBean.insertAndReturnIdsArray(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the first column of the first row as an int, so the query is expected to select a count
  // such as COUNT(*). An empty result gives 0.
  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 21650, new Class[]{SupportSQLiteQuery.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when reading throws.
      _cursor.close();
    }
  }

  // Converts every row of the caller's query into a bean, in cursor order; a result with no rows
  // gives an empty list.
  @Override
  public List<PickupOrderBean> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 21649, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<PickupOrderBean>) proxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount only sets the list's starting capacity.
      final List<PickupOrderBean> _result = new ArrayList<PickupOrderBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickupOrderBean _item;
        _item = __entityCursorConverter_comShopeeSpxPickupBeanPickupOrderBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Adds up the rows changed across the batch inside one transaction; a bean whose id matches no
  // row adds 0.
  @Override
  public int updatesInternal(Collection<PickupOrderBean> objList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{objList}, this, changeQuickRedirect, false, 21648, new Class[]{Collection.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      _result += __updateAdapterOfPickupOrderBean.handleMultiple(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed, which is 0 when no row has the bean's id.
  @Override
  public int deleteInternal(PickupOrderBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 21645, new Class[]{PickupOrderBean.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfPickupOrderBean.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the id of the new row; a duplicate id throws instead of returning.
  @Override
  public long insertInternal(PickupOrderBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 21641, new Class[]{PickupOrderBean.class}, long.class);
    if (proxyResult.isSupported) {
      return (long) proxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPickupOrderBean.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id of the stored bean, after any row with the same id has been replaced.
  @Override
  public long insertOrReplaceInternal(PickupOrderBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 21643, new Class[]{PickupOrderBean.class}, long.class);
    if (proxyResult.isSupported) {
      return (long) proxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPickupOrderBean_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows updated; even a single update runs in its own transaction, like the
  // batch form.
  @Override
  public int updateInternal(PickupOrderBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 21647, new Class[]{PickupOrderBean.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPickupOrderBean.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
