/*
 * Room data access for collect_address_type rows. The constructor builds four statement adapters
 * once, and they turn a bean into bound SQL for insert, insert-or-replace, delete and update. Each
 * write method wraps a single adapter call in its own database transaction. Query methods take a
 * caller-built SupportSQLiteQuery and turn cursor rows back into beans through a private
 * converter. Every method first asks PatchProxy.proxy whether the call is redirected; if it is,
 * the method returns the redirected result and does not touch the database.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectAddressTypeSyncBeanDefaultDao_Impl extends
  CollectAddressTypeSyncBean.DefaultDao {
  // The database that opens every transaction and runs every query in this class.
  public final RoomDatabase __db;

  // Plain insert adapter. Its ABORT conflict clause makes a second row with an existing order_id
  // fail instead of overwriting the first.
  public final EntityInsertionAdapter<CollectAddressTypeSyncBean> __insertionAdapterOfCollectAddressTypeSyncBean;

  // Insert adapter whose REPLACE clause overwrites any row that already holds the same order_id;
  // only the insertOrReplace methods use it.
  public final EntityInsertionAdapter<CollectAddressTypeSyncBean> __insertionAdapterOfCollectAddressTypeSyncBean_1;

  public final EntityDeletionOrUpdateAdapter<CollectAddressTypeSyncBean> __deletionAdapterOfCollectAddressTypeSyncBean;

  public final EntityDeletionOrUpdateAdapter<CollectAddressTypeSyncBean> __updateAdapterOfCollectAddressTypeSyncBean;

  // The redirect that every PatchProxy.proxy call in this class checks, including the static one.
  public static ChangeQuickRedirect changeQuickRedirect;

  public CollectAddressTypeSyncBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectAddressTypeSyncBean = new EntityInsertionAdapter<CollectAddressTypeSyncBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `collect_address_type` (`order_id`,`action_type`,`address_type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
        CollectAddressTypeSyncBean value) {
        // Binding is positional: parameters 1 to 3 follow the column order in the INSERT text, and
        // a null field is bound as SQL NULL rather than skipped.
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getActionType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActionType());
        }
        if (value.getAddressType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressType());
        }
      }
    };
    this.__insertionAdapterOfCollectAddressTypeSyncBean_1 = new EntityInsertionAdapter<CollectAddressTypeSyncBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `collect_address_type` (`order_id`,`action_type`,`address_type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
        CollectAddressTypeSyncBean value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getActionType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActionType());
        }
        if (value.getAddressType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressType());
        }
      }
    };
    // Deletes by primary key only, so the other two fields of the bean passed in are ignored.
    this.__deletionAdapterOfCollectAddressTypeSyncBean = new EntityDeletionOrUpdateAdapter<CollectAddressTypeSyncBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `collect_address_type` WHERE `order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
        CollectAddressTypeSyncBean value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
      }
    };
    this.__updateAdapterOfCollectAddressTypeSyncBean = new EntityDeletionOrUpdateAdapter<CollectAddressTypeSyncBean>(__db) {
      @Override
      public String createQuery() {
        // order_id is bound twice from the same bean: once as the new value and once in the WHERE
        // clause. The row is found by its current key, so in effect only action_type and
        // address_type change. A bean whose key has no row updates nothing.
        return "UPDATE OR ABORT `collect_address_type` SET `order_id` = ?,`action_type` = ?,`address_type` = ? WHERE `order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
        CollectAddressTypeSyncBean value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        if (value.getActionType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActionType());
        }
        if (value.getAddressType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressType());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderId());
        }
      }
    };
  }

  @Override
  public long[] insertsInternal(Collection<CollectAddressTypeSyncBean> entities) {
    // If the redirect handles the call, its result is cast and returned as it is, and no
    // transaction is opened.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 10698, new Class[]{Collection.class}, long[].class);
    if (patchProxyResult.isSupported) {
      return (long[]) patchProxyResult.result;
    }

    // Room's check that this blocking call is not being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in iteration order. A duplicate order_id throws, so
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch,
      // including rows inserted before the failure.
      long[] result = __insertionAdapterOfCollectAddressTypeSyncBean.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      // Runs on success and on failure, so the transaction begun above is always ended.
      __db.endTransaction();
    }
  }

  @Override
  public long insertInternal(CollectAddressTypeSyncBean entity) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 10697, new Class[]{CollectAddressTypeSyncBean.class}, long.class);
    if (patchProxyResult.isSupported) {
      return (long) patchProxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row. On a duplicate key the ABORT clause makes this
      // call throw instead.
      long _result = __insertionAdapterOfCollectAddressTypeSyncBean.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<CollectAddressTypeSyncBean> entities) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 10700, new Class[]{Collection.class}, long[].class);
    if (patchProxyResult.isSupported) {
      return (long[]) patchProxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same batch flow as insertsInternal but with the REPLACE adapter, so duplicates overwrite
      // instead of failing. For example, two beans with the same order id leave one row holding
      // the later bean's values.
      long[] result = __insertionAdapterOfCollectAddressTypeSyncBean_1.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(CollectAddressTypeSyncBean entity) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 10699, new Class[]{CollectAddressTypeSyncBean.class}, long.class);
    if (patchProxyResult.isSupported) {
      return (long) patchProxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCollectAddressTypeSyncBean_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<CollectAddressTypeSyncBean> entities) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 10702, new Class[]{Collection.class}, int.class);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple adds up the rows that each DELETE affected, and a bean whose key is absent
      // adds 0. Deleting three beans of which only one is stored returns 1.
      _total += __deletionAdapterOfCollectAddressTypeSyncBean.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(CollectAddressTypeSyncBean entity) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 10701, new Class[]{CollectAddressTypeSyncBean.class}, int.class);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The result is 1 if a row with this order_id existed and 0 otherwise.
      _total += __deletionAdapterOfCollectAddressTypeSyncBean.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<CollectAddressTypeSyncBean> entities) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 10704, new Class[]{Collection.class}, int.class);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Counts the rows updated across the batch; a missing key adds 0 rather than failing.
      _total += __updateAdapterOfCollectAddressTypeSyncBean.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(CollectAddressTypeSyncBean entity) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 10703, new Class[]{CollectAddressTypeSyncBean.class}, int.class);
    if (patchProxyResult.isSupported) {
      return (int) patchProxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The result is 1 when the bean's order_id matches a stored row and 0 when it does not.
      _total += __updateAdapterOfCollectAddressTypeSyncBean.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CollectAddressTypeSyncBean> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10705, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (patchProxyResult.isSupported) {
      return (List<CollectAddressTypeSyncBean>)patchProxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    // Runs the caller's SQL exactly as given; its select list decides which bean fields the
    // converter below can fill.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized to the row count up front, so an empty result gives an empty list, never
      // null.
      final List<CollectAddressTypeSyncBean> _result = new ArrayList<CollectAddressTypeSyncBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectAddressTypeSyncBean _item;
        _item = __entityCursorConverter_comShopeeSpxBaseBeanSyncCollectAddressTypeSyncBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even if converting a row throws.
      _cursor.close();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10706, new Class[]{SupportSQLiteQuery.class}, int.class);
    if (patchProxyResult.isSupported) {
      return (int)patchProxyResult.result;
    }

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Reads only the first column of the first row, so the query should select a single count;
      // with no rows the result is 0.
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

  // Builds a bean from the current cursor row, looking columns up by name rather than by position,
  // so a query may select any subset of the three columns.
  private CollectAddressTypeSyncBean __entityCursorConverter_comShopeeSpxBaseBeanSyncCollectAddressTypeSyncBean(
    Cursor cursor) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 10708, new Class[]{Cursor.class}, CollectAddressTypeSyncBean.class);
    if (patchProxyResult.isSupported) {
      return (CollectAddressTypeSyncBean)patchProxyResult.result;
    }

    final int _cursorIndexOfOrderId = cursor.getColumnIndex("order_id");
    final int _cursorIndexOfActionType = cursor.getColumnIndex("action_type");
    final int _cursorIndexOfAddressType = cursor.getColumnIndex("address_type");
    final CollectAddressTypeSyncBean _res;
    _res = new CollectAddressTypeSyncBean();
    // getColumnIndex returns -1 for a column the query did not select. The field then keeps its
    // default: an empty order id, or null for the other two fields.
    if (_cursorIndexOfOrderId != -1) {
      final String _value;
      // A SQL NULL becomes a Java null, not an empty string.
      if (cursor.isNull(_cursorIndexOfOrderId)) {
        _value = null;
      } else {
        _value = cursor.getString(_cursorIndexOfOrderId);
      }
      _res.setOrderId(_value);
    }

    if (_cursorIndexOfActionType != -1) {
      final String _value;
      if (cursor.isNull(_cursorIndexOfActionType)) {
        _value = null;
      } else {
        _value = cursor.getString(_cursorIndexOfActionType);
      }
      _res.setActionType(_value);
    }

    if (_cursorIndexOfAddressType != -1) {
      final String _value;
      if (cursor.isNull(_cursorIndexOfAddressType)) {
        _value = null;
      } else {
        _value = cursor.getString(_cursorIndexOfAddressType);
      }
      _res.setAddressType(_value);
    }
    return _res;
  }

  // Needs no type converters because all three columns are plain text; the list is empty unless
  // the redirect supplies a different one.
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 10707, new Class[]{}, List.class);
    if (patchProxyResult.isSupported) {
      return (List<Class<?>>) patchProxyResult.result;
    }

    return Collections.emptyList();
  }
}
