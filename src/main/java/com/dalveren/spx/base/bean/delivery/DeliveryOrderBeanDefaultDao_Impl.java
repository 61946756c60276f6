package com.dalveren.spx.base.bean.delivery;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `delivery_order` table of GeneralCacheDatabase, in the shape Room generates (the first commit has
 * GeneralCacheDatabase_Impl, which creates it, but not this class). Columns are bound in the order of the
 * table's CREATE statement; deletes and updates match rows by `delivery_order_id`.
 */
public final class DeliveryOrderBeanDefaultDao_Impl extends DeliveryOrderBean.DefaultDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<DeliveryOrderBean> __insertionAdapterOfDeliveryOrderBean;
  public final EntityInsertionAdapter<DeliveryOrderBean> __insertionAdapterOfDeliveryOrderBean_1;
  public final EntityDeletionOrUpdateAdapter<DeliveryOrderBean> __deletionAdapterOfDeliveryOrderBean;
  public final EntityDeletionOrUpdateAdapter<DeliveryOrderBean> __updateAdapterOfDeliveryOrderBean;
  public final GeneralTypeConverters __generalTypeConverters = new GeneralTypeConverters();

  public DeliveryOrderBeanDefaultDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfDeliveryOrderBean = new EntityInsertionAdapter<DeliveryOrderBean>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, DeliveryOrderBean item) {
        bindAll(statement, item);
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `delivery_order` (`delivery_order_id`,`delivery_order_type`,`delivery_order_group_id`,`quantity`,`sls_tracking_number`,`shopee_order_sn`,`delivery_order_status`,`order_type`,`order_account`,`driver_id`,`lowest_address_id`,`lowest_address_name`,`sort_code_name`,`district_id`,`pin_geo_lat`,`pin_geo_lng`,`recommend_receiver_geo_lat`,`recommend_receiver_geo_lng`,`seller_name`,`payment_method`,`cod_amount`,`receiver_name`,`receiver_phone`,`receiver_id`,`receiver_geo_lat`,`receiver_geo_lng`,`receiver_address`,`buyer_format_address`,`buyer_format_recommend_address`,`buyer_addr_tag`,`recommend_state`,`recommend_city`,`recommend_district`,`recommend_zipcode`,`recommend_town`,`recommend_street`,`recommend_building`,`route_sequence`,`origin_route_sequence`,`stop_sequence`,`recipient`,`show_video_flag`,`assigned_time`,`delivered_time`,`on_hold_reason`,`onhold_time`,`reschedule_time_start`,`reschedule_time_end`,`sku_name_list`,`sla_target_time`,`urgent_time`,`receiver_remark`,`buyer_zipcode`,`allow_leave_at_receptionist`,`delivery_instruction`,`station_name`,`asf_flag`,`shipping_fee`,`cod_info`,`shopeepay_info`,`assignment_task_id`,`transfer_info`,`buyer_alternative_contact`,`order_count`,`is_locker`,`locker_name`,`locker_address`,`locker_id`,`locker_status`,`locker_type`,`retrieved_time`,`chat_status`,`has_send_chat_msg`,`transfer_id`,`collect_address_flag`,`collect_address_type`,`sp_open_hours_today`,`sp_open_hours_next_week`,`delivery_window`,`buyer_tax_id`,`collect_transaction_id`,`collect_transaction_time`,`have_transaction_info`,`otp_code`,`is_check_otp_code`,`third_party_tracking_num`,`point_line_flag`,`last_recipient_name`,`forward_fee_need_pay`,`forward_fee`,`return_fee_need_pay`,`return_fee`,`delivery_instructions`,`is_cod_amount_change`,`navigation_address`,`delivery_order_tag`,`receiver_remark_info`,`final_geo_lat`,`final_geo_lng`,`exception_order_flag`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfDeliveryOrderBean_1 = new EntityInsertionAdapter<DeliveryOrderBean>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, DeliveryOrderBean item) {
        bindAll(statement, item);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `delivery_order` (`delivery_order_id`,`delivery_order_type`,`delivery_order_group_id`,`quantity`,`sls_tracking_number`,`shopee_order_sn`,`delivery_order_status`,`order_type`,`order_account`,`driver_id`,`lowest_address_id`,`lowest_address_name`,`sort_code_name`,`district_id`,`pin_geo_lat`,`pin_geo_lng`,`recommend_receiver_geo_lat`,`recommend_receiver_geo_lng`,`seller_name`,`payment_method`,`cod_amount`,`receiver_name`,`receiver_phone`,`receiver_id`,`receiver_geo_lat`,`receiver_geo_lng`,`receiver_address`,`buyer_format_address`,`buyer_format_recommend_address`,`buyer_addr_tag`,`recommend_state`,`recommend_city`,`recommend_district`,`recommend_zipcode`,`recommend_town`,`recommend_street`,`recommend_building`,`route_sequence`,`origin_route_sequence`,`stop_sequence`,`recipient`,`show_video_flag`,`assigned_time`,`delivered_time`,`on_hold_reason`,`onhold_time`,`reschedule_time_start`,`reschedule_time_end`,`sku_name_list`,`sla_target_time`,`urgent_time`,`receiver_remark`,`buyer_zipcode`,`allow_leave_at_receptionist`,`delivery_instruction`,`station_name`,`asf_flag`,`shipping_fee`,`cod_info`,`shopeepay_info`,`assignment_task_id`,`transfer_info`,`buyer_alternative_contact`,`order_count`,`is_locker`,`locker_name`,`locker_address`,`locker_id`,`locker_status`,`locker_type`,`retrieved_time`,`chat_status`,`has_send_chat_msg`,`transfer_id`,`collect_address_flag`,`collect_address_type`,`sp_open_hours_today`,`sp_open_hours_next_week`,`delivery_window`,`buyer_tax_id`,`collect_transaction_id`,`collect_transaction_time`,`have_transaction_info`,`otp_code`,`is_check_otp_code`,`third_party_tracking_num`,`point_line_flag`,`last_recipient_name`,`forward_fee_need_pay`,`forward_fee`,`return_fee_need_pay`,`return_fee`,`delivery_instructions`,`is_cod_amount_change`,`navigation_address`,`delivery_order_tag`,`receiver_remark_info`,`final_geo_lat`,`final_geo_lng`,`exception_order_flag`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfDeliveryOrderBean = new EntityDeletionOrUpdateAdapter<DeliveryOrderBean>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, DeliveryOrderBean item) {
          if (item.deliveryOrderId == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, item.deliveryOrderId);
          }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `delivery_order` WHERE `delivery_order_id` = ?";
      }
    };
    this.__updateAdapterOfDeliveryOrderBean = new EntityDeletionOrUpdateAdapter<DeliveryOrderBean>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, DeliveryOrderBean item) {
        bindAll(statement, item);
          if (item.deliveryOrderId == null) {
            statement.bindNull(102);
          } else {
            statement.bindString(102, item.deliveryOrderId);
          }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `delivery_order` SET `delivery_order_id` = ?,`delivery_order_type` = ?,`delivery_order_group_id` = ?,`quantity` = ?,`sls_tracking_number` = ?,`shopee_order_sn` = ?,`delivery_order_status` = ?,`order_type` = ?,`order_account` = ?,`driver_id` = ?,`lowest_address_id` = ?,`lowest_address_name` = ?,`sort_code_name` = ?,`district_id` = ?,`pin_geo_lat` = ?,`pin_geo_lng` = ?,`recommend_receiver_geo_lat` = ?,`recommend_receiver_geo_lng` = ?,`seller_name` = ?,`payment_method` = ?,`cod_amount` = ?,`receiver_name` = ?,`receiver_phone` = ?,`receiver_id` = ?,`receiver_geo_lat` = ?,`receiver_geo_lng` = ?,`receiver_address` = ?,`buyer_format_address` = ?,`buyer_format_recommend_address` = ?,`buyer_addr_tag` = ?,`recommend_state` = ?,`recommend_city` = ?,`recommend_district` = ?,`recommend_zipcode` = ?,`recommend_town` = ?,`recommend_street` = ?,`recommend_building` = ?,`route_sequence` = ?,`origin_route_sequence` = ?,`stop_sequence` = ?,`recipient` = ?,`show_video_flag` = ?,`assigned_time` = ?,`delivered_time` = ?,`on_hold_reason` = ?,`onhold_time` = ?,`reschedule_time_start` = ?,`reschedule_time_end` = ?,`sku_name_list` = ?,`sla_target_time` = ?,`urgent_time` = ?,`receiver_remark` = ?,`buyer_zipcode` = ?,`allow_leave_at_receptionist` = ?,`delivery_instruction` = ?,`station_name` = ?,`asf_flag` = ?,`shipping_fee` = ?,`cod_info` = ?,`shopeepay_info` = ?,`assignment_task_id` = ?,`transfer_info` = ?,`buyer_alternative_contact` = ?,`order_count` = ?,`is_locker` = ?,`locker_name` = ?,`locker_address` = ?,`locker_id` = ?,`locker_status` = ?,`locker_type` = ?,`retrieved_time` = ?,`chat_status` = ?,`has_send_chat_msg` = ?,`transfer_id` = ?,`collect_address_flag` = ?,`collect_address_type` = ?,`sp_open_hours_today` = ?,`sp_open_hours_next_week` = ?,`delivery_window` = ?,`buyer_tax_id` = ?,`collect_transaction_id` = ?,`collect_transaction_time` = ?,`have_transaction_info` = ?,`otp_code` = ?,`is_check_otp_code` = ?,`third_party_tracking_num` = ?,`point_line_flag` = ?,`last_recipient_name` = ?,`forward_fee_need_pay` = ?,`forward_fee` = ?,`return_fee_need_pay` = ?,`return_fee` = ?,`delivery_instructions` = ?,`is_cod_amount_change` = ?,`navigation_address` = ?,`delivery_order_tag` = ?,`receiver_remark_info` = ?,`final_geo_lat` = ?,`final_geo_lng` = ?,`exception_order_flag` = ?,`visibility` = ? WHERE `delivery_order_id` = ?";
      }
    };
  }

  /** Binds every column, 1-based, in the order of the column lists above. */
  private void bindAll(SupportSQLiteStatement statement, DeliveryOrderBean item) {
    if (item.deliveryOrderId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, item.deliveryOrderId);
    }
    statement.bindLong(2, item.deliveryOrderType);
    if (item.groupId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, item.groupId);
    }
    statement.bindLong(4, item.quantity);
    if (item.slsTrackingNumber == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, item.slsTrackingNumber);
    }
    if (item.shopeeOrderSn == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, item.shopeeOrderSn);
    }
    statement.bindLong(7, item.status);
    statement.bindLong(8, item.orderType);
    statement.bindLong(9, item.orderAccount);
    if (item.driverId == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, item.driverId);
    }
    statement.bindLong(11, item.lowestAddressId);
    if (item.lowestAddressName == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, item.lowestAddressName);
    }
    if (item.sortCodeName == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, item.sortCodeName);
    }
    statement.bindLong(14, item.sortCodeId);
    statement.bindDouble(15, item.pinGeoLat);
    statement.bindDouble(16, item.pinGeoLng);
    statement.bindDouble(17, item.recommendReceiverGeoLat);
    statement.bindDouble(18, item.recommendReceiverGeoLng);
    if (item.sellerName == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, item.sellerName);
    }
    if (item.paymentMethod == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, item.paymentMethod);
    }
    statement.bindDouble(21, item.codAmount);
    if (item.receiverName == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, item.receiverName);
    }
    if (item.receiverPhone == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, item.receiverPhone);
    }
    if (item.receiverId == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, item.receiverId);
    }
    statement.bindDouble(25, item.receiverLatitude);
    statement.bindDouble(26, item.receiverLongitude);
    if (item.receiverAddress == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, item.receiverAddress);
    }
    if (item.buyerFormatAddress == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, item.buyerFormatAddress);
    }
    if (item.buyerRecommendAddress == null) {
      statement.bindNull(29);
    } else {
      statement.bindString(29, item.buyerRecommendAddress);
    }
    statement.bindLong(30, item.buyerAddressTag);
    if (item.recommendState == null) {
      statement.bindNull(31);
    } else {
      statement.bindString(31, item.recommendState);
    }
    if (item.recommendCity == null) {
      statement.bindNull(32);
    } else {
      statement.bindString(32, item.recommendCity);
    }
    if (item.recommendDistrict == null) {
      statement.bindNull(33);
    } else {
      statement.bindString(33, item.recommendDistrict);
    }
    if (item.recommendZipCode == null) {
      statement.bindNull(34);
    } else {
      statement.bindString(34, item.recommendZipCode);
    }
    if (item.recommendTown == null) {
      statement.bindNull(35);
    } else {
      statement.bindString(35, item.recommendTown);
    }
    if (item.recommendStreet == null) {
      statement.bindNull(36);
    } else {
      statement.bindString(36, item.recommendStreet);
    }
    if (item.recommendBuilding == null) {
      statement.bindNull(37);
    } else {
      statement.bindString(37, item.recommendBuilding);
    }
    statement.bindLong(38, item.routeSequence);
    statement.bindLong(39, item.originRouteSequence);
    statement.bindLong(40, item.stopSequence);
    final String _recipient = item.recipient == null ? null : __generalTypeConverters.recipientBeanToString(item.recipient);
    if (_recipient == null) {
      statement.bindNull(41);
    } else {
      statement.bindString(41, _recipient);
    }
    statement.bindLong(42, item.showVideoFlag ? 1 : 0);
    statement.bindLong(43, item.assignedTime);
    statement.bindLong(44, item.deliveredTime);
    statement.bindLong(45, item.onHoldReason);
    statement.bindLong(46, item.onHoldTime);
    statement.bindLong(47, item.rescheduleTimeStart);
    statement.bindLong(48, item.rescheduleTimeEnd);
    if (item.skuNameList == null) {
      statement.bindNull(49);
    } else {
      statement.bindString(49, item.skuNameList);
    }
    statement.bindLong(50, item.slaTargetTime);
    statement.bindLong(51, item.urgentTime);
    if (item.receiverRemark == null) {
      statement.bindNull(52);
    } else {
      statement.bindString(52, item.receiverRemark);
    }
    if (item.buyerZipcode == null) {
      statement.bindNull(53);
    } else {
      statement.bindString(53, item.buyerZipcode);
    }
    statement.bindLong(54, item.allowLeaveAtReceptionist);
    if (item.deliveryInstruction == null) {
      statement.bindNull(55);
    } else {
      statement.bindString(55, item.deliveryInstruction);
    }
    if (item.stationName == null) {
      statement.bindNull(56);
    } else {
      statement.bindString(56, item.stationName);
    }
    statement.bindLong(57, item.asfFlag);
    final String _shippingFeeBean = item.shippingFeeBean == null ? null : __generalTypeConverters.shippingFeeBeanToString(item.shippingFeeBean);
    if (_shippingFeeBean == null) {
      statement.bindNull(58);
    } else {
      statement.bindString(58, _shippingFeeBean);
    }
    final String _codInfo = item.codInfo == null ? null : __generalTypeConverters.codOrderBeanToString(item.codInfo);
    if (_codInfo == null) {
      statement.bindNull(59);
    } else {
      statement.bindString(59, _codInfo);
    }
    final String _shopeepayInfo = item.shopeepayInfo == null ? null : __generalTypeConverters.paymentStatusBeanToString(item.shopeepayInfo);
    if (_shopeepayInfo == null) {
      statement.bindNull(60);
    } else {
      statement.bindString(60, _shopeepayInfo);
    }
    if (item.assignmentTaskId == null) {
      statement.bindNull(61);
    } else {
      statement.bindString(61, item.assignmentTaskId);
    }
    final String _transferInfo = item.transferInfo == null ? null : __generalTypeConverters.transferInfoToString(item.transferInfo);
    if (_transferInfo == null) {
      statement.bindNull(62);
    } else {
      statement.bindString(62, _transferInfo);
    }
    if (item.buyerAlternativeContact == null) {
      statement.bindNull(63);
    } else {
      statement.bindString(63, item.buyerAlternativeContact);
    }
    statement.bindLong(64, item.orderCount);
    statement.bindLong(65, item.isLockerOrder);
    if (item.lockerName == null) {
      statement.bindNull(66);
    } else {
      statement.bindString(66, item.lockerName);
    }
    if (item.lockerAddress == null) {
      statement.bindNull(67);
    } else {
      statement.bindString(67, item.lockerAddress);
    }
    if (item.lockerId == null) {
      statement.bindNull(68);
    } else {
      statement.bindString(68, item.lockerId);
    }
    statement.bindLong(69, item.lockerStatus);
    statement.bindLong(70, item.lockerType);
    statement.bindLong(71, item.retrieveTime);
    statement.bindLong(72, item.chatStatus);
    statement.bindLong(73, item.hasSendChatMsg ? 1 : 0);
    if (item.transferId == null) {
      statement.bindNull(74);
    } else {
      statement.bindString(74, item.transferId);
    }
    statement.bindLong(75, item.collectAddressFlag);
    if (item.collectAddressType == null) {
      statement.bindNull(76);
    } else {
      statement.bindString(76, item.collectAddressType);
    }
    final String _todaySpOpenHours = item.todaySpOpenHours == null ? null : __generalTypeConverters.stringListToString(item.todaySpOpenHours);
    if (_todaySpOpenHours == null) {
      statement.bindNull(77);
    } else {
      statement.bindString(77, _todaySpOpenHours);
    }
    final String _nextWeekSpOpenHours = item.nextWeekSpOpenHours == null ? null : __generalTypeConverters.mapWithListToString(item.nextWeekSpOpenHours);
    if (_nextWeekSpOpenHours == null) {
      statement.bindNull(78);
    } else {
      statement.bindString(78, _nextWeekSpOpenHours);
    }
    if (item.deliveryWindow == null) {
      statement.bindNull(79);
    } else {
      statement.bindString(79, item.deliveryWindow);
    }
    if (item.buyerTaxId == null) {
      statement.bindNull(80);
    } else {
      statement.bindString(80, item.buyerTaxId);
    }
    if (item.collectTransactionId == null) {
      statement.bindNull(81);
    } else {
      statement.bindString(81, item.collectTransactionId);
    }
    statement.bindLong(82, item.collectTransactionTime);
    statement.bindLong(83, item.haveTransactionInfo ? 1 : 0);
    if (item.otpCode == null) {
      statement.bindNull(84);
    } else {
      statement.bindString(84, item.otpCode);
    }
    statement.bindLong(85, item.isCheckOtp ? 1 : 0);
    if (item.thirdPartyTrackingNum == null) {
      statement.bindNull(86);
    } else {
      statement.bindString(86, item.thirdPartyTrackingNum);
    }
    statement.bindLong(87, item.pointLineFlag);
    if (item.lastRecipientName == null) {
      statement.bindNull(88);
    } else {
      statement.bindString(88, item.lastRecipientName);
    }
    statement.bindLong(89, item.forwardFeeNeedPay ? 1 : 0);
    statement.bindDouble(90, item.forwardFee);
    statement.bindLong(91, item.returnFeeNeedPay ? 1 : 0);
    statement.bindDouble(92, item.returnFee);
    final String _mInstructionsBean = item.mInstructionsBean == null ? null : __generalTypeConverters.deliveryInstructionsBeanToString(item.mInstructionsBean);
    if (_mInstructionsBean == null) {
      statement.bindNull(93);
    } else {
      statement.bindString(93, _mInstructionsBean);
    }
    statement.bindLong(94, item.isCodAmountChange ? 1 : 0);
    if (item.navigationAddress == null) {
      statement.bindNull(95);
    } else {
      statement.bindString(95, item.navigationAddress);
    }
    final String _deliveryOrderTag = item.deliveryOrderTag == null ? null : __generalTypeConverters.deliveryOrderTagToString(item.deliveryOrderTag);
    if (_deliveryOrderTag == null) {
      statement.bindNull(96);
    } else {
      statement.bindString(96, _deliveryOrderTag);
    }
    final String _mReceiverRemarkInfo = item.mReceiverRemarkInfo == null ? null : __generalTypeConverters.receiverRemarkInfoToString(item.mReceiverRemarkInfo);
    if (_mReceiverRemarkInfo == null) {
      statement.bindNull(97);
    } else {
      statement.bindString(97, _mReceiverRemarkInfo);
    }
    statement.bindDouble(98, item.finalGeoLat);
    statement.bindDouble(99, item.finalGeoLng);
    statement.bindLong(100, item.exceptionOrderFlag ? 1 : 0);
    statement.bindLong(101, item.visibility);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** A row of the cursor as an entity; a column the query did not select keeps the entity's default. */
  private DeliveryOrderBean __entityCursorConverter(Cursor cursor) {
    final DeliveryOrderBean entity = new DeliveryOrderBean();
    int i;
    i = cursor.getColumnIndex("delivery_order_id");
    if (i != -1) {
      entity.deliveryOrderId = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("delivery_order_type");
    if (i != -1) {
      entity.deliveryOrderType = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("delivery_order_group_id");
    if (i != -1) {
      entity.groupId = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("quantity");
    if (i != -1) {
      entity.quantity = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("sls_tracking_number");
    if (i != -1) {
      entity.slsTrackingNumber = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("shopee_order_sn");
    if (i != -1) {
      entity.shopeeOrderSn = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("delivery_order_status");
    if (i != -1) {
      entity.status = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("order_type");
    if (i != -1) {
      entity.orderType = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("order_account");
    if (i != -1) {
      entity.orderAccount = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("driver_id");
    if (i != -1) {
      entity.driverId = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("lowest_address_id");
    if (i != -1) {
      entity.lowestAddressId = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("lowest_address_name");
    if (i != -1) {
      entity.lowestAddressName = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("sort_code_name");
    if (i != -1) {
      entity.sortCodeName = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("district_id");
    if (i != -1) {
      entity.sortCodeId = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("pin_geo_lat");
    if (i != -1) {
      entity.pinGeoLat = cursor.getDouble(i);
    }
    i = cursor.getColumnIndex("pin_geo_lng");
    if (i != -1) {
      entity.pinGeoLng = cursor.getDouble(i);
    }
    i = cursor.getColumnIndex("recommend_receiver_geo_lat");
    if (i != -1) {
      entity.recommendReceiverGeoLat = cursor.getDouble(i);
    }
    i = cursor.getColumnIndex("recommend_receiver_geo_lng");
    if (i != -1) {
      entity.recommendReceiverGeoLng = cursor.getDouble(i);
    }
    i = cursor.getColumnIndex("seller_name");
    if (i != -1) {
      entity.sellerName = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("payment_method");
    if (i != -1) {
      entity.paymentMethod = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("cod_amount");
    if (i != -1) {
      entity.codAmount = cursor.getDouble(i);
    }
    i = cursor.getColumnIndex("receiver_name");
    if (i != -1) {
      entity.receiverName = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("receiver_phone");
    if (i != -1) {
      entity.receiverPhone = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("receiver_id");
    if (i != -1) {
      entity.receiverId = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("receiver_geo_lat");
    if (i != -1) {
      entity.receiverLatitude = cursor.getDouble(i);
    }
    i = cursor.getColumnIndex("receiver_geo_lng");
    if (i != -1) {
      entity.receiverLongitude = cursor.getDouble(i);
    }
    i = cursor.getColumnIndex("receiver_address");
    if (i != -1) {
      entity.receiverAddress = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("buyer_format_address");
    if (i != -1) {
      entity.buyerFormatAddress = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("buyer_format_recommend_address");
    if (i != -1) {
      entity.buyerRecommendAddress = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("buyer_addr_tag");
    if (i != -1) {
      entity.buyerAddressTag = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("recommend_state");
    if (i != -1) {
      entity.recommendState = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("recommend_city");
    if (i != -1) {
      entity.recommendCity = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("recommend_district");
    if (i != -1) {
      entity.recommendDistrict = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("recommend_zipcode");
    if (i != -1) {
      entity.recommendZipCode = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("recommend_town");
    if (i != -1) {
      entity.recommendTown = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("recommend_street");
    if (i != -1) {
      entity.recommendStreet = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("recommend_building");
    if (i != -1) {
      entity.recommendBuilding = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("route_sequence");
    if (i != -1) {
      entity.routeSequence = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("origin_route_sequence");
    if (i != -1) {
      entity.originRouteSequence = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("stop_sequence");
    if (i != -1) {
      entity.stopSequence = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("recipient");
    if (i != -1) {
      entity.recipient = __generalTypeConverters.stringToRecipientBean(cursor.isNull(i) ? null : cursor.getString(i));
    }
    i = cursor.getColumnIndex("show_video_flag");
    if (i != -1) {
      entity.showVideoFlag = cursor.getInt(i) != 0;
    }
    i = cursor.getColumnIndex("assigned_time");
    if (i != -1) {
      entity.assignedTime = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("delivered_time");
    if (i != -1) {
      entity.deliveredTime = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("on_hold_reason");
    if (i != -1) {
      entity.onHoldReason = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("onhold_time");
    if (i != -1) {
      entity.onHoldTime = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("reschedule_time_start");
    if (i != -1) {
      entity.rescheduleTimeStart = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("reschedule_time_end");
    if (i != -1) {
      entity.rescheduleTimeEnd = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("sku_name_list");
    if (i != -1) {
      entity.skuNameList = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("sla_target_time");
    if (i != -1) {
      entity.slaTargetTime = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("urgent_time");
    if (i != -1) {
      entity.urgentTime = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("receiver_remark");
    if (i != -1) {
      entity.receiverRemark = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("buyer_zipcode");
    if (i != -1) {
      entity.buyerZipcode = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("allow_leave_at_receptionist");
    if (i != -1) {
      entity.allowLeaveAtReceptionist = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("delivery_instruction");
    if (i != -1) {
      entity.deliveryInstruction = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("station_name");
    if (i != -1) {
      entity.stationName = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("asf_flag");
    if (i != -1) {
      entity.asfFlag = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("shipping_fee");
    if (i != -1) {
      entity.shippingFeeBean = __generalTypeConverters.stringToShippingFeeBean(cursor.isNull(i) ? null : cursor.getString(i));
    }
    i = cursor.getColumnIndex("cod_info");
    if (i != -1) {
      entity.codInfo = __generalTypeConverters.stringToCodOrderBean(cursor.isNull(i) ? null : cursor.getString(i));
    }
    i = cursor.getColumnIndex("shopeepay_info");
    if (i != -1) {
      entity.shopeepayInfo = __generalTypeConverters.stringToPaymentStatusBean(cursor.isNull(i) ? null : cursor.getString(i));
    }
    i = cursor.getColumnIndex("assignment_task_id");
    if (i != -1) {
      entity.assignmentTaskId = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("transfer_info");
    if (i != -1) {
      entity.transferInfo = __generalTypeConverters.stringToTransferInfo(cursor.isNull(i) ? null : cursor.getString(i));
    }
    i = cursor.getColumnIndex("buyer_alternative_contact");
    if (i != -1) {
      entity.buyerAlternativeContact = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("order_count");
    if (i != -1) {
      entity.orderCount = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("is_locker");
    if (i != -1) {
      entity.isLockerOrder = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("locker_name");
    if (i != -1) {
      entity.lockerName = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("locker_address");
    if (i != -1) {
      entity.lockerAddress = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("locker_id");
    if (i != -1) {
      entity.lockerId = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("locker_status");
    if (i != -1) {
      entity.lockerStatus = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("locker_type");
    if (i != -1) {
      entity.lockerType = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("retrieved_time");
    if (i != -1) {
      entity.retrieveTime = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("chat_status");
    if (i != -1) {
      entity.chatStatus = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("has_send_chat_msg");
    if (i != -1) {
      entity.hasSendChatMsg = cursor.getInt(i) != 0;
    }
    i = cursor.getColumnIndex("transfer_id");
    if (i != -1) {
      entity.transferId = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("collect_address_flag");
    if (i != -1) {
      entity.collectAddressFlag = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("collect_address_type");
    if (i != -1) {
      entity.collectAddressType = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("sp_open_hours_today");
    if (i != -1) {
      entity.todaySpOpenHours = __generalTypeConverters.stringToStringList(cursor.isNull(i) ? null : cursor.getString(i));
    }
    i = cursor.getColumnIndex("sp_open_hours_next_week");
    if (i != -1) {
      entity.nextWeekSpOpenHours = __generalTypeConverters.stringToMapWithList(cursor.isNull(i) ? null : cursor.getString(i));
    }
    i = cursor.getColumnIndex("delivery_window");
    if (i != -1) {
      entity.deliveryWindow = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("buyer_tax_id");
    if (i != -1) {
      entity.buyerTaxId = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("collect_transaction_id");
    if (i != -1) {
      entity.collectTransactionId = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("collect_transaction_time");
    if (i != -1) {
      entity.collectTransactionTime = cursor.getLong(i);
    }
    i = cursor.getColumnIndex("have_transaction_info");
    if (i != -1) {
      entity.haveTransactionInfo = cursor.getInt(i) != 0;
    }
    i = cursor.getColumnIndex("otp_code");
    if (i != -1) {
      entity.otpCode = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("is_check_otp_code");
    if (i != -1) {
      entity.isCheckOtp = cursor.getInt(i) != 0;
    }
    i = cursor.getColumnIndex("third_party_tracking_num");
    if (i != -1) {
      entity.thirdPartyTrackingNum = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("point_line_flag");
    if (i != -1) {
      entity.pointLineFlag = cursor.getInt(i);
    }
    i = cursor.getColumnIndex("last_recipient_name");
    if (i != -1) {
      entity.lastRecipientName = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("forward_fee_need_pay");
    if (i != -1) {
      entity.forwardFeeNeedPay = cursor.getInt(i) != 0;
    }
    i = cursor.getColumnIndex("forward_fee");
    if (i != -1) {
      entity.forwardFee = cursor.getDouble(i);
    }
    i = cursor.getColumnIndex("return_fee_need_pay");
    if (i != -1) {
      entity.returnFeeNeedPay = cursor.getInt(i) != 0;
    }
    i = cursor.getColumnIndex("return_fee");
    if (i != -1) {
      entity.returnFee = cursor.getDouble(i);
    }
    i = cursor.getColumnIndex("delivery_instructions");
    if (i != -1) {
      entity.mInstructionsBean = __generalTypeConverters.stringToDeliveryInstructionsBean(cursor.isNull(i) ? null : cursor.getString(i));
    }
    i = cursor.getColumnIndex("is_cod_amount_change");
    if (i != -1) {
      entity.isCodAmountChange = cursor.getInt(i) != 0;
    }
    i = cursor.getColumnIndex("navigation_address");
    if (i != -1) {
      entity.navigationAddress = cursor.isNull(i) ? null : cursor.getString(i);
    }
    i = cursor.getColumnIndex("delivery_order_tag");
    if (i != -1) {
      entity.deliveryOrderTag = __generalTypeConverters.stringToDeliveryOrderTag(cursor.isNull(i) ? null : cursor.getString(i));
    }
    i = cursor.getColumnIndex("receiver_remark_info");
    if (i != -1) {
      entity.mReceiverRemarkInfo = __generalTypeConverters.stringToReceiverRemarkInfo(cursor.isNull(i) ? null : cursor.getString(i));
    }
    i = cursor.getColumnIndex("final_geo_lat");
    if (i != -1) {
      entity.finalGeoLat = cursor.getDouble(i);
    }
    i = cursor.getColumnIndex("final_geo_lng");
    if (i != -1) {
      entity.finalGeoLng = cursor.getDouble(i);
    }
    i = cursor.getColumnIndex("exception_order_flag");
    if (i != -1) {
      entity.exceptionOrderFlag = cursor.getInt(i) != 0;
    }
    i = cursor.getColumnIndex("visibility");
    if (i != -1) {
      entity.visibility = cursor.getInt(i);
    }
    return entity;
  }

  @Override
  public long insertInternal(DeliveryOrderBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long result = __insertionAdapterOfDeliveryOrderBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertsInternal(Collection<DeliveryOrderBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] result = __insertionAdapterOfDeliveryOrderBean.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceInternal(DeliveryOrderBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long result = __insertionAdapterOfDeliveryOrderBean_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrReplacesInternal(Collection<DeliveryOrderBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] result = __insertionAdapterOfDeliveryOrderBean_1.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteInternal(DeliveryOrderBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int total = __deletionAdapterOfDeliveryOrderBean.handle(item);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletesInternal(Collection<DeliveryOrderBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int total = __deletionAdapterOfDeliveryOrderBean.handleMultiple(items);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateInternal(DeliveryOrderBean item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int total = __updateAdapterOfDeliveryOrderBean.handle(item);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatesInternal(Collection<DeliveryOrderBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int total = __updateAdapterOfDeliveryOrderBean.handleMultiple(items);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeliveryOrderBean> queryInternal(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      List<DeliveryOrderBean> result = new ArrayList<DeliveryOrderBean>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(__entityCursorConverter(cursor));
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public int queryCountInternal(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
    }
  }
}
