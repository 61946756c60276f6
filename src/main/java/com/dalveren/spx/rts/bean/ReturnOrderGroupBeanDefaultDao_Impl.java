/*
 * Maps ReturnOrderGroupBean objects to rows of the return_order_group table and back, using the
 * RoomDatabase passed to the constructor. The constructor builds four statement adapters once:
 * plain insert, insert-or-replace, delete by delivery_order_group_id, and update by that id. Each
 * write method runs one adapter call inside its own transaction. Reads run a query the caller
 * supplies and turn each cursor row into a bean with the private converter. Every method except
 * the constructor first offers the call to PatchProxy and returns that result instead when it is
 * marked supported.
 */
package com.dalveren.spx.rts.bean;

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
 * Keeps no state beyond the database and the four adapters, all final and set in the constructor,
 * so one instance can handle repeated calls.
 */
public final class ReturnOrderGroupBeanDefaultDao_Impl extends ReturnOrderGroupBean.DefaultDao {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class; when the returned result is
   * not marked supported, each method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public final RoomDatabase __db;

  /**
   * Used by insertInternal and insertsInternal. INSERT OR ABORT makes a row that breaks a table
   * constraint fail its statement rather than overwrite an existing row.
   */
  public final EntityInsertionAdapter<ReturnOrderGroupBean> __insertionAdapterOfReturnOrderGroupBean;

  /**
   * Same columns and bindings as the adapter above, but INSERT OR REPLACE: a row that clashes on a
   * unique key is dropped and the new one written, so the insert-or-replace methods overwrite
   * existing groups.
   */
  public final EntityInsertionAdapter<ReturnOrderGroupBean> __insertionAdapterOfReturnOrderGroupBean_1;

  public final EntityDeletionOrUpdateAdapter<ReturnOrderGroupBean> __deletionAdapterOfReturnOrderGroupBean;

  public final EntityDeletionOrUpdateAdapter<ReturnOrderGroupBean> __updateAdapterOfReturnOrderGroupBean;

  public ReturnOrderGroupBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReturnOrderGroupBean = new EntityInsertionAdapter<ReturnOrderGroupBean>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders are filled by bind in exactly this column order; a new column
        // needs matching changes here, in bind, in the update adapter and in the cursor converter.
        return "INSERT OR ABORT INTO `return_order_group` (`delivery_order_group_id`,`groupName`,`todo_orders`,`on_hold_orders`,`receiver_phone`,`receiver_address`,`geo_lat`,`geo_lng`,`driver_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnOrderGroupBean value) {
        // Nullable text columns bind NULL explicitly, while the counts, coordinates and driver id
        // are primitives and always bind a value, so a field never set is stored as whatever the
        // bean holds by default.
        if (value.getReturnOrderGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReturnOrderGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        stmt.bindLong(3, value.getTodoOrders());
        stmt.bindLong(4, value.getOnHoldOrders());
        if (value.getReceiverPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverPhone());
        }
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiverAddress());
        }
        stmt.bindDouble(7, value.getGeoLat());
        stmt.bindDouble(8, value.getGeoLng());
        stmt.bindLong(9, value.getDriverId());
      }
    };
    this.__insertionAdapterOfReturnOrderGroupBean_1 = new EntityInsertionAdapter<ReturnOrderGroupBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `return_order_group` (`delivery_order_group_id`,`groupName`,`todo_orders`,`on_hold_orders`,`receiver_phone`,`receiver_address`,`geo_lat`,`geo_lng`,`driver_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnOrderGroupBean value) {
        if (value.getReturnOrderGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReturnOrderGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        stmt.bindLong(3, value.getTodoOrders());
        stmt.bindLong(4, value.getOnHoldOrders());
        if (value.getReceiverPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverPhone());
        }
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiverAddress());
        }
        stmt.bindDouble(7, value.getGeoLat());
        stmt.bindDouble(8, value.getGeoLng());
        stmt.bindLong(9, value.getDriverId());
      }
    };
    // Binds only the id. A bean whose id is null binds NULL, and since `= NULL` is never true in
    // SQL it matches no row and adds 0 to the deleted count.
    this.__deletionAdapterOfReturnOrderGroupBean = new EntityDeletionOrUpdateAdapter<ReturnOrderGroupBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `return_order_group` WHERE `delivery_order_group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnOrderGroupBean value) {
        if (value.getReturnOrderGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReturnOrderGroupId());
        }
      }
    };
    this.__updateAdapterOfReturnOrderGroupBean = new EntityDeletionOrUpdateAdapter<ReturnOrderGroupBean>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: the first nine overwrite every column and the tenth picks the row.
        // Both the first and the tenth come from getReturnOrderGroupId, so an update cannot move a
        // row to a new id, and a bean with no stored row changes nothing.
        return "UPDATE OR ABORT `return_order_group` SET `delivery_order_group_id` = ?,`groupName` = ?,`todo_orders` = ?,`on_hold_orders` = ?,`receiver_phone` = ?,`receiver_address` = ?,`geo_lat` = ?,`geo_lng` = ?,`driver_id` = ? WHERE `delivery_order_group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnOrderGroupBean value) {
        if (value.getReturnOrderGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReturnOrderGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        stmt.bindLong(3, value.getTodoOrders());
        stmt.bindLong(4, value.getOnHoldOrders());
        if (value.getReceiverPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverPhone());
        }
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiverAddress());
        }
        stmt.bindDouble(7, value.getGeoLat());
        stmt.bindDouble(8, value.getGeoLng());
        stmt.bindLong(9, value.getDriverId());
        if (value.getReturnOrderGroupId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReturnOrderGroupId());
        }
      }
    };
  }

  /**
   * Builds one bean from the cursor's current row without moving the cursor. Columns are looked up
   * by name on each call, and getColumnIndex gives -1 for a column the query did not select; that
   * setter is then skipped. For example, a query selecting only groupName yields a bean with that
   * name and every other field as the constructor left it.
   */
  private ReturnOrderGroupBean __entityCursorConverter_comShopeeSpxRtsBeanReturnOrderGroupBean(
      final Cursor cursor) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 18075, new Class[]{Cursor.class}, ReturnOrderGroupBean.class);
    if (proxyResult.isSupported) {
      return (ReturnOrderGroupBean) proxyResult.result;
    }
    final int _cursorIndexOfReturnOrderGroupId = cursor.getColumnIndex("delivery_order_group_id");
    final int _cursorIndexOfGroupName = cursor.getColumnIndex("groupName");
    final int _cursorIndexOfTodoOrders = cursor.getColumnIndex("todo_orders");
    final int _cursorIndexOfOnHoldOrders = cursor.getColumnIndex("on_hold_orders");
    final int _cursorIndexOfReceiverPhone = cursor.getColumnIndex("receiver_phone");
    final int _cursorIndexOfReceiverAddress = cursor.getColumnIndex("receiver_address");
    final int _cursorIndexOfGeoLat = cursor.getColumnIndex("geo_lat");
    final int _cursorIndexOfGeoLng = cursor.getColumnIndex("geo_lng");
    final int _cursorIndexOfDriverId = cursor.getColumnIndex("driver_id");
    final com.dalveren.spx.rts.bean.ReturnOrderGroupBean _result = new com.dalveren.spx.rts.bean.ReturnOrderGroupBean();
    final String _tmp;
    // SQL NULL in a text column becomes a Java null instead of being passed to getString.
    if (_cursorIndexOfReturnOrderGroupId != -1) {
      if (cursor.isNull(_cursorIndexOfReturnOrderGroupId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfReturnOrderGroupId);
      }
      _result.setReturnOrderGroupId(_tmp);
    }
    final String _tmp_1;
    if (_cursorIndexOfGroupName != -1) {
      if (cursor.isNull(_cursorIndexOfGroupName)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfGroupName);
      }
      _result.setGroupName(_tmp_1);
    }
    final int _tmp_2;
    // Numeric columns are read without an isNull check, matching the primitive setters they feed.
    if (_cursorIndexOfTodoOrders != -1) {
      _tmp_2 = cursor.getInt(_cursorIndexOfTodoOrders);
      _result.setTodoOrders(_tmp_2);
    }
    final int _tmp_3;
    if (_cursorIndexOfOnHoldOrders != -1) {
      _tmp_3 = cursor.getInt(_cursorIndexOfOnHoldOrders);
      _result.setOnHoldOrders(_tmp_3);
    }
    final String _tmp_4;
    if (_cursorIndexOfReceiverPhone != -1) {
      if (cursor.isNull(_cursorIndexOfReceiverPhone)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfReceiverPhone);
      }
      _result.setReceiverPhone(_tmp_4);
    }
    final String _tmp_5;
    if (_cursorIndexOfReceiverAddress != -1) {
      if (cursor.isNull(_cursorIndexOfReceiverAddress)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfReceiverAddress);
      }
      _result.setReceiverAddress(_tmp_5);
    }
    final double _tmp_6;
    if (_cursorIndexOfGeoLat != -1) {
      _tmp_6 = cursor.getDouble(_cursorIndexOfGeoLat);
      _result.setGeoLat(_tmp_6);
    }
    final double _tmp_7;
    if (_cursorIndexOfGeoLng != -1) {
      _tmp_7 = cursor.getDouble(_cursorIndexOfGeoLng);
      _result.setGeoLng(_tmp_7);
    }
    final long _tmp_8;
    if (_cursorIndexOfDriverId != -1) {
      _tmp_8 = cursor.getLong(_cursorIndexOfDriverId);
      _result.setDriverId(_tmp_8);
    }
    return _result;
  }

  /**
   * The list is empty because every column maps directly to a String, int, double or long, so no
   * type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18074, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<Class<?>>) proxyResult.result;
    }
    return Collections.emptyList();
  }

  @Override
  public long[] insertsInternal(Collection<ReturnOrderGroupBean> objs) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{objs}, this, changeQuickRedirect, false, 18065, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    // Room's check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfReturnOrderGroupBean.insertAndReturnIdsArray(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception; if setTransactionSuccessful was not reached, ending the
      // transaction rolls it back.
      __db.endTransaction();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery supportSQLiteQuery) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 18073, new Class[]{SupportSQLiteQuery.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      int _result;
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

  @Override
  public List<ReturnOrderGroupBean> queryInternal(SupportSQLiteQuery supportSQLiteQuery) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{supportSQLiteQuery}, this, changeQuickRedirect, false, 18072, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List<com.dalveren.spx.rts.bean.ReturnOrderGroupBean>) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      List<com.dalveren.spx.rts.bean.ReturnOrderGroupBean> _result = new ArrayList<com.dalveren.spx.rts.bean.ReturnOrderGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        com.dalveren.spx.rts.bean.ReturnOrderGroupBean _item;
        _item = __entityCursorConverter_comShopeeSpxRtsBeanReturnOrderGroupBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int deletesInternal(Collection<ReturnOrderGroupBean> objs) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{objs}, this, changeQuickRedirect, false, 18069, new Class[]{Collection.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfReturnOrderGroupBean.handleMultiple(objs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<ReturnOrderGroupBean> objs) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{objs}, this, changeQuickRedirect, false, 18067, new Class[]{Collection.class}, long[].class);
    if (proxyResult.isSupported) {
      return (long[]) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfReturnOrderGroupBean_1.insertAndReturnIdsArray(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<ReturnOrderGroupBean> objs) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{objs}, this, changeQuickRedirect, false, 18071, new Class[]{Collection.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfReturnOrderGroupBean.handleMultiple(objs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertInternal(ReturnOrderGroupBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 18064, new Class[]{ReturnOrderGroupBean.class}, long.class);
    if (proxyResult.isSupported) {
      return (long) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReturnOrderGroupBean.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(ReturnOrderGroupBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 18068, new Class[]{ReturnOrderGroupBean.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfReturnOrderGroupBean.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(ReturnOrderGroupBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 18066, new Class[]{ReturnOrderGroupBean.class}, long.class);
    if (proxyResult.isSupported) {
      return (long) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReturnOrderGroupBean_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(ReturnOrderGroupBean obj) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 18070, new Class[]{ReturnOrderGroupBean.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfReturnOrderGroupBean.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
