/*
 * Stores and loads PickupShopBean rows in the `pickup_task_shop_data` table through Room. The
 * constructor builds four statement adapters once: abort-on-conflict insert, replace-on-conflict
 * insert, delete and update. The last two locate a row by `pickup_task_id` and `shop_id`, and all
 * of them bind through the two shared converter instances. Each write method wraps exactly one
 * adapter call in its own transaction. The two query methods run a caller-supplied
 * SupportSQLiteQuery, either mapping every row through the cursor converter or reading a single
 * count. Every method except the constructor first asks PatchProxy.proxy with its own id and
 * returns the proxied result instead of running its body whenever that result reports isSupported.
 */
package com.dalveren.spx.pickup.bean.shop;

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
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO for PickupShopBean that fills in the internal insert, delete, update and query
 * hooks declared by PickupShopBean.DefaultDao.
 */
@SuppressWarnings("ALL")
public final class PickupShopBeanDefaultDao_Impl extends PickupShopBean.DefaultDao {
  /**
   * Static and shared by all instances; it is passed to every PatchProxy.proxy call below, which
   * decides from it whether the method body is bypassed.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Database that owns every transaction and cursor opened here; the four adapters are created
   * against the same instance in the constructor.
   */
  public final RoomDatabase __db;
  
  /**
   * INSERT OR ABORT adapter: a constraint conflict aborts the statement and the insert methods
   * that use it throw instead of overwriting the existing row.
   */
  public final EntityInsertionAdapter<PickupShopBean> __insertionAdapterOfPickupShopBean;
  
  /**
   * Shared by all three writing adapters and the cursor converter; the write side uses
   * toInfoToString and asfInfoListToString while the read side uses stringToToInfo and
   * stringToasfInfoList, so each pair must stay inverse of each other for a row to round-trip.
   */
  public final PickupTaskDetailBean.PickupDataConverter __pickupDataConverter = new PickupTaskDetailBean.PickupDataConverter();
  
  /**
   * Converts the opening-hours and operating-time fields to and from single text columns; as with
   * the other converter, each to-string method here has a matching from-string method in the
   * cursor converter.
   */
  public final GeneralTypeConverters __generalTypeConverters = new GeneralTypeConverters();
  
  /**
   * INSERT OR REPLACE adapter: when the new row conflicts with a uniqueness constraint, SQLite
   * removes the conflicting row and inserts this one, so the call succeeds where the abort adapter
   * would fail.
   */
  public final EntityInsertionAdapter<PickupShopBean> __insertionAdapterOfPickupShopBean_1;
  
  /**
   * Delete adapter that binds only the task id and shop id, so all other fields of the bean passed
   * in are ignored when choosing the row.
   */
  public final EntityDeletionOrUpdateAdapter<PickupShopBean> __deletionAdapterOfPickupShopBean;
  
  /**
   * Update adapter that rewrites all 24 columns of the row matched by task id and shop id.
   */
  public final EntityDeletionOrUpdateAdapter<PickupShopBean> __updateAdapterOfPickupShopBean;
  
  /**
   * Creates all four adapters up front against the given database; the write methods rely on them
   * being non-null, so no write can run before construction finishes.
   */
  public PickupShopBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPickupShopBean = new EntityInsertionAdapter<PickupShopBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers 1 to 24 used by bind below; adding,
        // removing or reordering a column means renumbering every bind call in the same way, or
        // values land in the wrong columns.
        return "INSERT OR ABORT INTO `pickup_task_shop_data` (`pickup_task_id`,`shop_id`,`seller_name`,`seller_address`,`seller_contact`,`customer_type`,`pending_order_quantity`,`pickedup_order_quantity`,`on_hold_order_quantity`,`pickup_weight`,`pickup_volume`,`toData`,`total_paid_asf_amount`,`sp_open_hours_today`,`sp_open_hours_next_week`,`next_week_operation_time`,`today_operation_time`,`asfInfoList`,`rr_tag_visible`,`in_progress_shop_count`,`done_shop_count`,`task_shop_type`,`driver_id`,`pickup_task_shop_data_cache_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, PickupShopBean value) {
        // Reference-typed fields are checked for null and bound as SQL NULL; binding a null
        // through bindString would fail, so each string column needs this branch.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        } 
        if (value.getShopId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShopId());
        } 
        if (value.getSellerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSellerName());
        } 
        if (value.getSellerAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSellerAddress());
        } 
        if (value.getSellerContact() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSellerContact());
        } 
        // Int fields are widened to long by bindLong; primitives cannot be null, so they are bound
        // without a check.
        stmt.bindLong(6, value.getCustomerType());
        stmt.bindLong(7, value.getPendingQuantity());
        stmt.bindLong(8, value.getPickedUpQuantity());
        stmt.bindLong(9, value.getOnHoldQuantity());
        // Weight and volume are bound as REAL values.
        stmt.bindDouble(10, value.getPickupWeight());
        stmt.bindDouble(11, value.getPickupVolume());
        // The converter turns the object into text and may return null, in which case column 12 is
        // stored as NULL rather than as text.
        String _tmp = PickupShopBeanDefaultDao_Impl.this.__pickupDataConverter.toInfoToString(value.getToData());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        } 
        stmt.bindDouble(13, value.getTotalPaidAsfAmount());
        // Today's opening hours are a list stored as one text column; a null result from the
        // converter becomes NULL.
        String _tmp_1 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.stringListToString(value.getTodaySpOpenHours());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        } 
        // Next week's opening hours are a map of lists flattened to one text column by the general
        // converter.
        String _tmp_2 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.mapWithListToString(value.getNextWeekSpOpenHours());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        } 
        String _tmp_3 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.mapOperatingTimeToString(value.getNextWeekOperatingTime());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        } 
        String _tmp_4 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.pickupOperatingTimeToString(value.getTodayOperatingTime());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        } 
        String _tmp_5 = PickupShopBeanDefaultDao_Impl.this.__pickupDataConverter.asfInfoListToString(value.getAsfInfoList());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        } 
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // cursor converter reads any non-zero value back as true.
        int _tmp_6 = value.rrTagVisible ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        stmt.bindLong(20, value.getInProgressShopCount());
        stmt.bindLong(21, value.getDoneShopCount());
        stmt.bindLong(22, value.getShopType());
        stmt.bindLong(23, value.getDriverId());
        // The cache time is the last placeholder, 24, which matches the last column in the list
        // above.
        stmt.bindLong(24, value.getPickupTaskShopCacheTime());
      }
    };
    this.__insertionAdapterOfPickupShopBean_1 = new EntityInsertionAdapter<PickupShopBean>(__db) {
      @Override
      public String createQuery() {
        // Same column list and placeholder numbering as the abort adapter; only the conflict
        // clause differs, so both query strings and both bind methods must change together.
        return "INSERT OR REPLACE INTO `pickup_task_shop_data` (`pickup_task_id`,`shop_id`,`seller_name`,`seller_address`,`seller_contact`,`customer_type`,`pending_order_quantity`,`pickedup_order_quantity`,`on_hold_order_quantity`,`pickup_weight`,`pickup_volume`,`toData`,`total_paid_asf_amount`,`sp_open_hours_today`,`sp_open_hours_next_week`,`next_week_operation_time`,`today_operation_time`,`asfInfoList`,`rr_tag_visible`,`in_progress_shop_count`,`done_shop_count`,`task_shop_type`,`driver_id`,`pickup_task_shop_data_cache_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, PickupShopBean value) {
        // This bind repeats the abort adapter's bind exactly; a change to one column's binding
        // must be copied here as well.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        } 
        if (value.getShopId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShopId());
        } 
        if (value.getSellerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSellerName());
        } 
        if (value.getSellerAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSellerAddress());
        } 
        if (value.getSellerContact() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSellerContact());
        } 
        stmt.bindLong(6, value.getCustomerType());
        stmt.bindLong(7, value.getPendingQuantity());
        stmt.bindLong(8, value.getPickedUpQuantity());
        stmt.bindLong(9, value.getOnHoldQuantity());
        stmt.bindDouble(10, value.getPickupWeight());
        stmt.bindDouble(11, value.getPickupVolume());
        String _tmp = PickupShopBeanDefaultDao_Impl.this.__pickupDataConverter.toInfoToString(value.getToData());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        } 
        stmt.bindDouble(13, value.getTotalPaidAsfAmount());
        String _tmp_1 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.stringListToString(value.getTodaySpOpenHours());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        } 
        String _tmp_2 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.mapWithListToString(value.getNextWeekSpOpenHours());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        } 
        String _tmp_3 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.mapOperatingTimeToString(value.getNextWeekOperatingTime());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        } 
        String _tmp_4 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.pickupOperatingTimeToString(value.getTodayOperatingTime());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        } 
        String _tmp_5 = PickupShopBeanDefaultDao_Impl.this.__pickupDataConverter.asfInfoListToString(value.getAsfInfoList());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        } 
        int _tmp_6 = value.rrTagVisible ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        stmt.bindLong(20, value.getInProgressShopCount());
        stmt.bindLong(21, value.getDoneShopCount());
        stmt.bindLong(22, value.getShopType());
        stmt.bindLong(23, value.getDriverId());
        stmt.bindLong(24, value.getPickupTaskShopCacheTime());
      }
    };
    this.__deletionAdapterOfPickupShopBean = new EntityDeletionOrUpdateAdapter<PickupShopBean>(__db) {
      @Override
      public String createQuery() {
        // Both key columns must match. A null id is bound as NULL and `= NULL` is never true in
        // SQL, so a bean with a null task id or shop id deletes nothing and the count returned is
        // 0.
        return "DELETE FROM `pickup_task_shop_data` WHERE `pickup_task_id` = ? AND `shop_id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, PickupShopBean value) {
        // Placeholders 1 and 2 are the WHERE values, in the order task id then shop id, matching
        // the query above.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        } 
        if (value.getShopId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShopId());
        } 
      }
    };
    this.__updateAdapterOfPickupShopBean = new EntityDeletionOrUpdateAdapter<PickupShopBean>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 24 are the SET values and 25 and 26 are the WHERE key. With OR ABORT,
        // an update that would break a constraint aborts and the update methods throw.
        return "UPDATE OR ABORT `pickup_task_shop_data` SET `pickup_task_id` = ?,`shop_id` = ?,`seller_name` = ?,`seller_address` = ?,`seller_contact` = ?,`customer_type` = ?,`pending_order_quantity` = ?,`pickedup_order_quantity` = ?,`on_hold_order_quantity` = ?,`pickup_weight` = ?,`pickup_volume` = ?,`toData` = ?,`total_paid_asf_amount` = ?,`sp_open_hours_today` = ?,`sp_open_hours_next_week` = ?,`next_week_operation_time` = ?,`today_operation_time` = ?,`asfInfoList` = ?,`rr_tag_visible` = ?,`in_progress_shop_count` = ?,`done_shop_count` = ?,`task_shop_type` = ?,`driver_id` = ?,`pickup_task_shop_data_cache_time` = ? WHERE `pickup_task_id` = ? AND `shop_id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, PickupShopBean value) {
        // The SET values use the same numbering as the insert adapters, from 1 for task id through
        // 24 for cache time.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        } 
        if (value.getShopId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShopId());
        } 
        if (value.getSellerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSellerName());
        } 
        if (value.getSellerAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSellerAddress());
        } 
        if (value.getSellerContact() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSellerContact());
        } 
        stmt.bindLong(6, value.getCustomerType());
        stmt.bindLong(7, value.getPendingQuantity());
        stmt.bindLong(8, value.getPickedUpQuantity());
        stmt.bindLong(9, value.getOnHoldQuantity());
        stmt.bindDouble(10, value.getPickupWeight());
        stmt.bindDouble(11, value.getPickupVolume());
        String _tmp = PickupShopBeanDefaultDao_Impl.this.__pickupDataConverter.toInfoToString(value.getToData());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        } 
        stmt.bindDouble(13, value.getTotalPaidAsfAmount());
        String _tmp_1 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.stringListToString(value.getTodaySpOpenHours());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        } 
        String _tmp_2 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.mapWithListToString(value.getNextWeekSpOpenHours());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        } 
        String _tmp_3 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.mapOperatingTimeToString(value.getNextWeekOperatingTime());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        } 
        String _tmp_4 = PickupShopBeanDefaultDao_Impl.this.__generalTypeConverters.pickupOperatingTimeToString(value.getTodayOperatingTime());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        } 
        String _tmp_5 = PickupShopBeanDefaultDao_Impl.this.__pickupDataConverter.asfInfoListToString(value.getAsfInfoList());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        } 
        int _tmp_6 = value.rrTagVisible ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        stmt.bindLong(20, value.getInProgressShopCount());
        stmt.bindLong(21, value.getDoneShopCount());
        stmt.bindLong(22, value.getShopType());
        stmt.bindLong(23, value.getDriverId());
        stmt.bindLong(24, value.getPickupTaskShopCacheTime());
        // The WHERE key is bound from the same getters as SET values 1 and 2, so the update
        // matches the row with the bean's current key and writes that same key back; it cannot
        // move a row to a new key.
        if (value.getTaskId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTaskId());
        } 
        if (value.getShopId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShopId());
        } 
      }
    };
  }
  
  /**
   * Builds one PickupShopBean from the cursor's current row. getColumnIndex returns -1 for a
   * column the query did not select, and such fields are left at the bean's defaults. For example,
   * a query selecting only `shop_id` and `seller_name` yields beans with just those two fields
   * set. The cursor is neither moved nor closed here; the caller owns its position and lifetime.
   */
  private PickupShopBean __entityCursorConverter_comShopeeSpxPickupBeanShopPickupShopBean(Cursor cursor) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { cursor }, this, changeQuickRedirect, false, 21895, new Class[] { Cursor.class }, PickupShopBean.class);
    if (proxy.isSupported)
      return (PickupShopBean)proxy.result; 
    // Indexes are looked up by name, not by position, so the caller's query may select the columns
    // in any order.
    int _cursorIndexOfTaskId = cursor.getColumnIndex("pickup_task_id");
    int _cursorIndexOfShopId = cursor.getColumnIndex("shop_id");
    int _cursorIndexOfSellerName = cursor.getColumnIndex("seller_name");
    int _cursorIndexOfSellerAddress = cursor.getColumnIndex("seller_address");
    int _cursorIndexOfSellerContact = cursor.getColumnIndex("seller_contact");
    int _cursorIndexOfCustomerType = cursor.getColumnIndex("customer_type");
    int _cursorIndexOfPendingQuantity = cursor.getColumnIndex("pending_order_quantity");
    int _cursorIndexOfPickedUpQuantity = cursor.getColumnIndex("pickedup_order_quantity");
    int _cursorIndexOfOnHoldQuantity = cursor.getColumnIndex("on_hold_order_quantity");
    int _cursorIndexOfPickupWeight = cursor.getColumnIndex("pickup_weight");
    int _cursorIndexOfPickupVolume = cursor.getColumnIndex("pickup_volume");
    int _cursorIndexOfToData = cursor.getColumnIndex("toData");
    int _cursorIndexOfTotalPaidAsfAmount = cursor.getColumnIndex("total_paid_asf_amount");
    int _cursorIndexOfTodaySpOpenHours = cursor.getColumnIndex("sp_open_hours_today");
    int _cursorIndexOfNextWeekSpOpenHours = cursor.getColumnIndex("sp_open_hours_next_week");
    int _cursorIndexOfNextWeekOperatingTime = cursor.getColumnIndex("next_week_operation_time");
    int _cursorIndexOfTodayOperatingTime = cursor.getColumnIndex("today_operation_time");
    int _cursorIndexOfAsfInfoList = cursor.getColumnIndex("asfInfoList");
    int _cursorIndexOfRrTagVisible = cursor.getColumnIndex("rr_tag_visible");
    int _cursorIndexOfInProgressShopCount = cursor.getColumnIndex("in_progress_shop_count");
    int _cursorIndexOfDoneShopCount = cursor.getColumnIndex("done_shop_count");
    int _cursorIndexOfShopType = cursor.getColumnIndex("task_shop_type");
    int _cursorIndexOfDriverId = cursor.getColumnIndex("driver_id");
    int _cursorIndexOfPickupTaskShopCacheTime = cursor.getColumnIndex("pickup_task_shop_data_cache_time");
    PickupShopBean _entity = new PickupShopBean();
    // A column index of -1 means the query did not select that column
    if (_cursorIndexOfTaskId != -1) {
      // String columns go through isNull first so that a stored NULL becomes a null field.
      _entity.setTaskId(cursor.isNull(_cursorIndexOfTaskId) ? null : cursor.getString(_cursorIndexOfTaskId));
    }
    if (_cursorIndexOfShopId != -1) {
      _entity.setShopId(cursor.isNull(_cursorIndexOfShopId) ? null : cursor.getString(_cursorIndexOfShopId));
    }
    if (_cursorIndexOfSellerName != -1) {
      _entity.setSellerName(cursor.isNull(_cursorIndexOfSellerName) ? null : cursor.getString(_cursorIndexOfSellerName));
    }
    if (_cursorIndexOfSellerAddress != -1) {
      _entity.setSellerAddress(cursor.isNull(_cursorIndexOfSellerAddress) ? null : cursor.getString(_cursorIndexOfSellerAddress));
    }
    if (_cursorIndexOfSellerContact != -1) {
      _entity.setSellerContact(cursor.isNull(_cursorIndexOfSellerContact) ? null : cursor.getString(_cursorIndexOfSellerContact));
    }
    if (_cursorIndexOfCustomerType != -1) {
      // Integer columns are read without a null check, so a stored NULL yields whatever the
      // cursor's getInt returns for NULL.
      _entity.setCustomerType(cursor.getInt(_cursorIndexOfCustomerType));
    }
    if (_cursorIndexOfPendingQuantity != -1) {
      _entity.setPendingQuantity(cursor.getInt(_cursorIndexOfPendingQuantity));
    }
    if (_cursorIndexOfPickedUpQuantity != -1) {
      _entity.setPickedUpQuantity(cursor.getInt(_cursorIndexOfPickedUpQuantity));
    }
    if (_cursorIndexOfOnHoldQuantity != -1) {
      _entity.setOnHoldQuantity(cursor.getInt(_cursorIndexOfOnHoldQuantity));
    }
    if (_cursorIndexOfPickupWeight != -1) {
      _entity.setPickupWeight(cursor.getDouble(_cursorIndexOfPickupWeight));
    }
    if (_cursorIndexOfPickupVolume != -1) {
      _entity.setPickupVolume(cursor.getDouble(_cursorIndexOfPickupVolume));
    }
    if (_cursorIndexOfToData != -1) {
      // A NULL column is passed to the converter as null, so stringToToInfo decides what a missing
      // value becomes.
      String _tmp = cursor.isNull(_cursorIndexOfToData) ? null : cursor.getString(_cursorIndexOfToData);
      _entity.setToData(this.__pickupDataConverter.stringToToInfo(_tmp));
    }
    if (_cursorIndexOfTotalPaidAsfAmount != -1) {
      _entity.setTotalPaidAsfAmount(cursor.getDouble(_cursorIndexOfTotalPaidAsfAmount));
    }
    if (_cursorIndexOfTodaySpOpenHours != -1) {
      String _tmp_1 = cursor.isNull(_cursorIndexOfTodaySpOpenHours) ? null : cursor.getString(_cursorIndexOfTodaySpOpenHours);
      // Same pattern for each converted column: read the text or null, then let the matching
      // from-string converter rebuild the field.
      _entity.setTodaySpOpenHours(this.__generalTypeConverters.stringToStringList(_tmp_1));
    }
    if (_cursorIndexOfNextWeekSpOpenHours != -1) {
      String _tmp_2 = cursor.isNull(_cursorIndexOfNextWeekSpOpenHours) ? null : cursor.getString(_cursorIndexOfNextWeekSpOpenHours);
      _entity.setNextWeekSpOpenHours(this.__generalTypeConverters.stringToMapWithList(_tmp_2));
    }
    if (_cursorIndexOfNextWeekOperatingTime != -1) {
      String _tmp_3 = cursor.isNull(_cursorIndexOfNextWeekOperatingTime) ? null : cursor.getString(_cursorIndexOfNextWeekOperatingTime);
      _entity.setNextWeekOperatingTime(this.__generalTypeConverters.stringToMapOperatingTime(_tmp_3));
    }
    if (_cursorIndexOfTodayOperatingTime != -1) {
      String _tmp_4 = cursor.isNull(_cursorIndexOfTodayOperatingTime) ? null : cursor.getString(_cursorIndexOfTodayOperatingTime);
      _entity.setTodayOperatingTime(this.__generalTypeConverters.stringToPickupOperatingTime(_tmp_4));
    }
    if (_cursorIndexOfAsfInfoList != -1) {
      String _tmp_5 = cursor.isNull(_cursorIndexOfAsfInfoList) ? null : cursor.getString(_cursorIndexOfAsfInfoList);
      // The ASF list is rebuilt by the pickup-data converter, the inverse of asfInfoListToString
      // used when binding column 18.
      _entity.setAsfInfoList(this.__pickupDataConverter.stringToasfInfoList(_tmp_5));
    }
    if (_cursorIndexOfRrTagVisible != -1) {
      // Any non-zero stored value maps to true; for example 1 gives true and 0 gives false.
      _entity.rrTagVisible = cursor.getInt(_cursorIndexOfRrTagVisible) != 0;
    }
    if (_cursorIndexOfInProgressShopCount != -1) {
      _entity.setInProgressShopCount(cursor.getInt(_cursorIndexOfInProgressShopCount));
    }
    if (_cursorIndexOfDoneShopCount != -1) {
      _entity.setDoneShopCount(cursor.getInt(_cursorIndexOfDoneShopCount));
    }
    if (_cursorIndexOfShopType != -1) {
      _entity.setShopType(cursor.getInt(_cursorIndexOfShopType));
    }
    if (_cursorIndexOfDriverId != -1) {
      // Driver id and cache time are read as long to match the bindLong calls that wrote them.
      _entity.setDriverId(cursor.getLong(_cursorIndexOfDriverId));
    }
    if (_cursorIndexOfPickupTaskShopCacheTime != -1) {
      _entity.setPickupTaskShopCacheTime(cursor.getLong(_cursorIndexOfPickupTaskShopCacheTime));
    }
    return _entity;
  }
  
  /**
   * Without a supported proxy result this returns an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21894, new Class[0], List.class);
    return proxy.isSupported ? (List<Class<?>>)proxy.result : Collections.emptyList();
  }
  
  @Override
  public long insertInternal(PickupShopBean task) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { task }, this, changeQuickRedirect, false, 21884, new Class[] { PickupShopBean.class }, long.class);
    if (proxy.isSupported)
      return ((Long)proxy.result).longValue(); 
    // Room's guard that throws if this blocking call runs inside a suspending transaction on the
    // current thread.
    this.__db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic: setTransactionSuccessful marks it for commit, and
    // if the insert throws, the finally block ends the transaction unmarked and the change is
    // rolled back.
    this.__db.beginTransaction();
    try {
      // Returns the new row id. With OR ABORT, a constraint conflict throws here, so the success
      // mark is never set.
      long _result = this.__insertionAdapterOfPickupShopBean.insertAndReturnId(task);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public long[] insertsInternal(Collection<PickupShopBean> task) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { task }, this, changeQuickRedirect, false, 21885, new Class[] { Collection.class }, long[].class);
    if (proxy.isSupported)
      return (long[])proxy.result; 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns one row id per element in the collection's iteration order; for example, three
      // beans give a long[3]. All rows share one transaction, so a conflict on any of them rolls
      // back the whole batch.
      long[] _result = this.__insertionAdapterOfPickupShopBean.insertAndReturnIdsArray(task);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public long insertOrReplaceInternal(PickupShopBean task) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { task }, this, changeQuickRedirect, false, 21886, new Class[] { PickupShopBean.class }, long.class);
    if (proxy.isSupported)
      return ((Long)proxy.result).longValue(); 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Uses the replace adapter, so a conflicting existing row is swapped out and the id of the
      // newly inserted row is returned.
      long _result = this.__insertionAdapterOfPickupShopBean_1.insertAndReturnId(task);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public long[] insertOrReplacesInternal(Collection<PickupShopBean> task) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { task }, this, changeQuickRedirect, false, 21887, new Class[] { Collection.class }, long[].class);
    if (proxy.isSupported)
      return (long[])proxy.result; 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Batch form of the replace insert; each element replaces its conflicting row, and the whole
      // batch commits or rolls back together.
      long[] _result = this.__insertionAdapterOfPickupShopBean_1.insertAndReturnIdsArray(task);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public int deleteInternal(PickupShopBean task) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { task }, this, changeQuickRedirect, false, 21888, new Class[] { PickupShopBean.class }, int.class);
    if (proxy.isSupported)
      return ((Integer)proxy.result).intValue(); 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle runs the DELETE once and returns the number of rows it removed, which is 0 when no
      // row has this task id and shop id pair.
      int _total = 0 + this.__deletionAdapterOfPickupShopBean.handle(task);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public int deletesInternal(Collection<PickupShopBean> task) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { task }, this, changeQuickRedirect, false, 21889, new Class[] { Collection.class }, int.class);
    if (proxy.isSupported)
      return ((Integer)proxy.result).intValue(); 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element and sums the counts; for example, deleting
      // two present beans and one absent bean returns 2.
      int _total = 0 + this.__deletionAdapterOfPickupShopBean.handleMultiple(task);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public int updateInternal(PickupShopBean task) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { task }, this, changeQuickRedirect, false, 21890, new Class[] { PickupShopBean.class }, int.class);
    if (proxy.isSupported)
      return ((Integer)proxy.result).intValue(); 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns how many rows the UPDATE changed, which is 0 when no row matches the bean's key.
      int _total = 0 + this.__updateAdapterOfPickupShopBean.handle(task);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public int updatesInternal(Collection<PickupShopBean> task) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { task }, this, changeQuickRedirect, false, 21891, new Class[] { Collection.class }, int.class);
    if (proxy.isSupported)
      return ((Integer)proxy.result).intValue(); 
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The per-element update counts are summed inside one transaction, so an aborting element
      // rolls back the updates of earlier elements too.
      int _total = 0 + this.__updateAdapterOfPickupShopBean.handleMultiple(task);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  @Override
  public List<PickupShopBean> queryInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { query }, this, changeQuickRedirect, false, 21892, new Class[] { SupportSQLiteQuery.class }, List.class);
    if (proxy.isSupported)
      return (List<PickupShopBean>)proxy.result; 
    this.__db.assertNotSuspendingTransaction();
    // The query runs without cancellation support; its SQL and bound arguments come entirely from
    // the caller.
    Cursor _cursor = DBUtil.query(this.__db, query, false, null);
    try {
      // The list is sized from the cursor's row count up front; an empty result gives an empty
      // list, never null.
      ArrayList<PickupShopBean> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        PickupShopBean _item;
        // Each row is mapped independently, and the query's selected columns decide which fields
        // each bean has set.
        _item = __entityCursorConverter_comShopeeSpxPickupBeanShopPickupShopBean(_cursor);
        _result.add(_item);
      } 
      return _result;
    } finally {
      // Closing in finally releases the cursor even when a converter throws partway through the
      // rows.
      _cursor.close();
    } 
  }
  
  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { query }, this, changeQuickRedirect, false, 21893, new Class[] { SupportSQLiteQuery.class }, int.class);
    if (proxy.isSupported)
      return ((Integer)proxy.result).intValue(); 
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, query, false, null);
    try {
      // Stays 0 when the query returns no rows.
      int _result = 0;
      if (_cursor.moveToFirst())
        _result = _cursor.getInt(0); 
      return _result;
    } finally {
      _cursor.close();
    } 
  }
}
