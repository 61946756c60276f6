/*
 * Stores and loads DeliveryLockerGroupBean objects as rows of the delivery_locker_group table
 * through Room. The constructor builds four statement adapters over one RoomDatabase: a plain
 * insert, an insert-or-replace, a delete by delivery_order_group_id, and a full-row update. Each
 * write method runs one adapter between beginTransaction and endTransaction and marks success only
 * after the adapter returns, so a throw rolls back the whole call. Reads run a caller-built
 * SupportSQLiteQuery and turn each row into a bean through convertCursorToDeliveryLockerGroupBean.
 * Each method first calls PatchProxy.proxy and returns its result instead of running the body
 * whenever isSupported is true.
 */
package com.dalveren.spx.base.bean.delivery;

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
 * Binds the same eleven columns in the same order for every insert and update statement, so the
 * binders below must change together if a column is added or reordered.
 */
public final class DeliveryLockerGroupBeanDefaultDao_Impl extends DeliveryLockerGroupBean.DefaultDao {
  /**
   * Static handle passed to every PatchProxy.proxy call in this class, including the static
   * getRequiredConverters, which passes null as the instance.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Single database that every adapter, transaction and query in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR ABORT: a constraint conflict aborts the statement and throws, which the
   * insertInternal methods let propagate.
   */
  public final EntityInsertionAdapter<DeliveryLockerGroupBean> __insertionAdapterOfDeliveryLockerGroupBean;

  /**
   * INSERT OR REPLACE: a row that conflicts on a constraint is removed and the new row written in
   * its place; only the insertOrReplace methods use this adapter.
   */
  public final EntityInsertionAdapter<DeliveryLockerGroupBean> __insertionAdapterOfDeliveryLockerGroupBean_1;

  /**
   * Deletes by delivery_order_group_id alone, so every other field of the bean passed in is
   * ignored.
   */
  public final EntityDeletionOrUpdateAdapter<DeliveryLockerGroupBean> __deletionAdapterOfDeliveryLockerGroupBean;

  /**
   * Rewrites all eleven columns, including the key, of the row found by the key bound as the
   * twelfth placeholder.
   */
  public final EntityDeletionOrUpdateAdapter<DeliveryLockerGroupBean> __updateAdapterOfDeliveryLockerGroupBean;

  public DeliveryLockerGroupBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeliveryLockerGroupBean = new EntityInsertionAdapter<DeliveryLockerGroupBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `delivery_locker_group` (`delivery_order_group_id`,`locker_name`,`locker_id`,`delivery_number`,`locker_address`,`need_retrieval`,`need_delivery`,`geo_lat`,`geo_lng`,`pending_retrieval_number`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 11 follow the column list in createQuery. String getters bind
      // NULL when they return null, while numeric getters are bound as they are; note that
      // delivery_number takes getTodoDeliveryOrders and locker_address takes getReceiverAddress.
      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryLockerGroupBean value) {
        if (value.getDeliveryLockerGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryLockerGroupId());
        }
        if (value.getLockerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLockerName());
        }
        if (value.getLockerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLockerId());
        }
        stmt.bindLong(4, value.getTodoDeliveryOrders());
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverAddress());
        }
        stmt.bindLong(6, value.getNeedRetrievalFlag());
        stmt.bindLong(7, value.getNeedDeliveryFlag());
        stmt.bindDouble(8, value.getGeoLat());
        stmt.bindDouble(9, value.getGeoLng());
        stmt.bindLong(10, value.getPendingRetrievalNumber());
        stmt.bindLong(11, value.getVisibility());
      }
    };
    this.__insertionAdapterOfDeliveryLockerGroupBean_1 = new EntityInsertionAdapter<DeliveryLockerGroupBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `delivery_locker_group` (`delivery_order_group_id`,`locker_name`,`locker_id`,`delivery_number`,`locker_address`,`need_retrieval`,`need_delivery`,`geo_lat`,`geo_lng`,`pending_retrieval_number`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly like the abort adapter, so both insert paths write identical values and
      // differ only in the conflict clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryLockerGroupBean value) {
        if (value.getDeliveryLockerGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryLockerGroupId());
        }
        if (value.getLockerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLockerName());
        }
        if (value.getLockerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLockerId());
        }
        stmt.bindLong(4, value.getTodoDeliveryOrders());
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverAddress());
        }
        stmt.bindLong(6, value.getNeedRetrievalFlag());
        stmt.bindLong(7, value.getNeedDeliveryFlag());
        stmt.bindDouble(8, value.getGeoLat());
        stmt.bindDouble(9, value.getGeoLng());
        stmt.bindLong(10, value.getPendingRetrievalNumber());
        stmt.bindLong(11, value.getVisibility());
      }
    };
    this.__deletionAdapterOfDeliveryLockerGroupBean = new EntityDeletionOrUpdateAdapter<DeliveryLockerGroupBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `delivery_locker_group` WHERE `delivery_order_group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryLockerGroupBean value) {
        // A null id binds NULL, and since "= NULL" is never true in SQL, such a delete matches no
        // row and counts 0.
        if (value.getDeliveryLockerGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryLockerGroupId());
        }
      }
    };
    this.__updateAdapterOfDeliveryLockerGroupBean = new EntityDeletionOrUpdateAdapter<DeliveryLockerGroupBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `delivery_locker_group` SET `delivery_order_group_id` = ?,`locker_name` = ?,`locker_id` = ?,`delivery_number` = ?,`locker_address` = ?,`need_retrieval` = ?,`need_delivery` = ?,`geo_lat` = ?,`geo_lng` = ?,`pending_retrieval_number` = ?,`visibility` = ? WHERE `delivery_order_group_id` = ?";
      }

      // Positions 1 to 11 mirror the insert binders; position 12 is the WHERE key.
      @Override
      public void bind(SupportSQLiteStatement stmt, DeliveryLockerGroupBean value) {
        if (value.getDeliveryLockerGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeliveryLockerGroupId());
        }
        if (value.getLockerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLockerName());
        }
        if (value.getLockerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLockerId());
        }
        stmt.bindLong(4, value.getTodoDeliveryOrders());
        if (value.getReceiverAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverAddress());
        }
        stmt.bindLong(6, value.getNeedRetrievalFlag());
        stmt.bindLong(7, value.getNeedDeliveryFlag());
        stmt.bindDouble(8, value.getGeoLat());
        stmt.bindDouble(9, value.getGeoLng());
        stmt.bindLong(10, value.getPendingRetrievalNumber());
        stmt.bindLong(11, value.getVisibility());
        // The WHERE key comes from the same getter as position 1, so the row is located by the
        // bean's current id; a bean whose id was changed updates the row holding the new id, not
        // the old one.
        if (value.getDeliveryLockerGroupId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeliveryLockerGroupId());
        }
      }
    };
  }

  /**
   * Returns one row id per item in the collection's iteration order; if any item conflicts, the
   * throw skips setTransactionSuccessful and endTransaction undoes the items already inserted in
   * this call.
   */
  @Override
  public long[] insertsInternal(Collection<DeliveryLockerGroupBean> items) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 10397, new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
        return (long[]) result.result;
    } else {
    // Room check made before a blocking transaction is opened on this thread.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      long[] _result = this.__insertionAdapterOfDeliveryLockerGroupBean.insertAndReturnIdsArray(items);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
    }
  }

  /**
   * Same transaction pattern as insertsInternal for one bean; the long row id is unboxed from the
   * proxy result when the proxy handles the call.
   */
  @Override
  public long insertInternal(DeliveryLockerGroupBean item) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10396, new Class[]{DeliveryLockerGroupBean.class}, long.class);
    if (result.isSupported) {
        return (Long) result.result;
    } else {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      long _result = this.__insertionAdapterOfDeliveryLockerGroupBean.insertAndReturnId(item);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
    }
  }

  /**
   * Batch insert through the replace adapter: an existing row with a conflicting key is swapped
   * for the new one rather than aborting the batch.
   */
  @Override
  public long[] insertOrReplacesInternal(Collection<DeliveryLockerGroupBean> items) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 10399, new Class[]{Collection.class}, long[].class);
    if (result.isSupported) {
        return (long[]) result.result;
    } else {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      long[] _result = this.__insertionAdapterOfDeliveryLockerGroupBean_1.insertAndReturnIdsArray(items);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
    }
  }

  /**
   * Single-bean form of insertOrReplacesInternal, returning the row id of the row written.
   */
  @Override
  public long insertOrReplaceInternal(DeliveryLockerGroupBean item) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10398, new Class[]{DeliveryLockerGroupBean.class}, long.class);
    if (result.isSupported) {
        return (Long) result.result;
    } else {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      long _result = this.__insertionAdapterOfDeliveryLockerGroupBean_1.insertAndReturnId(item);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
    }
  }

  /**
   * handleMultiple runs the delete once per item and sums the affected rows; for example, three
   * beans whose ids match two stored rows give 2.
   */
  @Override
  public int deletesInternal(Collection<DeliveryLockerGroupBean> items) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 10401, new Class[]{Collection.class}, int.class);
    if (result.isSupported) {
        return (Integer) result.result;
    } else {
    int _total = 0;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      _total += this.__deletionAdapterOfDeliveryLockerGroupBean.handleMultiple(items);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
    }
  }

  /**
   * Returns the number of rows the single keyed delete removed, 0 when nothing matched.
   */
  @Override
  public int deleteInternal(DeliveryLockerGroupBean item) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10400, new Class[]{DeliveryLockerGroupBean.class}, int.class);
    if (result.isSupported) {
        return (Integer) result.result;
    } else {
    int total = 0;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      total += this.__deletionAdapterOfDeliveryLockerGroupBean.handle(item);
      this.__db.setTransactionSuccessful();
      return total;
    } finally {
      this.__db.endTransaction();
    }
    }
  }

  /**
   * Sums rows changed across all items; a bean whose key matches no row adds 0 rather than
   * inserting.
   */
  @Override
  public int updatesInternal(Collection<DeliveryLockerGroupBean> items) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 10403, new Class[]{Collection.class}, int.class);
    if (result.isSupported) {
        return (Integer) result.result;
    } else {
    int _total = 0;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      _total += this.__updateAdapterOfDeliveryLockerGroupBean.handleMultiple(items);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
    }
  }

  /**
   * Single-bean update, returning the rows changed by its keyed UPDATE.
   */
  @Override
  public int updateInternal(DeliveryLockerGroupBean item) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10402, new Class[]{DeliveryLockerGroupBean.class}, int.class);
    if (result.isSupported) {
        return (Integer) result.result;
    } else {
    int total = 0;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      total += this.__updateAdapterOfDeliveryLockerGroupBean.handle(item);
      this.__db.setTransactionSuccessful();
      return total;
    } finally {
      this.__db.endTransaction();
    }
    }
  }

  /**
   * Runs any caller-supplied SELECT on delivery_locker_group and builds one new bean per row, in
   * cursor order; an empty result gives an empty list, never null.
   */
  @Override
  public List<DeliveryLockerGroupBean> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10404, new Class[]{SupportSQLiteQuery.class}, List.class);
    if (result.isSupported) {
        return (List<DeliveryLockerGroupBean>) result.result;
    } else {
    this.__db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion.
    Cursor _cursor = DBUtil.query(this.__db, query, false, null);
    try {
      // The list is presized to the cursor's row count, so it does not grow while rows are added.
      final List<DeliveryLockerGroupBean> _result = new ArrayList<DeliveryLockerGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeliveryLockerGroupBean _item;
        _item = convertCursorToDeliveryLockerGroupBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when a row conversion throws.
      _cursor.close();
    }
    }
  }

  /**
   * Reads the integer in column 0 of the first row, as a SELECT COUNT(*) query returns it; a count
   * of 7 yields 7, and a query that returns no rows yields 0.
   */
  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10405, new Class[]{SupportSQLiteQuery.class}, int.class);
    if (result.isSupported) {
        return (Integer) result.result;
    } else {
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, query, false, null);
    try {
      int _result = 0;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
    }
  }

    /**
     * Looks up every column index by name for each row, so a query that selects only some columns
     * still works: any index of -1 skips that setter and leaves the bean's default value.
     */
    private DeliveryLockerGroupBean convertCursorToDeliveryLockerGroupBean(Cursor cursor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 10407, new Class[]{Cursor.class}, DeliveryLockerGroupBean.class);
        if (result.isSupported) {
            return (DeliveryLockerGroupBean) result.result;
        } else {
        int deliveryLockerGroupIdIndex = cursor.getColumnIndex("delivery_order_group_id");
        int lockerNameIndex = cursor.getColumnIndex("locker_name");
        int lockerIdIndex = cursor.getColumnIndex("locker_id");
        int todoDeliveryOrdersIndex = cursor.getColumnIndex("delivery_number");
        int receiverAddressIndex = cursor.getColumnIndex("locker_address");
        int needRetrievalFlagIndex = cursor.getColumnIndex("need_retrieval");
        int needDeliveryFlagIndex = cursor.getColumnIndex("need_delivery");
        int geoLatIndex = cursor.getColumnIndex("geo_lat");
        int geoLngIndex = cursor.getColumnIndex("geo_lng");
        int pendingRetrievalNumberIndex = cursor.getColumnIndex("pending_retrieval_number");
        int visibilityIndex = cursor.getColumnIndex("visibility");
        // A new bean per row, so the returned list never shares instances between rows.
        DeliveryLockerGroupBean v = new DeliveryLockerGroupBean();
            if (deliveryLockerGroupIdIndex != -1) {
                // Text columns check isNull first so a SQL NULL becomes a Java null instead of
                // being read as a string.
                String deliveryLockerGroupId = (cursor.isNull(deliveryLockerGroupIdIndex) ? null : cursor.getString(deliveryLockerGroupIdIndex));
                v.setDeliveryLockerGroupId(deliveryLockerGroupId);
            }

            if (lockerNameIndex != -1) {
                String lockerName = (cursor.isNull(lockerNameIndex) ? null : cursor.getString(lockerNameIndex));
                v.setLockerName(lockerName);
            }

            if (lockerIdIndex != -1) {
                String lockerId = (cursor.isNull(lockerIdIndex) ? null : cursor.getString(lockerIdIndex));
                v.setLockerId(lockerId);
            }

            // Numeric columns are read with no NULL check; delivery_number feeds
            // setTodoDeliveryOrders.
            if (todoDeliveryOrdersIndex != -1) {
                int todoDeliveryOrders = cursor.getInt(todoDeliveryOrdersIndex);
        v.setTodoDeliveryOrders(todoDeliveryOrders);
            }

            // The locker_address column feeds setReceiverAddress, mirroring the insert binding at
            // position 5.
            if (receiverAddressIndex != -1) {
                String receiverAddress = (cursor.isNull(receiverAddressIndex) ? null : cursor.getString(receiverAddressIndex));
        v.setReceiverAddress(receiverAddress);
            }

            if (needRetrievalFlagIndex != -1) {
                int needRetrievalFlag = cursor.getInt(needRetrievalFlagIndex);
        v.setNeedRetrievalFlag(needRetrievalFlag);
            }

            if (needDeliveryFlagIndex != -1) {
                int needDeliveryFlag = cursor.getInt(needDeliveryFlagIndex);
        v.setNeedDeliveryFlag(needDeliveryFlag);
            }

            // Coordinates are read as doubles, matching the bindDouble calls used when writing.
            if (geoLatIndex != -1) {
                double geoLat = cursor.getDouble(geoLatIndex);
        v.setGeoLat(geoLat);
            }

            if (geoLngIndex != -1) {
                double geoLng = cursor.getDouble(geoLngIndex);
        v.setGeoLng(geoLng);
            }

            if (pendingRetrievalNumberIndex != -1) {
                int pendingRetrievalNumber = cursor.getInt(pendingRetrievalNumberIndex);
        v.setPendingRetrievalNumber(pendingRetrievalNumber);
            }

            if (visibilityIndex != -1) {
                int visibility = cursor.getInt(visibilityIndex);
        v.setVisibility(visibility);
            }

        return v;
        }
    }

  /**
   * All eleven columns are strings, ints or doubles, so no type converter class is needed and the
   * list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10406, new Class[0], List.class);
    if (result.isSupported) {
        return (List<Class<?>>) result.result;
    } else {
    return Collections.emptyList();
    }
  }
}
