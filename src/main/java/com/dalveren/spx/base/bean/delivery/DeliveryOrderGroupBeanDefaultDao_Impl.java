/*
 * Stores DeliveryOrderGroupBean rows in the delivery_order_group table through Room and reads them
 * back. The constructor builds four statement adapters on the supplied RoomDatabase: plain insert,
 * insert-or-replace, delete by delivery_order_group_id, and a full-row update keyed by the same
 * column. Each write method wraps one adapter call in a transaction. queryInternal turns every
 * cursor row into a bean through the private cursor converter, and queryCountInternal reads a
 * single integer. The adapters and the converter share one GeneralTypeConverters instance for the
 * two open-hours columns, which are stored as text, and every method first lets PatchProxy return
 * a result in place of its body.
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
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DeliveryOrderGroupBeanDefaultDao_Impl extends DeliveryOrderGroupBean.DefaultDao {
   /**
    * Passed to PatchProxy.proxy at the top of each method; when the proxy result reports
    * isSupported, that result is returned and the Room work below is skipped.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Database that every adapter is bound to and that every transaction and query runs on; set
    * once in the constructor.
    */
   public final RoomDatabase __db;

   /**
    * Used by insertInternal and insertsInternal. Its statement uses OR ABORT, so a constraint
    * conflict fails the statement and the enclosing transaction is rolled back.
    */
   public final EntityInsertionAdapter<DeliveryOrderGroupBean> __insertionAdapterOfDeliveryOrderGroupBean;

   /**
    * Used by the insertOrReplace methods. Its statement uses OR REPLACE, so a row that conflicts
    * on a unique constraint is removed before the new one is written.
    */
   public final EntityInsertionAdapter<DeliveryOrderGroupBean> __insertionAdapterOfDeliveryOrderGroupBeanOrReplace;

   /**
    * Binds only the bean's delivery_order_group_id, so a delete matches rows on that column alone
    * and ignores every other field.
    */
   public final EntityDeletionOrUpdateAdapter<DeliveryOrderGroupBean> __deletionAdapterOfDeliveryOrderGroupBean;

   /**
    * Rewrites all twelve columns of the row whose delivery_order_group_id equals the bean's.
    */
   public final EntityDeletionOrUpdateAdapter<DeliveryOrderGroupBean> __updateAdapterOfDeliveryOrderGroupBean;

   /**
    * Shared by the three full-row adapters and the cursor converter, so list and map columns are
    * written and read with the same text encoding.
    */
   public final GeneralTypeConverters __generalTypeConverters = new GeneralTypeConverters();

   /**
    * Creates the adapters once per DAO instance; each adapter's createQuery supplies its SQL, and
    * bind fills the placeholders in column order.
    */
   public DeliveryOrderGroupBeanDefaultDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfDeliveryOrderGroupBean = new EntityInsertionAdapter<DeliveryOrderGroupBean>(__db) {
         @Override
         public void bind(SupportSQLiteStatement stmt, DeliveryOrderGroupBean value) {
            // Placeholder positions 1 to 12 follow the column list in createQuery. Nullable
            // strings bind SQL NULL when the getter returns null.
            if (value.getDeliveryOrderGroupId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getDeliveryOrderGroupId());
            }
            if (value.getGroupName() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getGroupName());
            }
            // Counts, time, coordinates and visibility are bound directly with no null branch, so
            // these columns are never written as NULL.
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
            stmt.bindLong(7, value.getLatestReceivedTime());
            stmt.bindDouble(8, value.getGeoLat());
            stmt.bindDouble(9, value.getGeoLng());
            final String _tmp;
            // Today's open hours go through the converter to a single string, and a null result
            // from the converter is stored as SQL NULL.
            _tmp = __generalTypeConverters.stringListToString(value.getTodaySpOpenHours());
            if (_tmp == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, _tmp);
            }
            final String _tmp_1;
            // Next week's open hours, a map, are flattened to one string the same way for column
            // 11.
            _tmp_1 = __generalTypeConverters.mapWithListToString(value.getNextWeekSpOpenHours());
            if (_tmp_1 == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, _tmp_1);
            }
            stmt.bindLong(12, value.getVisibility());
         }

         @Override
         public String createQuery() {
            return "INSERT OR ABORT INTO `delivery_order_group` (`delivery_order_group_id`,`group_name`,`todo_orders`,`on_hold_orders`,`receiver_phone`,`receiver_address`,`latest_received_time`,`geo_lat`,`geo_lng`,`sp_open_hours_today`,`sp_open_hours_next_week`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Binds exactly as the plain insert adapter does and differs only in the conflict clause, so
      // a column change must be made here, in the plain insert adapter and in the update adapter.
      this.__insertionAdapterOfDeliveryOrderGroupBeanOrReplace = new EntityInsertionAdapter<DeliveryOrderGroupBean>(__db) {
         @Override
         public void bind(SupportSQLiteStatement stmt, DeliveryOrderGroupBean value) {
            if (value.getDeliveryOrderGroupId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getDeliveryOrderGroupId());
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
            stmt.bindLong(7, value.getLatestReceivedTime());
            stmt.bindDouble(8, value.getGeoLat());
            stmt.bindDouble(9, value.getGeoLng());
            final String _tmp;
            _tmp = __generalTypeConverters.stringListToString(value.getTodaySpOpenHours());
            if (_tmp == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, _tmp);
            }
            final String _tmp_1;
            _tmp_1 = __generalTypeConverters.mapWithListToString(value.getNextWeekSpOpenHours());
            if (_tmp_1 == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, _tmp_1);
            }
            stmt.bindLong(12, value.getVisibility());
         }

         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `delivery_order_group` (`delivery_order_group_id`,`group_name`,`todo_orders`,`on_hold_orders`,`receiver_phone`,`receiver_address`,`latest_received_time`,`geo_lat`,`geo_lng`,`sp_open_hours_today`,`sp_open_hours_next_week`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.__deletionAdapterOfDeliveryOrderGroupBean = new EntityDeletionOrUpdateAdapter<DeliveryOrderGroupBean>(__db) {
         @Override
         public void bind(SupportSQLiteStatement stmt, DeliveryOrderGroupBean value) {
            if (value.getDeliveryOrderGroupId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getDeliveryOrderGroupId());
            }
         }

         @Override
         public String createQuery() {
            // A null id binds NULL, and NULL never equals anything in SQL, so such a bean deletes
            // no row and handle returns 0.
            return "DELETE FROM `delivery_order_group` WHERE `delivery_order_group_id` = ?";
         }
      };
      this.__updateAdapterOfDeliveryOrderGroupBean = new EntityDeletionOrUpdateAdapter<DeliveryOrderGroupBean>(__db) {
         @Override
         public void bind(SupportSQLiteStatement stmt, DeliveryOrderGroupBean value) {
            if (value.getDeliveryOrderGroupId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getDeliveryOrderGroupId());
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
            stmt.bindLong(7, value.getLatestReceivedTime());
            stmt.bindDouble(8, value.getGeoLat());
            stmt.bindDouble(9, value.getGeoLng());
            final String _tmp;
            _tmp = __generalTypeConverters.stringListToString(value.getTodaySpOpenHours());
            if (_tmp == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, _tmp);
            }
            final String _tmp_1;
            _tmp_1 = __generalTypeConverters.mapWithListToString(value.getNextWeekSpOpenHours());
            if (_tmp_1 == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, _tmp_1);
            }
            stmt.bindLong(12, value.getVisibility());
            // Position 13 is the WHERE key. The same id is bound both as the new value in position
            // 1 and as the match key, so this update never changes a row's id.
            if (value.getDeliveryOrderGroupId() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.getDeliveryOrderGroupId());
            }
         }

         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `delivery_order_group` SET `delivery_order_group_id` = ?,`group_name` = ?,`todo_orders` = ?,`on_hold_orders` = ?,`receiver_phone` = ?,`receiver_address` = ?,`latest_received_time` = ?,`geo_lat` = ?,`geo_lng` = ?,`sp_open_hours_today` = ?,`sp_open_hours_next_week` = ?,`visibility` = ? WHERE `delivery_order_group_id` = ?";
         }
      };
   }

   /**
    * Returns an empty list unless the patch hook supplies one.
    */
   public static List<Class<?>> getRequiredConverters() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10468,
            new Class[0], List.class);
      if (result.isSupported) {
         return (List) result.result;
      }
      return Collections.emptyList();
   }

   /**
    * Builds one bean from the cursor's current row; the caller must have positioned the cursor
    * first, as queryInternal does with moveToNext.
    */
   private DeliveryOrderGroupBean __entityCursorConverter_comShopeeSpxBaseBeanDeliveryDeliveryOrderGroupBean(
         Cursor cursor) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 10469,
            new Class[]{Cursor.class}, DeliveryOrderGroupBean.class);
      if (result.isSupported) {
         return (DeliveryOrderGroupBean) result.result;
      }
      // Columns are looked up by name on each call, so a query may select any subset of columns in
      // any order; getColumnIndex gives -1 for a column that is absent.
      final int _cursorIndexOfDeliveryOrderGroupId = cursor.getColumnIndex("delivery_order_group_id");
      final int _cursorIndexOfGroupName = cursor.getColumnIndex("group_name");
      final int _cursorIndexOfTodoOrders = cursor.getColumnIndex("todo_orders");
      final int _cursorIndexOfOnHoldOrders = cursor.getColumnIndex("on_hold_orders");
      final int _cursorIndexOfReceiverPhone = cursor.getColumnIndex("receiver_phone");
      final int _cursorIndexOfReceiverAddress = cursor.getColumnIndex("receiver_address");
      final int _cursorIndexOfLatestReceivedTime = cursor.getColumnIndex("latest_received_time");
      final int _cursorIndexOfGeoLat = cursor.getColumnIndex("geo_lat");
      final int _cursorIndexOfGeoLng = cursor.getColumnIndex("geo_lng");
      final int _cursorIndexOfTodaySpOpenHours = cursor.getColumnIndex("sp_open_hours_today");
      final int _cursorIndexOfNextWeekSpOpenHours = cursor.getColumnIndex("sp_open_hours_next_week");
      final int _cursorIndexOfVisibility = cursor.getColumnIndex("visibility");
      final DeliveryOrderGroupBean _entity = new DeliveryOrderGroupBean();
      // An absent column leaves the field as the no-argument constructor set it. For example, a
      // query that selects only group_name yields beans with only groupName filled.
      if (_cursorIndexOfDeliveryOrderGroupId != -1) {
        _entity.setDeliveryOrderGroupId(cursor.isNull(_cursorIndexOfDeliveryOrderGroupId) ? null : cursor.getString(_cursorIndexOfDeliveryOrderGroupId));
      }
      if (_cursorIndexOfGroupName != -1) {
        _entity.setGroupName(cursor.isNull(_cursorIndexOfGroupName) ? null : cursor.getString(_cursorIndexOfGroupName));
      }
      if (_cursorIndexOfTodoOrders != -1) {
        // Numeric columns are read without an isNull check, so a NULL cell yields whatever value
        // the Cursor implementation returns for it.
        _entity.setTodoOrders(cursor.getInt(_cursorIndexOfTodoOrders));
      }
      if (_cursorIndexOfOnHoldOrders != -1) {
        _entity.setOnHoldOrders(cursor.getInt(_cursorIndexOfOnHoldOrders));
      }
      if (_cursorIndexOfReceiverPhone != -1) {
        _entity.setReceiverPhone(cursor.isNull(_cursorIndexOfReceiverPhone) ? null : cursor.getString(_cursorIndexOfReceiverPhone));
      }
      if (_cursorIndexOfReceiverAddress != -1) {
        _entity.setReceiverAddress(cursor.isNull(_cursorIndexOfReceiverAddress) ? null : cursor.getString(_cursorIndexOfReceiverAddress));
      }
      if (_cursorIndexOfLatestReceivedTime != -1) {
        _entity.setLatestReceivedTime(cursor.getLong(_cursorIndexOfLatestReceivedTime));
      }
      if (_cursorIndexOfGeoLat != -1) {
        _entity.setGeoLat(cursor.getDouble(_cursorIndexOfGeoLat));
      }
      if (_cursorIndexOfGeoLng != -1) {
        _entity.setGeoLng(cursor.getDouble(_cursorIndexOfGeoLng));
      }
      if (_cursorIndexOfTodaySpOpenHours != -1) {
        final String _tmp;
        // SQL NULL is passed to the converter as a null string rather than skipped, so the
        // converter decides the field value when the list is missing.
        if (cursor.isNull(_cursorIndexOfTodaySpOpenHours)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfTodaySpOpenHours);
        }
        _entity.setTodaySpOpenHours(__generalTypeConverters.stringToStringList(_tmp));
      }
      if (_cursorIndexOfNextWeekSpOpenHours != -1) {
        final String _tmp_1;
        if (cursor.isNull(_cursorIndexOfNextWeekSpOpenHours)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursor.getString(_cursorIndexOfNextWeekSpOpenHours);
        }
        _entity.setNextWeekSpOpenHours(__generalTypeConverters.stringToMapWithList(_tmp_1));
      }
      if (_cursorIndexOfVisibility != -1) {
        _entity.setVisibility(cursor.getInt(_cursorIndexOfVisibility));
      }
      return _entity;
   }

   /**
    * Inserts one bean and returns the new row id that insertAndReturnId reports.
    */
   @Override
   public long insertInternal(DeliveryOrderGroupBean order) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 10458,
            new Class[]{DeliveryOrderGroupBean.class}, Long.TYPE);
      if (result.isSupported) {
         return (Long) result.result;
      }
      // Throws if the calling thread is inside a coroutine-based Room transaction, where these
      // blocking calls are not allowed.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         long _result = this.__insertionAdapterOfDeliveryOrderGroupBean.insertAndReturnId(order);
         // Success is marked just before returning. endTransaction in the finally block commits
         // only if this line was reached, so an exception from the insert rolls the write back.
         this.__db.setTransactionSuccessful();
         return _result;
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public long[] insertsInternal(Collection<DeliveryOrderGroupBean> orders) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{orders}, this, changeQuickRedirect, false, 10459,
            new Class[]{Collection.class}, long[].class);
      if (result.isSupported) {
         return (long[]) result.result;
      }
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         // All beans are inserted in one transaction, so a conflict on any bean aborts the whole
         // batch. On success the array holds one row id per bean, in iteration order.
         long[] _result = this.__insertionAdapterOfDeliveryOrderGroupBean.insertAndReturnIdsArray(orders);
         this.__db.setTransactionSuccessful();
         return _result;
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Same flow as insertInternal but through the OR REPLACE adapter, so an existing conflicting
    * row is overwritten instead of causing a failure.
    */
   @Override
   public long insertOrReplaceInternal(DeliveryOrderGroupBean order) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 10460,
            new Class[]{DeliveryOrderGroupBean.class}, Long.TYPE);
      if (result.isSupported) {
         return (Long) result.result;
      }
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         long _result = this.__insertionAdapterOfDeliveryOrderGroupBeanOrReplace.insertAndReturnId(order);
         this.__db.setTransactionSuccessful();
         return _result;
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public long[] insertOrReplacesInternal(Collection<DeliveryOrderGroupBean> orders) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{orders}, this, changeQuickRedirect, false, 10461,
            new Class[]{Collection.class}, long[].class);
      if (result.isSupported) {
         return (long[]) result.result;
      }
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         // Each id in the returned array belongs to the bean at the same iteration position in the
         // collection.
         long[] _result = this.__insertionAdapterOfDeliveryOrderGroupBeanOrReplace.insertAndReturnIdsArray(orders);
         this.__db.setTransactionSuccessful();
         return _result;
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public int deleteInternal(DeliveryOrderGroupBean order) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 10462,
            new Class[]{DeliveryOrderGroupBean.class}, Integer.TYPE);
      if (result.isSupported) {
         return (Integer) result.result;
      }
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         int total = 0;
         // handle runs the delete and returns the number of rows removed, which is 0 when no row
         // has the bean's id.
         total += this.__deletionAdapterOfDeliveryOrderGroupBean.handle(order);
         this.__db.setTransactionSuccessful();
         return total;
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public int deletesInternal(Collection<DeliveryOrderGroupBean> orders) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{orders}, this, changeQuickRedirect, false, 10463,
            new Class[]{Collection.class}, Integer.TYPE);
      if (result.isSupported) {
         return (Integer) result.result;
      }
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         int total = 0;
         // handleMultiple deletes once per bean and sums the counts, so a duplicate bean in the
         // collection adds nothing after the first removal.
         total += this.__deletionAdapterOfDeliveryOrderGroupBean.handleMultiple(orders);
         this.__db.setTransactionSuccessful();
         return total;
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public int updateInternal(DeliveryOrderGroupBean order) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 10464,
            new Class[]{DeliveryOrderGroupBean.class}, Integer.TYPE);
      if (result.isSupported) {
         return (Integer) result.result;
      }
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         int total = 0;
         // Returns the number of rows changed. A result of 0 means no row with this id existed,
         // and nothing is inserted in that case.
         total += this.__updateAdapterOfDeliveryOrderGroupBean.handle(order);
         this.__db.setTransactionSuccessful();
         return total;
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public int updatesInternal(Collection<DeliveryOrderGroupBean> orders) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{orders}, this, changeQuickRedirect, false, 10465,
            new Class[]{Collection.class}, Integer.TYPE);
      if (result.isSupported) {
         return (Integer) result.result;
      }
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         int total = 0;
         // Sums the per-bean update counts. If two beans share an id, both updates match the same
         // row, so the later bean's values win and the total counts the row twice.
         total += this.__updateAdapterOfDeliveryOrderGroupBean.handleMultiple(orders);
         this.__db.setTransactionSuccessful();
         return total;
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public List<DeliveryOrderGroupBean> queryInternal(SupportSQLiteQuery query) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10466,
            new Class[]{SupportSQLiteQuery.class}, List.class);
      if (result.isSupported) {
         return (List) result.result;
      }
      this.__db.assertNotSuspendingTransaction();
      // Runs the caller's query exactly as given, with no cancellation signal; the query's SQL
      // decides which rows and columns come back.
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
         // Sized to the row count up front, so adding every row does not grow the list.
         List<DeliveryOrderGroupBean> _result = new ArrayList<DeliveryOrderGroupBean>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            DeliveryOrderGroupBean _item;
            _item = __entityCursorConverter_comShopeeSpxBaseBeanDeliveryDeliveryOrderGroupBean(_cursor);
            _result.add(_item);
         }
         return _result;
      } finally {
         // Closed in the finally block, so the cursor is released even if the converter throws.
         _cursor.close();
      }
   }

   @Override
   public int queryCountInternal(SupportSQLiteQuery query) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 10467,
            new Class[]{SupportSQLiteQuery.class}, Integer.TYPE);
      if (result.isSupported) {
         return (Integer) result.result;
      }
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, query, false, null);
      try {
         final int _result;
         // Takes column 0 of the first row, so the query must put its count first. For example,
         // SELECT COUNT(*) over 5 matching rows returns 5, and a query that yields no rows returns
         // 0.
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
}
