/*
 * Reads and writes PnArrivalLocalBean rows in the pn_arrival_data table, whose columns are id,
 * pn_id and arrival_time, through a Room database. The constructor builds four statement adapters
 * on the same database, and the methods reuse them: an abort-on-conflict insert, a
 * replace-on-conflict insert, a delete by id and an update by id. Each write method wraps its
 * adapter call in a transaction that commits only if the call returns. The two query methods run a
 * caller-supplied query and either map every row to a bean or read one count. Every method first
 * offers the call to the Robust patch hook and runs its own body only when no patch handles it.
 */
package com.dalveren.spx.base.bean.push;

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

public final class PnArrivalLocalBeanDefaultDao_Impl extends PnArrivalLocalBean.DefaultDao {

  /**
   * Robust patch hook checked by each PatchProxy.proxy call below; when no patch claims a method,
   * isSupported is false and the method's own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Single database used by all four adapters and all methods; every transaction below is opened
   * and ended on it.
   */
  public final RoomDatabase __db;
  
  /**
   * Plain insert, where a row whose id already exists makes the statement abort, so the insert
   * throws instead of writing.
   */
  public final EntityInsertionAdapter<PnArrivalLocalBean> __insertionAdapterOfPnArrivalLocalBean;
  
  /**
   * Insert that replaces any existing row with the same id; only the insertOrReplace methods use
   * it.
   */
  public final EntityInsertionAdapter<PnArrivalLocalBean> __insertionAdapterOfPnArrivalLocalBean_1;
  
  public final EntityDeletionOrUpdateAdapter<PnArrivalLocalBean> __deletionAdapterOfPnArrivalLocalBean;
  
  public final EntityDeletionOrUpdateAdapter<PnArrivalLocalBean> __updateAdapterOfPnArrivalLocalBean;
  
  public PnArrivalLocalBeanDefaultDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfPnArrivalLocalBean = new EntityInsertionAdapter<PnArrivalLocalBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PnArrivalLocalBean value) {
        // The id feeds nullif(?, 0), so an id of 0 is written as NULL and the database chooses the
        // key; for example, id 0 becomes NULL and id 7 stays 7.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPnId());
        stmt.bindLong(3, value.getArrivalTime());
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `pn_arrival_data` (`id`,`pn_id`,`arrival_time`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__insertionAdapterOfPnArrivalLocalBean_1 = new EntityInsertionAdapter<PnArrivalLocalBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PnArrivalLocalBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPnId());
        stmt.bindLong(3, value.getArrivalTime());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pn_arrival_data` (`id`,`pn_id`,`arrival_time`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__deletionAdapterOfPnArrivalLocalBean = new EntityDeletionOrUpdateAdapter<PnArrivalLocalBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PnArrivalLocalBean value) {
        // Only the id is bound because the delete matches on the key alone; pn_id and arrival time
        // of the bean are ignored.
        stmt.bindLong(1, value.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `pn_arrival_data` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfPnArrivalLocalBean = new EntityDeletionOrUpdateAdapter<PnArrivalLocalBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PnArrivalLocalBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPnId());
        stmt.bindLong(3, value.getArrivalTime());
        // Parameter 1 sets id and parameter 4 selects the row by the same id, so an update
        // rewrites pn_id and arrival_time but never moves a row to a new key.
        stmt.bindLong(4, value.getId());
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `pn_arrival_data` SET `id` = ?,`pn_id` = ?,`arrival_time` = ? WHERE `id` = ?";
      }
    };
  }

  private PnArrivalLocalBean __entityCursorConverter_comShopeeSpxBaseBeanPushPnArrivalLocalBean(
      Cursor cursor) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 10657, new Class[]{Cursor.class}, PnArrivalLocalBean.class);
    if (patchProxyResult.isSupported) {
      return (PnArrivalLocalBean) patchProxyResult.result;
    }
    final PnArrivalLocalBean _entity;
    // getColumnIndex gives -1 when the result lacks that column, and the checks below then skip
    // that setter and keep the bean's own default; a query selecting only pn_id still yields
    // beans.
    final int _columnIndexOfId = cursor.getColumnIndex("id");
    final int _columnIndexOfPnId = cursor.getColumnIndex("pn_id");
    final int _columnIndexOfArrivalTime = cursor.getColumnIndex("arrival_time");
    _entity = new PnArrivalLocalBean();
    if (_columnIndexOfId != -1) {
      _entity.setId(cursor.getLong(_columnIndexOfId));
    }
    if (_columnIndexOfPnId != -1) {
      _entity.setPnId(cursor.getLong(_columnIndexOfPnId));
    }
    if (_columnIndexOfArrivalTime != -1) {
      _entity.setArrivalTime(cursor.getLong(_columnIndexOfArrivalTime));
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10656, new Class[0], List.class);
    if (patchProxyResult.isSupported) {
      return (List<Class<?>>) patchProxyResult.result;
    }
    // All three columns are plain longs, so no type converters are required.
    return Collections.emptyList();
  }

  @Override
  public long insertInternal(final PnArrivalLocalBean news) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{news}, this, changeQuickRedirect, false, 10646, new Class[]{PnArrivalLocalBean.class}, Long.TYPE);
    if (patchProxyResult.isSupported) {
      return ((Long) patchProxyResult.result).longValue();
    }
    // If the insert throws, for example on a duplicate id, setTransactionSuccessful is skipped and
    // endTransaction in finally rolls back; on success the result is the new rowid.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPnArrivalLocalBean.insertAndReturnId(news);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(final Collection<PnArrivalLocalBean> newsArr) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{newsArr}, this, changeQuickRedirect, false, 10647, new Class[]{Collection.class}, long[].class);
    if (patchProxyResult.isSupported) {
      return (long[]) patchProxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in one transaction, so one conflicting bean rolls back the whole batch; the
      // array holds one rowid per bean in the collection's iteration order.
      final long[] _result = __insertionAdapterOfPnArrivalLocalBean.insertAndReturnIdsArray(newsArr);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(final PnArrivalLocalBean news) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{news}, this, changeQuickRedirect, false, 10648, new Class[]{PnArrivalLocalBean.class}, Long.TYPE);
    if (patchProxyResult.isSupported) {
      return ((Long) patchProxyResult.result).longValue();
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The replace adapter removes an existing row with the same id before writing, so a
      // duplicate key does not make this call fail.
      final long _result = __insertionAdapterOfPnArrivalLocalBean_1.insertAndReturnId(news);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(final Collection<PnArrivalLocalBean> newsArr) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{newsArr}, this, changeQuickRedirect, false, 10649, new Class[]{Collection.class}, long[].class);
    if (patchProxyResult.isSupported) {
      return (long[]) patchProxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same batch transaction as insertsInternal, but with replace semantics for each bean.
      final long[] _result = __insertionAdapterOfPnArrivalLocalBean_1.insertAndReturnIdsArray(newsArr);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(final PnArrivalLocalBean news) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{news}, this, changeQuickRedirect, false, 10650, new Class[]{PnArrivalLocalBean.class}, Integer.TYPE);
    if (patchProxyResult.isSupported) {
      return ((Integer) patchProxyResult.result).intValue();
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = 0;
      // handle returns how many rows the DELETE touched: 0 when no row had this id, 1 when it was
      // removed.
      _result += __deletionAdapterOfPnArrivalLocalBean.handle(news);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<PnArrivalLocalBean> newsArr) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{newsArr}, this, changeQuickRedirect, false, 10651, new Class[]{Collection.class}, Integer.TYPE);
    if (patchProxyResult.isSupported) {
      return ((Integer) patchProxyResult.result).intValue();
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = 0;
      // handleMultiple runs the delete once per bean and sums the counts; for three beans of which
      // one id is absent, the result is 2.
      _result += __deletionAdapterOfPnArrivalLocalBean.handleMultiple(newsArr);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(final PnArrivalLocalBean news) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{news}, this, changeQuickRedirect, false, 10652, new Class[]{PnArrivalLocalBean.class}, Integer.TYPE);
    if (patchProxyResult.isSupported) {
      return ((Integer) patchProxyResult.result).intValue();
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = 0;
      // The count is 0 when no row has the bean's id, since the WHERE clause then matches nothing.
      _result += __updateAdapterOfPnArrivalLocalBean.handle(news);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<PnArrivalLocalBean> newsArr) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{newsArr}, this, changeQuickRedirect, false, 10653, new Class[]{Collection.class}, Integer.TYPE);
    if (patchProxyResult.isSupported) {
      return ((Integer) patchProxyResult.result).intValue();
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = 0;
      // Counts add up per bean, as for deletesInternal, inside one transaction that commits only
      // if every update returns.
      _result += __updateAdapterOfPnArrivalLocalBean.handleMultiple(newsArr);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PnArrivalLocalBean> queryInternal(final SupportSQLiteQuery query) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10654, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (patchProxyResult.isSupported) {
      return (List<PnArrivalLocalBean>) patchProxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs without a transaction of its own and with no cancellation signal; the finally
    // block closes the cursor even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount presizes the list; a query with no rows returns an empty list, never null.
      final List<PnArrivalLocalBean> _result = new ArrayList<PnArrivalLocalBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PnArrivalLocalBean _item;
        _item = __entityCursorConverter_comShopeeSpxBaseBeanPushPnArrivalLocalBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int queryCountInternal(final SupportSQLiteQuery query) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10655, new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
    if (patchProxyResult.isSupported) {
      return ((Integer) patchProxyResult.result).intValue();
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Only column 0 of the first row is read, so the query must return its count there, as
      // SELECT COUNT(*) does; a result with no rows gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
