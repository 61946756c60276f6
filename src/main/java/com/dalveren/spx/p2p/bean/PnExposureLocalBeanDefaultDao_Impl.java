/*
 * Implements the Room data access for pn_exposure_data, turning PnExposureLocalBean objects into
 * SQL statements and cursor rows back into objects. The constructor builds four statement adapters
 * on the shared RoomDatabase: an insert that aborts on a key conflict, an insert that replaces, a
 * delete by id and an update by id. Every write method checks that it is not inside a suspending
 * transaction and opens a transaction. It then runs one adapter, marks success, and ends the
 * transaction in finally, so a failure rolls back the whole batch. The query methods run a
 * caller-supplied SupportSQLiteQuery and either read a single count or map each row through
 * entityFromCursor.
 */
package com.dalveren.spx.p2p.bean;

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

@SuppressWarnings("unchecked")
public final class PnExposureLocalBeanDefaultDao_Impl extends PnExposureLocalBean.DefaultDao {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Every adapter and query in this class runs on this one database, which is why each adapter
   * call is bracketed by its transaction calls.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR ABORT form; backs insertInternal and insertsInternal.
   */
  public final EntityInsertionAdapter<PnExposureLocalBean> __insertionAdapterOfPnExposureLocalBean;

  /**
   * Same binding as the adapter above but with INSERT OR REPLACE; backs the insertOrReplace
   * methods.
   */
  public final EntityInsertionAdapter<PnExposureLocalBean> __insertionAdapterOfPnExposureLocalBean_1;

  public final EntityDeletionOrUpdateAdapter<PnExposureLocalBean> __deletionAdapterOfPnExposureLocalBean;

  public final EntityDeletionOrUpdateAdapter<PnExposureLocalBean> __updateAdapterOfPnExposureLocalBean;

  public PnExposureLocalBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPnExposureLocalBean = new EntityInsertionAdapter<PnExposureLocalBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `pn_exposure_data` (`id`,`order_id`,`order_mode`,`exposure_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PnExposureLocalBean value) {
        // Parameters bind in the column order of the query: id, order_id, order_mode,
        // exposure_time.
        stmt.bindLong(1, value.getId());
        // order_id is the only nullable column, so it needs an explicit bindNull; the numeric
        // fields bind directly.
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        stmt.bindLong(3, value.getOrderMode());
        stmt.bindLong(4, value.getExposureTime());
      }
    };
    this.__insertionAdapterOfPnExposureLocalBean_1 = new EntityInsertionAdapter<PnExposureLocalBean>(__db) {
      @Override
      public String createQuery() {
        // On a clash with an existing id, SQLite deletes the old row and inserts this one, so the
        // latest exposure of an order wins.
        return "INSERT OR REPLACE INTO `pn_exposure_data` (`id`,`order_id`,`order_mode`,`exposure_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PnExposureLocalBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        stmt.bindLong(3, value.getOrderMode());
        stmt.bindLong(4, value.getExposureTime());
      }
    };
    this.__deletionAdapterOfPnExposureLocalBean = new EntityDeletionOrUpdateAdapter<PnExposureLocalBean>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so the other fields of the passed object have no effect on which row
        // is removed.
        return "DELETE FROM `pn_exposure_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PnExposureLocalBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPnExposureLocalBean = new EntityDeletionOrUpdateAdapter<PnExposureLocalBean>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and in the WHERE clause, so an update keeps the
        // row under its key; a bean whose id matches no row updates nothing.
        return "UPDATE OR ABORT `pn_exposure_data` SET `id` = ?,`order_id` = ?,`order_mode` = ?,`exposure_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PnExposureLocalBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        stmt.bindLong(3, value.getOrderMode());
        stmt.bindLong(4, value.getExposureTime());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public long[] insertsInternal(Collection<PnExposureLocalBean> list) {
    Object[] args = {list};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {Collection.class};
    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15749, parameterTypes, long[].class);
    if (result.isSupported) {
      return (long[]) result.result;
    }
    // Room rejects this blocking call inside a coroutine-based transaction, and the check runs
    // before any transaction is opened.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns one row id per element, in iteration order. A duplicate id aborts the statement
      // and skips setTransactionSuccessful, so endTransaction rolls back the rows already inserted
      // from the list.
      long[] _result = this.__insertionAdapterOfPnExposureLocalBean.insertAndReturnIdsArray(list);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction even on failure; without the success mark, the transaction is rolled
      // back.
      this.__db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<PnExposureLocalBean> list) {
    Object[] args = {list};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {Collection.class};
    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15751, parameterTypes, long[].class);
    if (result.isSupported) {
      return (long[]) result.result;
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Replacing never aborts on the key, so a list holding two beans with the same id leaves the
      // later one stored.
      long[] _result = this.__insertionAdapterOfPnExposureLocalBean_1.insertAndReturnIdsArray(list);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<PnExposureLocalBean> list) {
    Object[] args = {list};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {Collection.class};
    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15753, parameterTypes, int.class);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handleMultiple adds up the rows changed by each element; an element whose id matches no
      // row adds 0.
      int _total = this.__deletionAdapterOfPnExposureLocalBean.handleMultiple(list);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<PnExposureLocalBean> list) {
    Object[] args = {list};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {Collection.class};
    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15755, parameterTypes, int.class);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the total number of rows updated; for example, 3 beans of which 2 have existing
      // ids give 2.
      int _total = this.__updateAdapterOfPnExposureLocalBean.handleMultiple(list);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertInternal(PnExposureLocalBean obj) {
    Object[] args = {obj};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {PnExposureLocalBean.class};
    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15748, parameterTypes, long.class);
    if (result.isSupported) {
      return ((Long) result.result).longValue();
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row; a conflicting id throws instead, and the
      // transaction is rolled back.
      long _result = this.__insertionAdapterOfPnExposureLocalBean.insertAndReturnId(obj);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(PnExposureLocalBean obj) {
    Object[] args = {obj};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {PnExposureLocalBean.class};
    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15750, parameterTypes, long.class);
    if (result.isSupported) {
      return ((Long) result.result).longValue();
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Single-object counterpart of insertOrReplacesInternal, with the same replace-on-conflict
      // behaviour.
      long _result = this.__insertionAdapterOfPnExposureLocalBean_1.insertAndReturnId(obj);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(PnExposureLocalBean obj) {
    Object[] args = {obj};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {PnExposureLocalBean.class};
    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15752, parameterTypes, int.class);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns 1 when a row with the bean's id existed and 0 otherwise.
      int _total = this.__deletionAdapterOfPnExposureLocalBean.handle(obj);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int updateInternal(PnExposureLocalBean obj) {
    Object[] args = {obj};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {PnExposureLocalBean.class};
    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15754, parameterTypes, int.class);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // A missing row is not a conflict, so it returns 0 rather than aborting; abort applies only
      // to constraint violations.
      int _total = this.__updateAdapterOfPnExposureLocalBean.handle(obj);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    Object[] args = {query};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {SupportSQLiteQuery.class};
    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15757, parameterTypes, int.class);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    this.__db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal; the cursor is closed in finally whether or not
    // reading succeeds.
    Cursor _cursor = DBUtil.query(this.__db, query, false, null);
    try {
      int _result = 0;
      // An empty result gives 0. Only column 0 of the first row is read, so the count must be the
      // first selected column.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<PnExposureLocalBean> queryInternal(SupportSQLiteQuery query) {
    Object[] args = {query};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {SupportSQLiteQuery.class};
    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15756, parameterTypes, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, query, false, null);
    try {
      // Sized from the row count. moveToNext starts before the first row, so every row is visited
      // once and an empty result yields an empty list.
      List<PnExposureLocalBean> _result = new ArrayList<PnExposureLocalBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PnExposureLocalBean _item;
        _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Column indexes are looked up by name on every call, so a query may select any subset of
   * columns in any order.
   */
  private PnExposureLocalBean entityFromCursor(Cursor cursor) {
    Object[] args = {cursor};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {Cursor.class};
    PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 15759, parameterTypes, PnExposureLocalBean.class);
    if (result.isSupported) {
      return (PnExposureLocalBean) result.result;
    }
    final PnExposureLocalBean _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfOrderId = cursor.getColumnIndex("order_id");
    final int _cursorIndexOfOrderMode = cursor.getColumnIndex("order_mode");
    final int _cursorIndexOfExposureTime = cursor.getColumnIndex("exposure_time");
    _entity = new PnExposureLocalBean();
    // getColumnIndex returns -1 for a column the query did not select, and the field then keeps
    // its default. For example, selecting order_id alone yields id 0, mode 0 and exposure time 0.
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfOrderId != -1) {
      final String _tmpOrderId;
      // A SQL NULL is mapped to a Java null explicitly, matching the bindNull used when writing.
      if (cursor.isNull(_cursorIndexOfOrderId)) {
        _tmpOrderId = null;
      } else {
        _tmpOrderId = cursor.getString(_cursorIndexOfOrderId);
      }
      _entity.setOrderId(_tmpOrderId);
    }
    if (_cursorIndexOfOrderMode != -1) {
      final int _tmpOrderMode;
      _tmpOrderMode = cursor.getInt(_cursorIndexOfOrderMode);
      _entity.setOrderMode(_tmpOrderMode);
    }
    if (_cursorIndexOfExposureTime != -1) {
      final long _tmpExposureTime;
      _tmpExposureTime = cursor.getLong(_cursorIndexOfExposureTime);
      _entity.setExposureTime(_tmpExposureTime);
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    Object[] args = {};
    ChangeQuickRedirect changeQuickRedirect = PnExposureLocalBeanDefaultDao_Impl.changeQuickRedirect;
    Class[] parameterTypes = {};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 15758, parameterTypes, List.class);
    if (result.isSupported) {
      return (List) result.result;
    }
    // Empty because every column maps directly to a long, int or String, so no type converter is
    // involved.
    return Collections.emptyList();
  }
}
