/*
 * Stores and loads PickupTaskDetailBean objects as rows of the pickup_task_cache_data table
 * through a Room database. The constructor builds four statement adapters that hold the SQL for
 * insert-or-abort, insert-or-replace, delete by pickup_task_id and update by pickup_task_id. Three
 * of these bind the same 75 bean values by position, turning booleans into 0 or 1 and list or
 * object fields into strings through the two converter objects; the delete adapter binds only the
 * task id. The public *Internal methods run one adapter call inside a transaction and return row
 * ids or affected-row counts. The two query methods run a caller's SupportSQLiteQuery and either
 * read a single count or turn each cursor row back into a bean. Each method of the class apart
 * from the constructor first hands its arguments to the patch proxy, whose result replaces the
 * method body when it reports support.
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
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract persistence hooks of PickupTaskDetailBean.DefaultDao for one
 * RoomDatabase. The adapters and converters are created once per instance and reused by every
 * call. The write binders and the cursor reader must agree on the column names and on the
 * converter used for each column.
 */
@SuppressWarnings("unchecked")
public final class PickupTaskDetailBeanDefaultDao_Impl extends PickupTaskDetailBean.DefaultDao {
  /**
   * Static hook read by each PatchProxy.proxy call below; the proxy decides from it whether a
   * replacement result is returned in place of the normal body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The database every adapter, transaction and query in this class runs against; it is passed in
   * once through the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Plain insert adapter used by insertInternal and insertsInternal; its statement uses OR ABORT,
   * so a constraint conflict fails instead of overwriting a row.
   */
  public final EntityInsertionAdapter<PickupTaskDetailBean> __insertionAdapterOfPickupTaskDetailBean;

  /**
   * Insert adapter used by insertOrReplaceInternal and insertOrReplacesInternal; it binds exactly
   * like the first one but its statement uses OR REPLACE.
   */
  public final EntityInsertionAdapter<PickupTaskDetailBean> __insertionAdapterOfPickupTaskDetailBean_1;

  /**
   * Delete adapter; its statement matches rows by pickup_task_id alone, so only the bean's task id
   * matters for deletion.
   */
  public final EntityDeletionOrUpdateAdapter<PickupTaskDetailBean> __deletionAdapterOfPickupTaskDetailBean;

  /**
   * Update adapter; it rewrites all 75 columns of the row whose pickup_task_id equals the bean's
   * task id.
   */
  public final EntityDeletionOrUpdateAdapter<PickupTaskDetailBean> __updateAdapterOfPickupTaskDetailBean;

  /**
   * Converts the toData, tag list and asfInfoList values to and from strings. The write side and
   * the read side must use matching pairs of its methods, or stored text will not read back.
   */
  public final PickupTaskDetailBean.PickupDataConverter __pickupDataConverter = new PickupTaskDetailBean.PickupDataConverter();

  /**
   * Converts the today-open-hours string list and the operating time object to and from strings,
   * with the same matching-pair rule on write and read.
   */
  public final GeneralTypeConverters __generalTypeConverters = new GeneralTypeConverters();

  /**
   * Builds all four adapters against the given database. Each adapter pairs a fixed SQL text with
   * a binder that fills that SQL's placeholders from one bean.
   */
  public PickupTaskDetailBeanDefaultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPickupTaskDetailBean = new EntityInsertionAdapter<PickupTaskDetailBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflict on a unique or primary key column abort this statement with an
        // error, so an existing row is left unchanged. The column list has 75 names, and the Nth
        // name is filled by the bind at index N below.
        return "INSERT OR ABORT INTO `pickup_task_cache_data` (`on_hold_order_quantity`,`pickedup_dropoff_order_quantity`,`handover_order_onhold_quantity`,`handover_order_quantity`,`pickup_task_quantity`,`toData`,`transfer_order_quantity`,`handover_flag`,`previous_sequence_task_end_flag`,`display_pickup_window`,`pickup_task_detail_cache_time`,`driver_id`,`task_detail_data_flag`,`task_shop_data_flag`,`is_have_order_detail`,`failCount`,`isFirstTaskOfTheDate`,`pickup_point_name`,`pickup_task_id`,`quick_pickup_task_id`,`status`,`over_time`,`ctime`,`pickup_task_label`,`tag_list`,`pending_order_quantity`,`pickedup_order_quantity`,`dropoff_order_quantity`,`pickup_complete_order_quantity`,`handover_onhold_order_quantity`,`rejected_time`,`disabled_time`,`shop_id`,`seller_name`,`seller_address`,`pickup_point_id`,`seller_contact`,`handedover_dropoff_order_quantity`,`inbounded_dropoff_order_quantity`,`total_cash`,`total_settlement`,`pending_weight`,`pending_volume`,`pickup_weight`,`pickup_volume`,`task_version`,`pickup_point_address`,`customer_quantity`,`total_order_quantity`,`handedover_order_quantity`,`total_paid_asf_amount`,`sp_open_hours_today`,`display_preferred_pickup_time_slot`,`closing_time_flag`,`operation_time`,`route_sequence`,`trip_group_number`,`trip_id`,`stop_sequence`,`task_type`,`assignment_type`,`est_arrive_time`,`asfInfoList`,`task_visible_time`,`pup_lat`,`pup_lng`,`stop_address`,`stop_lat`,`stop_lng`,`trip_type`,`tripStopCount`,`is_in_handover_process`,`done_time`,`total_handover_order`,`trip_pickup_point_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 75 from the bean. The index passed to each bind call must equal
      // the position of its column in the INSERT list above; for example, index 19 is
      // pickup_task_id.
      @Override
      public void bind(SupportSQLiteStatement stmt, PickupTaskDetailBean value) {
        // Int and long getters go straight to bindLong. Where the column is absent from a read
        // query, the reader leaves the bean field as the constructor set it.
        stmt.bindLong(1, value.getOnHoldOrderQuantity());
        stmt.bindLong(2, value.getPickedUpTotalOrderQuantity());
        stmt.bindLong(3, value.getHandoverOrderOnholdQuantity());
        stmt.bindLong(4, value.getHandoverOrderQuantity());
        stmt.bindLong(5, value.getPickupTaskQuantity());
        final String _tmp;
        // toData is an object, so it is stored as text produced by the pickup converter;
        // stringToToInfo in the cursor reader turns it back.
        _tmp = __pickupDataConverter.toInfoToString(value.getToData());
        // Nullable text is bound as SQL NULL instead of passing null to bindString; the same
        // pattern repeats for every String and converted column below.
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getTransferOrderCount());
        // handoverOngoingFlag and previousTaskEndFlag are read from the bean fields directly
        // rather than through getters; the reader writes them back the same way.
        stmt.bindLong(8, value.handoverOngoingFlag);
        stmt.bindLong(9, value.previousTaskEndFlag);
        if (value.getDisplayPickupWindow() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayPickupWindow());
        }
        stmt.bindLong(11, value.getPickupTaskDetailCacheTime());
        stmt.bindLong(12, value.getDriverId());
        final int _tmp_1;
        // Booleans are stored as integers: true binds 1 and false binds 0. The reader treats any
        // nonzero value as true, so a stored 2 would also read back as true.
        _tmp_1 = value.isHaveDetailData() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHaveShopData() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isHaveOrderDetail() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        stmt.bindLong(16, value.getFailCount());
        final int _tmp_4;
        _tmp_4 = value.isFirstTaskOfTheDate() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        if (value.getPupName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPupName());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTaskId());
        }
        if (value.getQuickPickupTaskId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getQuickPickupTaskId());
        }
        stmt.bindLong(21, value.getStatus());
        // The cutoff time is written to the over_time column; the column and field names differ,
        // so a search for one name will not find the other.
        stmt.bindLong(22, value.getCutoffTime());
        stmt.bindLong(23, value.cTime);
        stmt.bindLong(24, value.getPickupTaskLabel());
        final String _tmp_5;
        // The tag list is serialized to a single string; a null result from the converter becomes
        // SQL NULL at index 25.
        _tmp_5 = __pickupDataConverter.tagListToString(value.getTagList());
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_5);
        }
        stmt.bindLong(26, value.getPendingQuantity());
        stmt.bindLong(27, value.getPickUpQuantity());
        stmt.bindLong(28, value.getDropOffQuantity());
        stmt.bindLong(29, value.getPickupCompleteOrderQuantity());
        stmt.bindLong(30, value.getHandoverOnholdOrderQuantity());
        stmt.bindLong(31, value.getRejectedTime());
        stmt.bindLong(32, value.getDisabledTime());
        // shopId is read from the field directly while its neighbours use getters; a getter that
        // computed a value would not be involved here.
        if (value.shopId == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.shopId);
        }
        if (value.getSellerName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSellerName());
        }
        if (value.getSellerAddress() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSellerAddress());
        }
        if (value.getPickupPointId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPickupPointId());
        }
        if (value.getSellerContact() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSellerContact());
        }
        stmt.bindLong(38, value.getHandedOverTotalOrderQuantity());
        stmt.bindLong(39, value.getInboundedTotalOrderQuantity());
        // Cash, settlement, weight and volume values are bound as doubles at indexes 40 to 45, and
        // the reader uses getDouble for the same columns.
        stmt.bindDouble(40, value.getTotalCash());
        stmt.bindDouble(41, value.getTotalSettlement());
        stmt.bindDouble(42, value.getPendingWeight());
        stmt.bindDouble(43, value.getPendingVolume());
        stmt.bindDouble(44, value.pickupWeight);
        stmt.bindDouble(45, value.pickupVolume);
        stmt.bindLong(46, value.getTaskVersion());
        if (value.getPickupPointAddress() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getPickupPointAddress());
        }
        stmt.bindLong(48, value.getCustomerCount());
        stmt.bindLong(49, value.getTotalOrderQuantity());
        stmt.bindLong(50, value.getHandedOverOrderQuantity());
        stmt.bindDouble(51, value.totalPaidAsfAmount);
        final String _tmp_6;
        // The open-hours list goes through GeneralTypeConverters.stringListToString; the reader
        // uses stringToStringList on the same sp_open_hours_today column.
        _tmp_6 = __generalTypeConverters.stringListToString(value.getTodaySpOpenHours());
        if (_tmp_6 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_6);
        }
        if (value.getPreferredPickupTimeSlot() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getPreferredPickupTimeSlot());
        }
        stmt.bindLong(54, value.getClosingTimeFlag());
        final String _tmp_7;
        // The operating time object is stored in the operation_time column as the text returned by
        // pickupOperatingTimeToString.
        _tmp_7 = __generalTypeConverters.pickupOperatingTimeToString(value.getOperatingTime());
        if (_tmp_7 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, _tmp_7);
        }
        stmt.bindLong(56, value.getRouteSequence());
        stmt.bindLong(57, value.getTripGroupNumber());
        stmt.bindLong(58, value.getTripId());
        stmt.bindLong(59, value.getStopSequence());
        stmt.bindLong(60, value.getTaskType());
        stmt.bindLong(61, value.getAssignmentType());
        stmt.bindLong(62, value.getEstArriveTime());
        final String _tmp_8;
        // asfInfoList is taken from the bean field and serialized by the pickup converter into the
        // asfInfoList column at index 63.
        _tmp_8 = __pickupDataConverter.asfInfoListToString(value.asfInfoList);
        if (_tmp_8 == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, _tmp_8);
        }
        // The screen visible time is written to the task_visible_time column, another place where
        // field and column names differ.
        stmt.bindLong(64, value.getScreenVisibleTime());
        stmt.bindDouble(65, value.getPupGeoLat());
        stmt.bindDouble(66, value.getPupGeoLng());
        if (value.getStopAddress() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getStopAddress());
        }
        stmt.bindDouble(68, value.getStopLat());
        stmt.bindDouble(69, value.getStopLng());
        stmt.bindLong(70, value.tripType);
        stmt.bindLong(71, value.getTripStopCount());
        final int _tmp_9;
        // inHandoverProcess is a boolean field and follows the same true-to-1, false-to-0 rule as
        // the flags above.
        _tmp_9 = value.inHandoverProcess ? 1 : 0;
        stmt.bindLong(72, _tmp_9);
        stmt.bindLong(73, value.doneTime);
        stmt.bindLong(74, value.totalHandoverOrder);
        // Index 75 is the last placeholder. A new column needs its name in this SQL list, a bind
        // here at the matching index, the same change in the replace and update binders, and a
        // read in the cursor converter.
        stmt.bindLong(75, value.getTripPupCount());
      }
    };
    // Second insertion adapter, kept apart from the first because its SQL differs only in the
    // conflict clause.
    this.__insertionAdapterOfPickupTaskDetailBean_1 = new EntityInsertionAdapter<PickupTaskDetailBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique or primary key column and
        // then inserts the new one, so saving a bean twice leaves one row.
        return "INSERT OR REPLACE INTO `pickup_task_cache_data` (`on_hold_order_quantity`,`pickedup_dropoff_order_quantity`,`handover_order_onhold_quantity`,`handover_order_quantity`,`pickup_task_quantity`,`toData`,`transfer_order_quantity`,`handover_flag`,`previous_sequence_task_end_flag`,`display_pickup_window`,`pickup_task_detail_cache_time`,`driver_id`,`task_detail_data_flag`,`task_shop_data_flag`,`is_have_order_detail`,`failCount`,`isFirstTaskOfTheDate`,`pickup_point_name`,`pickup_task_id`,`quick_pickup_task_id`,`status`,`over_time`,`ctime`,`pickup_task_label`,`tag_list`,`pending_order_quantity`,`pickedup_order_quantity`,`dropoff_order_quantity`,`pickup_complete_order_quantity`,`handover_onhold_order_quantity`,`rejected_time`,`disabled_time`,`shop_id`,`seller_name`,`seller_address`,`pickup_point_id`,`seller_contact`,`handedover_dropoff_order_quantity`,`inbounded_dropoff_order_quantity`,`total_cash`,`total_settlement`,`pending_weight`,`pending_volume`,`pickup_weight`,`pickup_volume`,`task_version`,`pickup_point_address`,`customer_quantity`,`total_order_quantity`,`handedover_order_quantity`,`total_paid_asf_amount`,`sp_open_hours_today`,`display_preferred_pickup_time_slot`,`closing_time_flag`,`operation_time`,`route_sequence`,`trip_group_number`,`trip_id`,`stop_sequence`,`task_type`,`assignment_type`,`est_arrive_time`,`asfInfoList`,`task_visible_time`,`pup_lat`,`pup_lng`,`stop_address`,`stop_lat`,`stop_lng`,`trip_type`,`tripStopCount`,`is_in_handover_process`,`done_time`,`total_handover_order`,`trip_pickup_point_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the same 75 values in the same order as the OR ABORT binder; both binders must
      // change together, or one write path will store shifted columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, PickupTaskDetailBean value) {
        stmt.bindLong(1, value.getOnHoldOrderQuantity());
        stmt.bindLong(2, value.getPickedUpTotalOrderQuantity());
        stmt.bindLong(3, value.getHandoverOrderOnholdQuantity());
        stmt.bindLong(4, value.getHandoverOrderQuantity());
        stmt.bindLong(5, value.getPickupTaskQuantity());
        final String _tmp;
        // Uses the same toData conversion as the OR ABORT binder, so rows written by either path
        // read back identically.
        _tmp = __pickupDataConverter.toInfoToString(value.getToData());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getTransferOrderCount());
        stmt.bindLong(8, value.handoverOngoingFlag);
        stmt.bindLong(9, value.previousTaskEndFlag);
        if (value.getDisplayPickupWindow() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayPickupWindow());
        }
        stmt.bindLong(11, value.getPickupTaskDetailCacheTime());
        stmt.bindLong(12, value.getDriverId());
        final int _tmp_1;
        _tmp_1 = value.isHaveDetailData() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHaveShopData() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isHaveOrderDetail() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        stmt.bindLong(16, value.getFailCount());
        final int _tmp_4;
        _tmp_4 = value.isFirstTaskOfTheDate() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        if (value.getPupName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPupName());
        }
        // The task id at index 19 is the value that a replace conflicts on when pickup_task_id is
        // the table key.
        if (value.getTaskId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTaskId());
        }
        if (value.getQuickPickupTaskId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getQuickPickupTaskId());
        }
        stmt.bindLong(21, value.getStatus());
        stmt.bindLong(22, value.getCutoffTime());
        stmt.bindLong(23, value.cTime);
        stmt.bindLong(24, value.getPickupTaskLabel());
        final String _tmp_5;
        _tmp_5 = __pickupDataConverter.tagListToString(value.getTagList());
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_5);
        }
        stmt.bindLong(26, value.getPendingQuantity());
        stmt.bindLong(27, value.getPickUpQuantity());
        stmt.bindLong(28, value.getDropOffQuantity());
        stmt.bindLong(29, value.getPickupCompleteOrderQuantity());
        stmt.bindLong(30, value.getHandoverOnholdOrderQuantity());
        stmt.bindLong(31, value.getRejectedTime());
        stmt.bindLong(32, value.getDisabledTime());
        if (value.shopId == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.shopId);
        }
        if (value.getSellerName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSellerName());
        }
        if (value.getSellerAddress() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSellerAddress());
        }
        if (value.getPickupPointId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPickupPointId());
        }
        if (value.getSellerContact() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSellerContact());
        }
        stmt.bindLong(38, value.getHandedOverTotalOrderQuantity());
        stmt.bindLong(39, value.getInboundedTotalOrderQuantity());
        stmt.bindDouble(40, value.getTotalCash());
        stmt.bindDouble(41, value.getTotalSettlement());
        stmt.bindDouble(42, value.getPendingWeight());
        stmt.bindDouble(43, value.getPendingVolume());
        stmt.bindDouble(44, value.pickupWeight);
        stmt.bindDouble(45, value.pickupVolume);
        stmt.bindLong(46, value.getTaskVersion());
        if (value.getPickupPointAddress() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getPickupPointAddress());
        }
        stmt.bindLong(48, value.getCustomerCount());
        stmt.bindLong(49, value.getTotalOrderQuantity());
        stmt.bindLong(50, value.getHandedOverOrderQuantity());
        stmt.bindDouble(51, value.totalPaidAsfAmount);
        final String _tmp_6;
        _tmp_6 = __generalTypeConverters.stringListToString(value.getTodaySpOpenHours());
        if (_tmp_6 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_6);
        }
        if (value.getPreferredPickupTimeSlot() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getPreferredPickupTimeSlot());
        }
        stmt.bindLong(54, value.getClosingTimeFlag());
        final String _tmp_7;
        _tmp_7 = __generalTypeConverters.pickupOperatingTimeToString(value.getOperatingTime());
        if (_tmp_7 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, _tmp_7);
        }
        stmt.bindLong(56, value.getRouteSequence());
        stmt.bindLong(57, value.getTripGroupNumber());
        stmt.bindLong(58, value.getTripId());
        stmt.bindLong(59, value.getStopSequence());
        stmt.bindLong(60, value.getTaskType());
        stmt.bindLong(61, value.getAssignmentType());
        stmt.bindLong(62, value.getEstArriveTime());
        final String _tmp_8;
        _tmp_8 = __pickupDataConverter.asfInfoListToString(value.asfInfoList);
        if (_tmp_8 == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, _tmp_8);
        }
        stmt.bindLong(64, value.getScreenVisibleTime());
        stmt.bindDouble(65, value.getPupGeoLat());
        stmt.bindDouble(66, value.getPupGeoLng());
        if (value.getStopAddress() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getStopAddress());
        }
        stmt.bindDouble(68, value.getStopLat());
        stmt.bindDouble(69, value.getStopLng());
        stmt.bindLong(70, value.tripType);
        stmt.bindLong(71, value.getTripStopCount());
        final int _tmp_9;
        _tmp_9 = value.inHandoverProcess ? 1 : 0;
        stmt.bindLong(72, _tmp_9);
        stmt.bindLong(73, value.doneTime);
        stmt.bindLong(74, value.totalHandoverOrder);
        // Last placeholder, matching the 75-column list of the OR REPLACE statement.
        stmt.bindLong(75, value.getTripPupCount());
      }
    };
    // Deletion adapter. It binds a single value, so beans that differ in every other field but
    // share a task id delete the same row.
    this.__deletionAdapterOfPickupTaskDetailBean = new EntityDeletionOrUpdateAdapter<PickupTaskDetailBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on pickup_task_id only; the other 74 columns play no part in a delete.
        return "DELETE FROM `pickup_task_cache_data` WHERE `pickup_task_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickupTaskDetailBean value) {
        // A null task id binds NULL, and in SQL `pickup_task_id = NULL` matches no row, so
        // deleting such a bean removes nothing and counts 0.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
      }
    };
    // Update adapter; it writes every column of an existing row and never inserts a missing one.
    this.__updateAdapterOfPickupTaskDetailBean = new EntityDeletionOrUpdateAdapter<PickupTaskDetailBean>(__db) {
      @Override
      public String createQuery() {
        // The SET list has 75 assignments in the same order as the insert column list, plus a 76th
        // placeholder in the WHERE clause. If no row has the task id, nothing changes and the
        // count is 0.
        return "UPDATE OR ABORT `pickup_task_cache_data` SET `on_hold_order_quantity` = ?,`pickedup_dropoff_order_quantity` = ?,`handover_order_onhold_quantity` = ?,`handover_order_quantity` = ?,`pickup_task_quantity` = ?,`toData` = ?,`transfer_order_quantity` = ?,`handover_flag` = ?,`previous_sequence_task_end_flag` = ?,`display_pickup_window` = ?,`pickup_task_detail_cache_time` = ?,`driver_id` = ?,`task_detail_data_flag` = ?,`task_shop_data_flag` = ?,`is_have_order_detail` = ?,`failCount` = ?,`isFirstTaskOfTheDate` = ?,`pickup_point_name` = ?,`pickup_task_id` = ?,`quick_pickup_task_id` = ?,`status` = ?,`over_time` = ?,`ctime` = ?,`pickup_task_label` = ?,`tag_list` = ?,`pending_order_quantity` = ?,`pickedup_order_quantity` = ?,`dropoff_order_quantity` = ?,`pickup_complete_order_quantity` = ?,`handover_onhold_order_quantity` = ?,`rejected_time` = ?,`disabled_time` = ?,`shop_id` = ?,`seller_name` = ?,`seller_address` = ?,`pickup_point_id` = ?,`seller_contact` = ?,`handedover_dropoff_order_quantity` = ?,`inbounded_dropoff_order_quantity` = ?,`total_cash` = ?,`total_settlement` = ?,`pending_weight` = ?,`pending_volume` = ?,`pickup_weight` = ?,`pickup_volume` = ?,`task_version` = ?,`pickup_point_address` = ?,`customer_quantity` = ?,`total_order_quantity` = ?,`handedover_order_quantity` = ?,`total_paid_asf_amount` = ?,`sp_open_hours_today` = ?,`display_preferred_pickup_time_slot` = ?,`closing_time_flag` = ?,`operation_time` = ?,`route_sequence` = ?,`trip_group_number` = ?,`trip_id` = ?,`stop_sequence` = ?,`task_type` = ?,`assignment_type` = ?,`est_arrive_time` = ?,`asfInfoList` = ?,`task_visible_time` = ?,`pup_lat` = ?,`pup_lng` = ?,`stop_address` = ?,`stop_lat` = ?,`stop_lng` = ?,`trip_type` = ?,`tripStopCount` = ?,`is_in_handover_process` = ?,`done_time` = ?,`total_handover_order` = ?,`trip_pickup_point_count` = ? WHERE `pickup_task_id` = ?";
      }

      // Binds indexes 1 to 75 exactly as the insert binders do, then the key at 76.
      @Override
      public void bind(SupportSQLiteStatement stmt, PickupTaskDetailBean value) {
        stmt.bindLong(1, value.getOnHoldOrderQuantity());
        stmt.bindLong(2, value.getPickedUpTotalOrderQuantity());
        stmt.bindLong(3, value.getHandoverOrderOnholdQuantity());
        stmt.bindLong(4, value.getHandoverOrderQuantity());
        stmt.bindLong(5, value.getPickupTaskQuantity());
        final String _tmp;
        _tmp = __pickupDataConverter.toInfoToString(value.getToData());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getTransferOrderCount());
        stmt.bindLong(8, value.handoverOngoingFlag);
        stmt.bindLong(9, value.previousTaskEndFlag);
        if (value.getDisplayPickupWindow() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayPickupWindow());
        }
        stmt.bindLong(11, value.getPickupTaskDetailCacheTime());
        stmt.bindLong(12, value.getDriverId());
        final int _tmp_1;
        _tmp_1 = value.isHaveDetailData() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHaveShopData() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isHaveOrderDetail() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        stmt.bindLong(16, value.getFailCount());
        final int _tmp_4;
        _tmp_4 = value.isFirstTaskOfTheDate() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        if (value.getPupName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPupName());
        }
        // Index 19 sets pickup_task_id to the same task id that index 76 uses in the WHERE clause,
        // so an update cannot move a row to a new key.
        if (value.getTaskId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTaskId());
        }
        if (value.getQuickPickupTaskId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getQuickPickupTaskId());
        }
        stmt.bindLong(21, value.getStatus());
        stmt.bindLong(22, value.getCutoffTime());
        stmt.bindLong(23, value.cTime);
        stmt.bindLong(24, value.getPickupTaskLabel());
        final String _tmp_5;
        _tmp_5 = __pickupDataConverter.tagListToString(value.getTagList());
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_5);
        }
        stmt.bindLong(26, value.getPendingQuantity());
        stmt.bindLong(27, value.getPickUpQuantity());
        stmt.bindLong(28, value.getDropOffQuantity());
        stmt.bindLong(29, value.getPickupCompleteOrderQuantity());
        stmt.bindLong(30, value.getHandoverOnholdOrderQuantity());
        stmt.bindLong(31, value.getRejectedTime());
        stmt.bindLong(32, value.getDisabledTime());
        if (value.shopId == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.shopId);
        }
        if (value.getSellerName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSellerName());
        }
        if (value.getSellerAddress() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSellerAddress());
        }
        if (value.getPickupPointId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPickupPointId());
        }
        if (value.getSellerContact() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSellerContact());
        }
        stmt.bindLong(38, value.getHandedOverTotalOrderQuantity());
        stmt.bindLong(39, value.getInboundedTotalOrderQuantity());
        stmt.bindDouble(40, value.getTotalCash());
        stmt.bindDouble(41, value.getTotalSettlement());
        stmt.bindDouble(42, value.getPendingWeight());
        stmt.bindDouble(43, value.getPendingVolume());
        stmt.bindDouble(44, value.pickupWeight);
        stmt.bindDouble(45, value.pickupVolume);
        stmt.bindLong(46, value.getTaskVersion());
        if (value.getPickupPointAddress() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getPickupPointAddress());
        }
        stmt.bindLong(48, value.getCustomerCount());
        stmt.bindLong(49, value.getTotalOrderQuantity());
        stmt.bindLong(50, value.getHandedOverOrderQuantity());
        stmt.bindDouble(51, value.totalPaidAsfAmount);
        final String _tmp_6;
        _tmp_6 = __generalTypeConverters.stringListToString(value.getTodaySpOpenHours());
        if (_tmp_6 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_6);
        }
        if (value.getPreferredPickupTimeSlot() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getPreferredPickupTimeSlot());
        }
        stmt.bindLong(54, value.getClosingTimeFlag());
        final String _tmp_7;
        _tmp_7 = __generalTypeConverters.pickupOperatingTimeToString(value.getOperatingTime());
        if (_tmp_7 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, _tmp_7);
        }
        stmt.bindLong(56, value.getRouteSequence());
        stmt.bindLong(57, value.getTripGroupNumber());
        stmt.bindLong(58, value.getTripId());
        stmt.bindLong(59, value.getStopSequence());
        stmt.bindLong(60, value.getTaskType());
        stmt.bindLong(61, value.getAssignmentType());
        stmt.bindLong(62, value.getEstArriveTime());
        final String _tmp_8;
        _tmp_8 = __pickupDataConverter.asfInfoListToString(value.asfInfoList);
        if (_tmp_8 == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, _tmp_8);
        }
        stmt.bindLong(64, value.getScreenVisibleTime());
        stmt.bindDouble(65, value.getPupGeoLat());
        stmt.bindDouble(66, value.getPupGeoLng());
        if (value.getStopAddress() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getStopAddress());
        }
        stmt.bindDouble(68, value.getStopLat());
        stmt.bindDouble(69, value.getStopLng());
        stmt.bindLong(70, value.tripType);
        stmt.bindLong(71, value.getTripStopCount());
        final int _tmp_9;
        _tmp_9 = value.inHandoverProcess ? 1 : 0;
        stmt.bindLong(72, _tmp_9);
        stmt.bindLong(73, value.doneTime);
        stmt.bindLong(74, value.totalHandoverOrder);
        stmt.bindLong(75, value.getTripPupCount());
        // Placeholder 76 is the WHERE key. A null task id binds NULL, which matches no row, so
        // such an update affects 0 rows.
        if (value.getTaskId() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getTaskId());
        }
      }
    };
  }

  /**
   * Builds one bean from the cursor's current row; it is called by queryInternal once per row. It
   * reads columns by name rather than by fixed position, so a query may select any subset of
   * columns in any order.
   */
  private PickupTaskDetailBean __entityCursorConverter_comShopeeSpxPickupBeanPickupTaskDetailBean(
      Cursor cursor) {
    // When the proxy reports support, its result is cast to a bean and returned, and no columns
    // are read.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { cursor }, this, changeQuickRedirect, false, 21735, new Class[] { Cursor.class }, PickupTaskDetailBean.class);
    if (proxyResult.isSupported) {
      return PickupTaskDetailBean.class.cast(proxyResult.result);
    }
    // getColumnIndex returns -1 for a column that the query did not select. The -1 checks below
    // rely on that to skip such columns.
    final int _cursorIndexOfOnHoldOrderQuantity = cursor.getColumnIndex("on_hold_order_quantity");
    // Several columns fill fields with different names, for example
    // pickedup_dropoff_order_quantity fills pickedUpTotalOrderQuantity and task_visible_time fills
    // screenVisibleTime; match by column name, not by field name.
    final int _cursorIndexOfPickedUpTotalOrderQuantity = cursor.getColumnIndex("pickedup_dropoff_order_quantity");
    final int _cursorIndexOfHandoverOrderOnholdQuantity = cursor.getColumnIndex("handover_order_onhold_quantity");
    final int _cursorIndexOfHandoverOrderQuantity = cursor.getColumnIndex("handover_order_quantity");
    final int _cursorIndexOfPickupTaskQuantity = cursor.getColumnIndex("pickup_task_quantity");
    final int _cursorIndexOfToData = cursor.getColumnIndex("toData");
    final int _cursorIndexOfTransferOrderCount = cursor.getColumnIndex("transfer_order_quantity");
    final int _cursorIndexOfHandoverOngoingFlag = cursor.getColumnIndex("handover_flag");
    final int _cursorIndexOfPreviousTaskEndFlag = cursor.getColumnIndex("previous_sequence_task_end_flag");
    final int _cursorIndexOfDisplayPickupWindow = cursor.getColumnIndex("display_pickup_window");
    final int _cursorIndexOfPickupTaskDetailCacheTime = cursor.getColumnIndex("pickup_task_detail_cache_time");
    final int _cursorIndexOfDriverId = cursor.getColumnIndex("driver_id");
    final int _cursorIndexOfHaveDetailData = cursor.getColumnIndex("task_detail_data_flag");
    final int _cursorIndexOfHaveShopData = cursor.getColumnIndex("task_shop_data_flag");
    final int _cursorIndexOfHaveOrderDetail = cursor.getColumnIndex("is_have_order_detail");
    final int _cursorIndexOfFailCount = cursor.getColumnIndex("failCount");
    final int _cursorIndexOfFirstTaskOfTheDate = cursor.getColumnIndex("isFirstTaskOfTheDate");
    final int _cursorIndexOfPupName = cursor.getColumnIndex("pickup_point_name");
    final int _cursorIndexOfTaskId = cursor.getColumnIndex("pickup_task_id");
    final int _cursorIndexOfQuickPickupTaskId = cursor.getColumnIndex("quick_pickup_task_id");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfCutoffTime = cursor.getColumnIndex("over_time");
    final int _cursorIndexOfCTime = cursor.getColumnIndex("ctime");
    final int _cursorIndexOfPickupTaskLabel = cursor.getColumnIndex("pickup_task_label");
    final int _cursorIndexOfTagList = cursor.getColumnIndex("tag_list");
    final int _cursorIndexOfPendingQuantity = cursor.getColumnIndex("pending_order_quantity");
    final int _cursorIndexOfPickUpQuantity = cursor.getColumnIndex("pickedup_order_quantity");
    final int _cursorIndexOfDropOffQuantity = cursor.getColumnIndex("dropoff_order_quantity");
    final int _cursorIndexOfPickupCompleteOrderQuantity = cursor.getColumnIndex("pickup_complete_order_quantity");
    final int _cursorIndexOfHandoverOnholdOrderQuantity = cursor.getColumnIndex("handover_onhold_order_quantity");
    final int _cursorIndexOfRejectedTime = cursor.getColumnIndex("rejected_time");
    final int _cursorIndexOfDisabledTime = cursor.getColumnIndex("disabled_time");
    final int _cursorIndexOfShopId = cursor.getColumnIndex("shop_id");
    final int _cursorIndexOfSellerName = cursor.getColumnIndex("seller_name");
    final int _cursorIndexOfSellerAddress = cursor.getColumnIndex("seller_address");
    final int _cursorIndexOfPickupPointId = cursor.getColumnIndex("pickup_point_id");
    final int _cursorIndexOfSellerContact = cursor.getColumnIndex("seller_contact");
    final int _cursorIndexOfHandedOverTotalOrderQuantity = cursor.getColumnIndex("handedover_dropoff_order_quantity");
    final int _cursorIndexOfInboundedTotalOrderQuantity = cursor.getColumnIndex("inbounded_dropoff_order_quantity");
    final int _cursorIndexOfTotalCash = cursor.getColumnIndex("total_cash");
    final int _cursorIndexOfTotalSettlement = cursor.getColumnIndex("total_settlement");
    final int _cursorIndexOfPendingWeight = cursor.getColumnIndex("pending_weight");
    final int _cursorIndexOfPendingVolume = cursor.getColumnIndex("pending_volume");
    final int _cursorIndexOfPickupWeight = cursor.getColumnIndex("pickup_weight");
    final int _cursorIndexOfPickupVolume = cursor.getColumnIndex("pickup_volume");
    final int _cursorIndexOfTaskVersion = cursor.getColumnIndex("task_version");
    final int _cursorIndexOfPickupPointAddress = cursor.getColumnIndex("pickup_point_address");
    final int _cursorIndexOfCustomerCount = cursor.getColumnIndex("customer_quantity");
    final int _cursorIndexOfTotalOrderQuantity = cursor.getColumnIndex("total_order_quantity");
    final int _cursorIndexOfHandedOverOrderQuantity = cursor.getColumnIndex("handedover_order_quantity");
    final int _cursorIndexOfTotalPaidAsfAmount = cursor.getColumnIndex("total_paid_asf_amount");
    final int _cursorIndexOfSpOpenHoursToday = cursor.getColumnIndex("sp_open_hours_today");
    final int _cursorIndexOfDisplayPreferredPickupTimeSlot = cursor.getColumnIndex("display_preferred_pickup_time_slot");
    final int _cursorIndexOfClosingTimeFlag = cursor.getColumnIndex("closing_time_flag");
    final int _cursorIndexOfOperatingTime = cursor.getColumnIndex("operation_time");
    final int _cursorIndexOfRouteSequence = cursor.getColumnIndex("route_sequence");
    final int _cursorIndexOfTripGroupNumber = cursor.getColumnIndex("trip_group_number");
    final int _cursorIndexOfTripId = cursor.getColumnIndex("trip_id");
    final int _cursorIndexOfStopSequence = cursor.getColumnIndex("stop_sequence");
    final int _cursorIndexOfTaskType = cursor.getColumnIndex("task_type");
    final int _cursorIndexOfAssignmentType = cursor.getColumnIndex("assignment_type");
    final int _cursorIndexOfEstArriveTime = cursor.getColumnIndex("est_arrive_time");
    final int _cursorIndexOfAsfInfoList = cursor.getColumnIndex("asfInfoList");
    final int _cursorIndexOfScreenVisibleTime = cursor.getColumnIndex("task_visible_time");
    final int _cursorIndexOfPupGeoLat = cursor.getColumnIndex("pup_lat");
    final int _cursorIndexOfPupGeoLng = cursor.getColumnIndex("pup_lng");
    final int _cursorIndexOfStopAddress = cursor.getColumnIndex("stop_address");
    final int _cursorIndexOfStopLat = cursor.getColumnIndex("stop_lat");
    final int _cursorIndexOfStopLng = cursor.getColumnIndex("stop_lng");
    final int _cursorIndexOfTripType = cursor.getColumnIndex("trip_type");
    final int _cursorIndexOfTripStopCount = cursor.getColumnIndex("tripStopCount");
    final int _cursorIndexOfInHandoverProcess = cursor.getColumnIndex("is_in_handover_process");
    final int _cursorIndexOfDoneTime = cursor.getColumnIndex("done_time");
    final int _cursorIndexOfTotalHandoverOrder = cursor.getColumnIndex("total_handover_order");
    final int _cursorIndexOfTripPupCount = cursor.getColumnIndex("trip_pickup_point_count");
    final PickupTaskDetailBean _item;
    // A fresh bean is created for every row. Fields whose columns are missing keep the values the
    // no-argument constructor gives them; a query that selects only pickup_task_id and status sets
    // just those two.
    _item = new PickupTaskDetailBean();
    // Each block reads its column only when the column exists in the result, so partial
    // projections do not fail on a missing column.
    if (_cursorIndexOfOnHoldOrderQuantity != -1) {
      _item.setOnHoldOrderQuantity(cursor.getInt(_cursorIndexOfOnHoldOrderQuantity));
    }
    if (_cursorIndexOfPickedUpTotalOrderQuantity != -1) {
      // Some values are assigned straight to bean fields and others go through setters; fields
      // assigned directly skip whatever logic their setter holds.
      _item.pickedUpTotalOrderQuantity = cursor.getInt(_cursorIndexOfPickedUpTotalOrderQuantity);
    }
    if (_cursorIndexOfHandoverOrderOnholdQuantity != -1) {
      _item.setHandoverOrderOnholdQuantity(cursor.getInt(_cursorIndexOfHandoverOrderOnholdQuantity));
    }
    if (_cursorIndexOfHandoverOrderQuantity != -1) {
      _item.setHandoverOrderQuantity(cursor.getInt(_cursorIndexOfHandoverOrderQuantity));
    }
    if (_cursorIndexOfPickupTaskQuantity != -1) {
      _item.setPickupTaskQuantity(cursor.getInt(_cursorIndexOfPickupTaskQuantity));
    }
    if (_cursorIndexOfToData != -1) {
      final String _tmp;
      // A SQL NULL is turned into a Java null before conversion, so stringToToInfo receives null
      // for rows stored without toData.
      if (cursor.isNull(_cursorIndexOfToData)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfToData);
      }
      _item.toData = __pickupDataConverter.stringToToInfo(_tmp);
    }
    if (_cursorIndexOfTransferOrderCount != -1) {
      _item.setTransferOrderCount(cursor.getInt(_cursorIndexOfTransferOrderCount));
    }
    if (_cursorIndexOfHandoverOngoingFlag != -1) {
      _item.handoverOngoingFlag = cursor.getInt(_cursorIndexOfHandoverOngoingFlag);
    }
    if (_cursorIndexOfPreviousTaskEndFlag != -1) {
      _item.previousTaskEndFlag = cursor.getInt(_cursorIndexOfPreviousTaskEndFlag);
    }
    if (_cursorIndexOfDisplayPickupWindow != -1) {
      if (cursor.isNull(_cursorIndexOfDisplayPickupWindow)) {
        _item.displayPickupWindow = null;
      } else {
        _item.displayPickupWindow = cursor.getString(_cursorIndexOfDisplayPickupWindow);
      }
    }
    if (_cursorIndexOfPickupTaskDetailCacheTime != -1) {
      _item.setPickupTaskDetailCacheTime(cursor.getLong(_cursorIndexOfPickupTaskDetailCacheTime));
    }
    if (_cursorIndexOfDriverId != -1) {
      _item.setDriverId(cursor.getLong(_cursorIndexOfDriverId));
    }
    if (_cursorIndexOfHaveDetailData != -1) {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfHaveDetailData);
      // Any nonzero stored integer becomes true; 0 becomes false, mirroring the 1 or 0 written by
      // the binders.
      _item.setHaveDetailData(_tmp_1 != 0);
    }
    if (_cursorIndexOfHaveShopData != -1) {
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfHaveShopData);
      _item.setHaveShopData(_tmp_2 != 0);
    }
    if (_cursorIndexOfHaveOrderDetail != -1) {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfHaveOrderDetail);
      _item.setHaveOrderDetail(_tmp_3 != 0);
    }
    if (_cursorIndexOfFailCount != -1) {
      _item.setFailCount(cursor.getInt(_cursorIndexOfFailCount));
    }
    if (_cursorIndexOfFirstTaskOfTheDate != -1) {
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfFirstTaskOfTheDate);
      _item.setFirstTaskOfTheDate(_tmp_4 != 0);
    }
    if (_cursorIndexOfPupName != -1) {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfPupName)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfPupName);
      }
      _item.setPupName(_tmp_5);
    }
    if (_cursorIndexOfTaskId != -1) {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfTaskId)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfTaskId);
      }
      _item.setTaskId(_tmp_6);
    }
    if (_cursorIndexOfQuickPickupTaskId != -1) {
      final String _tmp_7;
      if (cursor.isNull(_cursorIndexOfQuickPickupTaskId)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getString(_cursorIndexOfQuickPickupTaskId);
      }
      _item.setQuickPickupTaskId(_tmp_7);
    }
    if (_cursorIndexOfStatus != -1) {
      _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
    }
    if (_cursorIndexOfCutoffTime != -1) {
      // The over_time column fills cutoffTime, the reverse of getCutoffTime being bound at index
      // 22.
      _item.cutoffTime = cursor.getLong(_cursorIndexOfCutoffTime);
    }
    if (_cursorIndexOfCTime != -1) {
      _item.cTime = cursor.getLong(_cursorIndexOfCTime);
    }
    if (_cursorIndexOfPickupTaskLabel != -1) {
      _item.pickupTaskLabel = cursor.getInt(_cursorIndexOfPickupTaskLabel);
    }
    if (_cursorIndexOfTagList != -1) {
      final String _tmp_8;
      if (cursor.isNull(_cursorIndexOfTagList)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getString(_cursorIndexOfTagList);
      }
      // The tag list is rebuilt with stringToTagList, the counterpart of tagListToString used on
      // write.
      _item.setTagList(__pickupDataConverter.stringToTagList(_tmp_8));
    }
    if (_cursorIndexOfPendingQuantity != -1) {
      _item.setPendingQuantity(cursor.getInt(_cursorIndexOfPendingQuantity));
    }
    if (_cursorIndexOfPickUpQuantity != -1) {
      _item.setPickUpQuantity(cursor.getInt(_cursorIndexOfPickUpQuantity));
    }
    if (_cursorIndexOfDropOffQuantity != -1) {
      _item.setDropOffQuantity(cursor.getInt(_cursorIndexOfDropOffQuantity));
    }
    if (_cursorIndexOfPickupCompleteOrderQuantity != -1) {
      _item.setPickupCompleteOrderQuantity(cursor.getInt(_cursorIndexOfPickupCompleteOrderQuantity));
    }
    if (_cursorIndexOfHandoverOnholdOrderQuantity != -1) {
      _item.handoverOnholdOrderQuantity = cursor.getInt(_cursorIndexOfHandoverOnholdOrderQuantity);
    }
    if (_cursorIndexOfRejectedTime != -1) {
      _item.rejectedTime = cursor.getLong(_cursorIndexOfRejectedTime);
    }
    if (_cursorIndexOfDisabledTime != -1) {
      _item.disabledTime = cursor.getLong(_cursorIndexOfDisabledTime);
    }
    if (_cursorIndexOfShopId != -1) {
      if (cursor.isNull(_cursorIndexOfShopId)) {
        _item.shopId = null;
      } else {
        _item.shopId = cursor.getString(_cursorIndexOfShopId);
      }
    }
    if (_cursorIndexOfSellerName != -1) {
      if (cursor.isNull(_cursorIndexOfSellerName)) {
        _item.sellerName = null;
      } else {
        _item.sellerName = cursor.getString(_cursorIndexOfSellerName);
      }
    }
    if (_cursorIndexOfSellerAddress != -1) {
      final String _tmp_9;
      if (cursor.isNull(_cursorIndexOfSellerAddress)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = cursor.getString(_cursorIndexOfSellerAddress);
      }
      _item.setSellerAddress(_tmp_9);
    }
    if (_cursorIndexOfPickupPointId != -1) {
      final String _tmp_10;
      if (cursor.isNull(_cursorIndexOfPickupPointId)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = cursor.getString(_cursorIndexOfPickupPointId);
      }
      _item.setPickupPointId(_tmp_10);
    }
    if (_cursorIndexOfSellerContact != -1) {
      if (cursor.isNull(_cursorIndexOfSellerContact)) {
        _item.sellerContact = null;
      } else {
        _item.sellerContact = cursor.getString(_cursorIndexOfSellerContact);
      }
    }
    if (_cursorIndexOfHandedOverTotalOrderQuantity != -1) {
      _item.setHandedOverTotalOrderQuantity(cursor.getInt(_cursorIndexOfHandedOverTotalOrderQuantity));
    }
    if (_cursorIndexOfInboundedTotalOrderQuantity != -1) {
      _item.inboundedTotalOrderQuantity = cursor.getInt(_cursorIndexOfInboundedTotalOrderQuantity);
    }
    if (_cursorIndexOfTotalCash != -1) {
      _item.setTotalCash(cursor.getDouble(_cursorIndexOfTotalCash));
    }
    if (_cursorIndexOfTotalSettlement != -1) {
      _item.setTotalSettlement(cursor.getDouble(_cursorIndexOfTotalSettlement));
    }
    if (_cursorIndexOfPendingWeight != -1) {
      _item.pendingWeight = cursor.getDouble(_cursorIndexOfPendingWeight);
    }
    if (_cursorIndexOfPendingVolume != -1) {
      _item.pendingVolume = cursor.getDouble(_cursorIndexOfPendingVolume);
    }
    if (_cursorIndexOfPickupWeight != -1) {
      _item.pickupWeight = cursor.getDouble(_cursorIndexOfPickupWeight);
    }
    if (_cursorIndexOfPickupVolume != -1) {
      _item.pickupVolume = cursor.getDouble(_cursorIndexOfPickupVolume);
    }
    if (_cursorIndexOfTaskVersion != -1) {
      _item.setTaskVersion(cursor.getInt(_cursorIndexOfTaskVersion));
    }
    if (_cursorIndexOfPickupPointAddress != -1) {
      final String _tmp_11;
      if (cursor.isNull(_cursorIndexOfPickupPointAddress)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = cursor.getString(_cursorIndexOfPickupPointAddress);
      }
      _item.setPickupPointAddress(_tmp_11);
    }
    if (_cursorIndexOfCustomerCount != -1) {
      _item.setCustomerCount(cursor.getInt(_cursorIndexOfCustomerCount));
    }
    if (_cursorIndexOfTotalOrderQuantity != -1) {
      _item.totalOrderQuantity = cursor.getInt(_cursorIndexOfTotalOrderQuantity);
    }
    if (_cursorIndexOfHandedOverOrderQuantity != -1) {
      _item.handedOverOrderQuantity = cursor.getInt(_cursorIndexOfHandedOverOrderQuantity);
    }
    if (_cursorIndexOfTotalPaidAsfAmount != -1) {
      _item.totalPaidAsfAmount = cursor.getDouble(_cursorIndexOfTotalPaidAsfAmount);
    }
    if (_cursorIndexOfSpOpenHoursToday != -1) {
      final String _tmp_12;
      if (cursor.isNull(_cursorIndexOfSpOpenHoursToday)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = cursor.getString(_cursorIndexOfSpOpenHoursToday);
      }
      // The stored open-hours text is turned back into a list with stringToStringList, the
      // counterpart of stringListToString.
      _item.setTodaySpOpenHours(__generalTypeConverters.stringToStringList(_tmp_12));
    }
    if (_cursorIndexOfDisplayPreferredPickupTimeSlot != -1) {
      final String _tmp_13;
      if (cursor.isNull(_cursorIndexOfDisplayPreferredPickupTimeSlot)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = cursor.getString(_cursorIndexOfDisplayPreferredPickupTimeSlot);
      }
      _item.setPreferredPickupTimeSlot(_tmp_13);
    }
    if (_cursorIndexOfClosingTimeFlag != -1) {
      _item.setClosingTimeFlag(cursor.getInt(_cursorIndexOfClosingTimeFlag));
    }
    if (_cursorIndexOfOperatingTime != -1) {
      final String _tmp_14;
      if (cursor.isNull(_cursorIndexOfOperatingTime)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = cursor.getString(_cursorIndexOfOperatingTime);
      }
      // The operation_time column is turned back into an operating time object with
      // stringToPickupOperatingTime.
      _item.setOperatingTime(__generalTypeConverters.stringToPickupOperatingTime(_tmp_14));
    }
    if (_cursorIndexOfRouteSequence != -1) {
      _item.routeSequence = cursor.getInt(_cursorIndexOfRouteSequence);
    }
    if (_cursorIndexOfTripGroupNumber != -1) {
      _item.tripGroupNumber = cursor.getLong(_cursorIndexOfTripGroupNumber);
    }
    if (_cursorIndexOfTripId != -1) {
      _item.tripId = cursor.getInt(_cursorIndexOfTripId);
    }
    if (_cursorIndexOfStopSequence != -1) {
      _item.stopSequence = cursor.getLong(_cursorIndexOfStopSequence);
    }
    if (_cursorIndexOfTaskType != -1) {
      _item.taskType = cursor.getInt(_cursorIndexOfTaskType);
    }
    if (_cursorIndexOfAssignmentType != -1) {
      _item.setAssignmentType(cursor.getInt(_cursorIndexOfAssignmentType));
    }
    if (_cursorIndexOfEstArriveTime != -1) {
      _item.setEstArriveTime(cursor.getLong(_cursorIndexOfEstArriveTime));
    }
    if (_cursorIndexOfAsfInfoList != -1) {
      final String _tmp_15;
      if (cursor.isNull(_cursorIndexOfAsfInfoList)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = cursor.getString(_cursorIndexOfAsfInfoList);
      }
      // asfInfoList is rebuilt by stringToasfInfoList and assigned to the field directly, as it
      // was read from the field on write.
      _item.asfInfoList = __pickupDataConverter.stringToasfInfoList(_tmp_15);
    }
    if (_cursorIndexOfScreenVisibleTime != -1) {
      _item.setScreenVisibleTime(cursor.getLong(_cursorIndexOfScreenVisibleTime));
    }
    if (_cursorIndexOfPupGeoLat != -1) {
      _item.setPupGeoLat(cursor.getDouble(_cursorIndexOfPupGeoLat));
    }
    if (_cursorIndexOfPupGeoLng != -1) {
      _item.setPupGeoLng(cursor.getDouble(_cursorIndexOfPupGeoLng));
    }
    if (_cursorIndexOfStopAddress != -1) {
      final String _tmp_16;
      if (cursor.isNull(_cursorIndexOfStopAddress)) {
        _tmp_16 = null;
      } else {
        _tmp_16 = cursor.getString(_cursorIndexOfStopAddress);
      }
      _item.setStopAddress(_tmp_16);
    }
    if (_cursorIndexOfStopLat != -1) {
      _item.setStopLat(cursor.getDouble(_cursorIndexOfStopLat));
    }
    if (_cursorIndexOfStopLng != -1) {
      _item.setStopLng(cursor.getDouble(_cursorIndexOfStopLng));
    }
    if (_cursorIndexOfTripType != -1) {
      _item.tripType = cursor.getInt(_cursorIndexOfTripType);
    }
    if (_cursorIndexOfTripStopCount != -1) {
      _item.setTripStopCount(cursor.getInt(_cursorIndexOfTripStopCount));
    }
    if (_cursorIndexOfInHandoverProcess != -1) {
      final int _tmp_17;
      _tmp_17 = cursor.getInt(_cursorIndexOfInHandoverProcess);
      // Reads the handover flag with the same nonzero-is-true rule as the other boolean columns.
      _item.inHandoverProcess = _tmp_17 != 0;
    }
    if (_cursorIndexOfDoneTime != -1) {
      _item.doneTime = cursor.getLong(_cursorIndexOfDoneTime);
    }
    if (_cursorIndexOfTotalHandoverOrder != -1) {
      _item.totalHandoverOrder = cursor.getInt(_cursorIndexOfTotalHandoverOrder);
    }
    if (_cursorIndexOfTripPupCount != -1) {
      // trip_pickup_point_count is read as a long into tripPupCount, matching the bindLong used
      // for getTripPupCount on write.
      _item.tripPupCount = cursor.getLong(_cursorIndexOfTripPupCount);
    }
    // The bean is returned even when no known column was present; in that case it holds only
    // constructor defaults.
    return _item;
  }

  /**
   * Reports the type converters this DAO needs from the database; here the list is empty unless
   * the proxy supplies another.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Static method, so the proxy receives null as its target object; a supported result is cast
    // to List and returned.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, null, changeQuickRedirect, true, 21734, new Class[] {}, List.class);
    if (proxyResult.isSupported) {
      return List.class.cast(proxyResult.result);
    }
    return Collections.emptyList();
  }

  /**
   * Inserts one bean with OR ABORT semantics and returns the row id reported for the insert.
   */
  @Override
  public long insertInternal(final PickupTaskDetailBean info) {
    // A supported proxy result replaces the insert entirely, so no transaction is opened in that
    // case.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { info }, this, changeQuickRedirect, false, 21724, new Class[] { PickupTaskDetailBean.class }, Long.TYPE);
    if (proxyResult.isSupported) {
      return Long.class.cast(proxyResult.result);
    }
    // Room's check that this blocking call is not made from inside a suspending coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    long _result;
    // The insert runs inside its own transaction; if the caller already holds one, this one nests
    // inside it.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the bean through the OR ABORT binder and returns the new row's id;
      // a key conflict throws instead.
      _result = __insertionAdapterOfPickupTaskDetailBean.insertAndReturnId(info);
      // Marking success before returning lets endTransaction commit; on an exception this line is
      // skipped and the finally block rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the normal and the exception path, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Inserts a collection with OR ABORT semantics inside one transaction and returns one row id per
   * element.
   */
  @Override
  public long[] insertsInternal(final Collection<PickupTaskDetailBean> infos) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { infos }, this, changeQuickRedirect, false, 21725, new Class[] { Collection.class }, long[].class);
    if (proxyResult.isSupported) {
      return long[].class.cast(proxyResult.result);
    }
    __db.assertNotSuspendingTransaction();
    long[] _result;
    __db.beginTransaction();
    try {
      // Ids come back in the collection's iteration order; an empty collection gives an empty
      // array. If the second of three beans conflicts, the exception skips
      // setTransactionSuccessful and the first insert is rolled back too.
      _result = __insertionAdapterOfPickupTaskDetailBean.insertAndReturnIdsArray(infos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one bean and returns the row id reported for the write.
   */
  @Override
  public long insertOrReplaceInternal(final PickupTaskDetailBean info) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { info }, this, changeQuickRedirect, false, 21726, new Class[] { PickupTaskDetailBean.class }, Long.TYPE);
    if (proxyResult.isSupported) {
      return Long.class.cast(proxyResult.result);
    }
    __db.assertNotSuspendingTransaction();
    long _result;
    __db.beginTransaction();
    try {
      // Uses the OR REPLACE adapter, so a conflicting existing row is removed before the new one
      // is written.
      _result = __insertionAdapterOfPickupTaskDetailBean_1.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces a collection inside one transaction and returns one row id per element.
   */
  @Override
  public long[] insertOrReplacesInternal(final Collection<PickupTaskDetailBean> infos) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { infos }, this, changeQuickRedirect, false, 21727, new Class[] { Collection.class }, long[].class);
    if (proxyResult.isSupported) {
      return long[].class.cast(proxyResult.result);
    }
    __db.assertNotSuspendingTransaction();
    long[] _result;
    __db.beginTransaction();
    try {
      // Beans are written in iteration order, so when two elements share a task id the later one
      // is the row that remains.
      _result = __insertionAdapterOfPickupTaskDetailBean_1.insertAndReturnIdsArray(infos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the bean's task id and returns how many rows were removed, 0 or more.
   */
  @Override
  public int deleteInternal(final PickupTaskDetailBean info) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { info }, this, changeQuickRedirect, false, 21728, new Class[] { PickupTaskDetailBean.class }, Integer.TYPE);
    if (proxyResult.isSupported) {
      return Integer.class.cast(proxyResult.result);
    }
    __db.assertNotSuspendingTransaction();
    // Starts at 0 so the returned value is exactly the count reported by the adapter.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the task id into the DELETE and returns the number of affected rows; a task
      // id with no row gives 0.
      _total +=__deletionAdapterOfPickupTaskDetailBean.handle(info);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows for every bean in the collection within one transaction and returns the
   * summed count.
   */
  @Override
  public int deletesInternal(final Collection<PickupTaskDetailBean> infoList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { infoList }, this, changeQuickRedirect, false, 21729, new Class[] { Collection.class }, Integer.TYPE);
    if (proxyResult.isSupported) {
      return Integer.class.cast(proxyResult.result);
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per bean and adds up the counts. Two beans with the
      // same task id give 1, since the second finds nothing left.
      _total +=__deletionAdapterOfPickupTaskDetailBean.handleMultiple(infoList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row matching the bean's task id and returns how many rows changed, 0 when no row
   * has that id.
   */
  @Override
  public int updateInternal(final PickupTaskDetailBean info) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { info }, this, changeQuickRedirect, false, 21730, new Class[] { PickupTaskDetailBean.class }, Integer.TYPE);
    if (proxyResult.isSupported) {
      return Integer.class.cast(proxyResult.result);
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds all 76 placeholders from the bean and executes the UPDATE; the result is its
      // affected-row count.
      _total +=__updateAdapterOfPickupTaskDetailBean.handle(info);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every bean in the collection inside one transaction and returns the total of affected
   * rows.
   */
  @Override
  public int updatesInternal(final Collection<PickupTaskDetailBean> infoList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { infoList }, this, changeQuickRedirect, false, 21731, new Class[] { Collection.class }, Integer.TYPE);
    if (proxyResult.isSupported) {
      return Integer.class.cast(proxyResult.result);
    }
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Counts are summed per bean, so three beans of which one has no matching row give 2; any
      // exception rolls back all of them.
      _total +=__updateAdapterOfPickupTaskDetailBean.handleMultiple(infoList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built query whose first column of the first row holds a count, and returns that
   * value as an int.
   */
  @Override
  public int queryCountInternal(final SupportSQLiteQuery query) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { query }, this, changeQuickRedirect, false, 21733, new Class[] { SupportSQLiteQuery.class }, Integer.TYPE);
    if (proxyResult.isSupported) {
      return Integer.class.cast(proxyResult.result);
    }
    __db.assertNotSuspendingTransaction();
    // The caller's SupportSQLiteQuery is executed as given; no transaction is opened for this
    // read.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Only the first row is read; a query returning 7 in its first column yields 7, and any
      // further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // An empty result set gives 0 rather than an error.
        _result = 0;
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when reading the value throws.
      _cursor.close();
    }
  }

  /**
   * Runs a caller-built query and returns one bean per result row, in the order the cursor returns
   * them.
   */
  @Override
  public List<PickupTaskDetailBean> queryInternal(final SupportSQLiteQuery query) {
    // A supported proxy result is cast to a List and returned without touching the database.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { query }, this, changeQuickRedirect, false, 21732, new Class[] { SupportSQLiteQuery.class }, List.class);
    if (proxyResult.isSupported) {
      return List.class.cast(proxyResult.result);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is pre-sized to the cursor's row count; an empty result yields an empty list, not
      // null.
      final List<PickupTaskDetailBean> _result = new ArrayList<PickupTaskDetailBean>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0; a
      // three-row result produces three beans.
      while(_cursor.moveToNext()) {
        final PickupTaskDetailBean _item;
        // Column indexes are looked up again inside the converter for each row, so the query may
        // select any subset of the table's columns.
        _item = __entityCursorConverter_comShopeeSpxPickupBeanPickupTaskDetailBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on both the normal and the exception path, after all rows have been
      // copied into beans.
      _cursor.close();
    }
  }
}
