/*
 * Holds one delivery order as a single object: Gson fills it from server JSON through
 * @SerializedName, and Room stores it as a row of the delivery_order table through @ColumnInfo,
 * with GeneralTypeConverters handling the nested bean, list and map fields. Fields marked @Ignore,
 * and the columns that have no @SerializedName, hold local state such as recommended-stop
 * placement, contact and failure results and transaction details. Most derived getters build on
 * isReturnOrder and on the fee helpers getForwardShippingFee and getTotalShippingFee, and the
 * Context-taking methods format those amounts into string resources. Many methods first call
 * PatchProxy.proxy and return its result when isSupported is set, running their own body
 * otherwise. The nested DefaultDao gives Room a data access type for this entity.
 */
package com.dalveren.spx.base.bean.delivery;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.base.bean.pay.PaymentStatusBean;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.diff.countryexternal.IExternalAppDiff;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.utils.FormatUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@Entity(tableName = "delivery_order")
@TypeConverters(GeneralTypeConverters.class)
public class DeliveryOrderBean extends ExpressDisplayBean implements DeliveryUniqueInfo , Serializable, GeneralCacheEntity {
    /**
     * Static hook passed as the redirect argument to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Names the primary-key column used on deliveryOrderId; queries that look an order up by key
     * should use this constant so they stay in step with the annotation.
     */
    public static final String COLUMN_PRIMARY_KEY = "delivery_order_id";
    public static final String COLUMN_GROUP_ID = "delivery_order_group_id";
    public static final String COLUMN_DRIVER_ID = "driver_id";
    public static final String COLUMN_STATUS = "delivery_order_status";
    /**
     * Despite its name, this is the column that holds sortCodeId; the JSON key for the same value
     * is sort_code_id.
     */
    public static final String COLUMN_DISTRICT_ID = "district_id";
    public static final String COLUMN_RECEIVER_PHONE = "receiver_phone";
    public static final String COLUMN_RECEIVER_NAME = "receiver_name";
    public static final String COLUMN_RECEIVER_ADDRESS = "receiver_address";
    /**
     * Column of deliveryOrderType, the value that isReturnOrder and isSpOrder test. The separate
     * orderType field is stored under order_type.
     */
    public static final String COLUMN_ORDER_TYPE = "delivery_order_type";

    /**
     * Primary key of the row. It starts as "" and the no-arg constructor sets "" again, so a
     * freshly built bean carries a non-null key before any setter runs. getTrackingNumber,
     * getShipmentId and getOrderId all return this value.
     */
    @NonNull
    @SerializedName("delivery_order_id")
    @ColumnInfo(name = COLUMN_PRIMARY_KEY)
    @PrimaryKey
    public String deliveryOrderId = "";

    @SerializedName("delivery_order_group_id")
    @ColumnInfo(name = COLUMN_GROUP_ID)
    public String groupId;

    /**
     * Drives the order-kind checks: isReturnOrder accepts 4, 5 and 6, and isSpOrder accepts 2, 3,
     * 5 and 6, so a type of 5 or 6 counts as both and 4 counts only as a return.
     */
    @SerializedName("delivery_order_type")
    @ColumnInfo(name = COLUMN_ORDER_TYPE)
    public int deliveryOrderType;

    @SerializedName("sls_tracking_number")
    @ColumnInfo(name = "sls_tracking_number")
    public String slsTrackingNumber;

    /**
     * Plain order status with no checks in this class; toString prints it.
     */
    @SerializedName("delivery_order_status")
    @ColumnInfo(name = COLUMN_STATUS)
    public int status;

    @ColumnInfo(name = "order_account")
    @SerializedName("order_account")
    public int orderAccount;

    @SerializedName("driver_id")
    @ColumnInfo(name = "driver_id")
    public String driverId;

    /**
     * The JSON key "orders" fills this count, while the column is named order_count.
     */
    @SerializedName("orders")
    @ColumnInfo(name = "order_count")
    public int orderCount;

    @SerializedName("receiver_name")
    @ColumnInfo(name = "receiver_name")
    public String receiverName;

    @SerializedName("receiver_phone")
    @ColumnInfo(name = "receiver_phone")
    public String receiverPhone;

    @SerializedName(value = "receiver_address")
    @ColumnInfo(name = "receiver_address")
    public String receiverAddress;

    @SerializedName(value = "buyer_addr_tag")
    @ColumnInfo(name = "buyer_addr_tag")
    public int buyerAddressTag;

    @SerializedName("buyer_zipcode")
    @ColumnInfo(name = "buyer_zipcode")
    public String buyerZipcode;

    @SerializedName("buyer_alternative_contact")
    @ColumnInfo(name = "buyer_alternative_contact")
    public String buyerAlternativeContact;

    /**
     * Receiver coordinates. getFinalGeoLat and getFinalGeoLng fall back to this pair when the
     * final pair is not a valid coordinate.
     */
    @SerializedName("receiver_geo_lat")
    @ColumnInfo(name = "receiver_geo_lat")
    public double receiverLatitude;

    @SerializedName("receiver_geo_lng")
    @ColumnInfo(name = "receiver_geo_lng")
    public double receiverLongitude;

    @SerializedName("recommend_state")
    @ColumnInfo(name = "recommend_state")
    public String recommendState;

    @SerializedName("recommend_zipcode")
    @ColumnInfo(name = "recommend_zipcode")
    public String recommendZipCode;

    @SerializedName("recommend_town")
    @ColumnInfo(name = "recommend_town")
    public String recommendTown;

    @SerializedName("recommend_district")
    @ColumnInfo(name = "recommend_district")
    public String recommendDistrict;

    @SerializedName("recommend_building")
    @ColumnInfo(name = "recommend_building")
    public String recommendBuilding;

    @SerializedName("recommend_city")
    @ColumnInfo(name = "recommend_city")
    public String recommendCity;

    @SerializedName("recommend_street")
    @ColumnInfo(name = "recommend_street")
    public String recommendStreet;

    /**
     * Recommended coordinates are stored and exposed through getters only; no derived method here
     * reads them.
     */
    @SerializedName("recommend_receiver_geo_lat")
    @ColumnInfo(name = "recommend_receiver_geo_lat")
    public double recommendReceiverGeoLat;

    @SerializedName("recommend_receiver_geo_lng")
    @ColumnInfo(name = "recommend_receiver_geo_lng")
    public double recommendReceiverGeoLng;

    @SerializedName("pin_geo_lat")
    @ColumnInfo(name = "pin_geo_lat")
    public double pinGeoLat;

    @SerializedName("pin_geo_lng")
    @ColumnInfo(name = "pin_geo_lng")
    public double pinGeoLng;

    /**
     * Final coordinates, read only through getFinalGeoLat and getFinalGeoLng, which test this lat
     * and lng together with LocationUtils.isValidCoordinate.
     */
    @SerializedName("final_geo_lat")
    @ColumnInfo(name = "final_geo_lat")
    public double finalGeoLat;

    @SerializedName("final_geo_lng")
    @ColumnInfo(name = "final_geo_lng")
    public double finalGeoLng;

    @SerializedName("buyer_tax_id")
    @ColumnInfo(name = "buyer_tax_id")
    public String buyerTaxId;

    /**
     * Every COD-related amount in this class is gated on StringListUtils.isCod(paymentMethod); if
     * it returns false, codAmount is treated as 0.
     */
    @SerializedName("payment_method")
    @ColumnInfo(name = "payment_method")
    public String paymentMethod;

    /**
     * Raw COD amount. getTotalShippingFee, getDetailCodAmount and getDetailShippingFee use it only
     * when paymentMethod passes StringListUtils.isCod.
     */
    @SerializedName("cod_amount")
    @ColumnInfo(name = "cod_amount")
    public double codAmount;

    /**
     * COD details. isTicketSubmit checks its status for 13 or 15, isCodCollected checks for 9, and
     * getCollectionMethod and getSettlementMethod prefer its non-zero methods. Every one of these
     * handles null.
     */
    @SerializedName("cod_info")
    @ColumnInfo(name = "cod_info")
    public DeliveryCodInfoBean codInfo;

    @SerializedName("buyer_format_recommend_address")
    @ColumnInfo(name = "buyer_format_recommend_address")
    public String buyerRecommendAddress;

    @SerializedName("buyer_format_address")
    @ColumnInfo(name = "buyer_format_address")
    public String buyerFormatAddress;

    /**
     * Stored under COLUMN_DISTRICT_ID. getFilterAddressId and setFilterAddressId use this field
     * instead of lowestAddressId when IAppDiff.supportLastMileSortCode() is true.
     */
    @SerializedName("sort_code_id")
    @ColumnInfo(name = DeliveryOrderBean.COLUMN_DISTRICT_ID)
    public long sortCodeId;

    @SerializedName("sort_code_name")
    @ColumnInfo(name = "sort_code_name")
    public String sortCodeName;

    @SerializedName("retrieved_time")
    @ColumnInfo(name = "retrieved_time")
    public long retrieveTime;

    @SerializedName("assigned_time")
    @ColumnInfo(name = "assigned_time")
    public long assignedTime;

    @ColumnInfo(name = "have_transaction_info")
    public boolean haveTransactionInfo;

    @ColumnInfo(name = "collect_transaction_time")
    public long collectTransactionTime;

    @ColumnInfo(name = "collect_transaction_id")
    public String collectTransactionId;

    /**
     * A non-empty value makes isTransferringOrder true; both null and "" count as empty.
     */
    @SerializedName("transfer_id")
    @ColumnInfo(name = "transfer_id")
    public String transferId;

    /**
     * Marked deprecated but still persisted, exposed through getRouteSequence and
     * setRouteSequence, and printed by toString.
     */
    @SerializedName("route_sequence")
    @ColumnInfo(name = "route_sequence")
    @Deprecated
    public int routeSequence;

    @SerializedName("origin_route_sequence")
    @ColumnInfo(name = "origin_route_sequence")
    public int originRouteSequence;

    /**
     * the field mark if order need collection provider type, 1 = need
     */
    @SerializedName("collect_address_flag")
    @ColumnInfo(name = "collect_address_flag")
    public int collectAddressFlag;

    /**
     * the field mark delivery order collection provider type
     */
    @SerializedName("collect_address_type")
    @ColumnInfo(name = "collect_address_type")
    public String collectAddressType;

    /**
     * Nested recipient data. getRecipientSequence reads its sequence and gives 0L when it is null.
     */
    @SerializedName("recipient")
    @ColumnInfo(name = "recipient")
    public RecipientBean recipient;

    @SerializedName("delivered_time")
    @ColumnInfo(name = "delivered_time")
    public long deliveredTime;

    @SerializedName("on_hold_reason")
    @ColumnInfo(name = "on_hold_reason")
    public int onHoldReason;

    @SerializedName("onhold_time")
    @ColumnInfo(name = "onhold_time")
    public long onHoldTime;

    @SerializedName("reschedule_time_start")
    @ColumnInfo(name = "reschedule_time_start")
    public long rescheduleTimeStart;

    @SerializedName("reschedule_time_end")
    @ColumnInfo(name = "reschedule_time_end")
    public long rescheduleTimeEnd;

    @SerializedName("sku_name_list")
    @ColumnInfo(name = "sku_name_list")
    public String skuNameList;

    @SerializedName("sla_target_time")
    @ColumnInfo(name = "sla_target_time")
    public long slaTargetTime;

    @SerializedName("urgent_time")
    @ColumnInfo(name = "urgent_time")
    public long urgentTime;

    @SerializedName("third_party_tracking_num")
    @ColumnInfo(name = "third_party_tracking_num")
    public String thirdPartyTrackingNum;

    /**
     * Persisted, settable and printed by toString, but getAllowLeaveAtReceptionist returns 0 no
     * matter what is stored here.
     */
    @SerializedName("allow_leave_at_receptionist")
    @Deprecated
    @ColumnInfo(name = "allow_leave_at_receptionist")
    public int allowLeaveAtReceptionist;

    @SerializedName("delivery_instruction")
    @ColumnInfo(name = "delivery_instruction")
    public String deliveryInstruction;

    @SerializedName("station_name")
    @ColumnInfo(name = "station_name")
    public String stationName;

    /**
     * Forward fee details for non-return orders. getForwardShippingFee, isForwardShippingFeeValid,
     * isAsfCollected and the collection and settlement method getters read it; on return orders
     * the forwardFee field is used for the amount instead.
     */
    @SerializedName("shipping_fee")
    @ColumnInfo(name = "shipping_fee")
    public ShippingFeeBean shippingFeeBean;

    @SerializedName("delivery_window")
    @ColumnInfo(name = "delivery_window")
    public String deliveryWindow;

    /**
     * Raw locker marker. isLockerOrder() is true only when it equals 2, so a value of 1 does not
     * count as a locker order.
     */
    @SerializedName("is_locker")
    @ColumnInfo(name = "is_locker")
    public int isLockerOrder;

    @SerializedName("locker_name")
    @ColumnInfo(name = "locker_name")
    public String lockerName;

    @SerializedName("locker_address")
    @ColumnInfo(name = "locker_address")
    public String lockerAddress;

    @SerializedName("assignment_task_id")
    @ColumnInfo(name = "assignment_task_id")
    public String assignmentTaskId;

    @SerializedName("sp_open_hours_next_week")
    @ColumnInfo(name = "sp_open_hours_next_week")
    public Map<Long, List<String>> nextWeekSpOpenHours;

    @SerializedName("sp_open_hours_today")
    @ColumnInfo(name = "sp_open_hours_today")
    public List<String> todaySpOpenHours;

    @ColumnInfo(name = "chat_status")
    @SerializedName("chat_status")
    public int chatStatus;

    @ColumnInfo(name = "locker_type")
    @SerializedName("locker_type")
    public int lockerType;

    @ColumnInfo(name = "locker_id")
    @SerializedName("locker_id")
    public String lockerId;

    @ColumnInfo(name = "locker_status")
    @SerializedName("locker_status")
    public int lockerStatus;

    /**
     * isOrderCheckOtp only honours isCheckOtp when this code is non-empty.
     */
    @ColumnInfo(name = "otp_code")
    @SerializedName("otp_code")
    public String otpCode;

    @ColumnInfo(name = "is_check_otp_code")
    @SerializedName("is_check_otp_code")
    public boolean isCheckOtp;

    @ColumnInfo(name = "delivery_instructions")
    @SerializedName("delivery_instructions")
    public DeliveryInstructionsBean mInstructionsBean;

    @ColumnInfo(name = "order_type")
    @SerializedName("order_type")
    public int orderType;

    /**
     * Raw flag. The isCodAmountChange() getter also requires a non-return order, so reading the
     * public field directly can give true where the getter gives false.
     */
    @SerializedName("is_cod_amount_change")
    @ColumnInfo(name = "is_cod_amount_change")
    public boolean isCodAmountChange;

    /**
     * asfTagShow compares this with 1 for non-return orders and ignores it for return orders.
     */
    @SerializedName("asf_flag")
    @ColumnInfo(name = "asf_flag")
    public int asfFlag;

    /**
     * May be null after parsing; getDeliveryOrderTag substitutes DeliveryOrderTag.emptyOrderTag()
     * in that case.
     */
    @SerializedName("delivery_order_tag")
    @ColumnInfo(name = "delivery_order_tag")
    public DeliveryOrderTag deliveryOrderTag;

    /**
     * isPointLineOrder is true only when this equals 1.
     */
    @SerializedName("point_line_flag")
    @ColumnInfo(name = "point_line_flag")
    public int pointLineFlag;

    @SerializedName("shopee_order_sn")
    @ColumnInfo(name = "shopee_order_sn")
    public String shopeeOrderSn;

    @SerializedName("shopeepay_info")
    @ColumnInfo(name = "shopeepay_info")
    public PaymentStatusBean shopeepayInfo;

    @SerializedName("show_video_flag")
    @ColumnInfo(name = "show_video_flag")
    public boolean showVideoFlag;

    @SerializedName("seller_name")
    @ColumnInfo(name = "seller_name")
    public String sellerName;

    @SerializedName("confirm_order_flag")
    @Ignore
    public boolean confirmOrderFlag;

    @SerializedName("last_recipient_name")
    @ColumnInfo(name = "last_recipient_name")
    public String lastRecipientName;

    @SerializedName("exception_order_flag")
    @ColumnInfo(name = "exception_order_flag")
    public boolean exceptionOrderFlag;

    @SerializedName("transfer_info")
    @ColumnInfo(name = "transfer_info")
    public TransferInfo transferInfo;

    /**
     * forward_fee need pay or not
     */
    @SerializedName("forward_fee_need_pay")
    @ColumnInfo(name = "forward_fee_need_pay")
    public boolean forwardFeeNeedPay;

    /**
     * the forward fee
     */
    @SerializedName("forward_fee")
    @ColumnInfo(name = "forward_fee")
    public double forwardFee;

    /**
     * return_fee need pay or not
     */
    @SerializedName("return_fee_need_pay")
    @ColumnInfo(name = "return_fee_need_pay")
    public boolean returnFeeNeedPay;

    /**
     * the return fee
     */
    @SerializedName("return_fee")
    @ColumnInfo(name = "return_fee")
    public double returnFee;

    @SerializedName("navigation_address")
    @ColumnInfo(name = "navigation_address")
    public String navigationAddress;

    @SerializedName("lowest_address_name")
    @ColumnInfo(name = "lowest_address_name")
    public String lowestAddressName;

    /**
     * Filter id used by getFilterAddressId and setFilterAddressId when last-mile sort codes are
     * not supported.
     */
    @SerializedName("lowest_address_id")
    @ColumnInfo(name = "lowest_address_id")
    public long lowestAddressId;

    @SerializedName("quantity")
    @ColumnInfo(name = "quantity")
    public int quantity;

    @SerializedName("receiver_remark")
    @ColumnInfo(name = "receiver_remark")
    public String receiverRemark;

    /**
     * Source of getReceiverRemarkFromOps and getReceiverRemarkCount. Both return null or 0 when
     * this is null.
     */
    @SerializedName("receiver_remark_info")
    @ColumnInfo(name = "receiver_remark_info")
    public ReceiverRemarkInfo mReceiverRemarkInfo;

    @SerializedName("receiver_id")
    @ColumnInfo(name = "receiver_id")
    public String receiverId;

    @Ignore
    public boolean isFirstOrderInRecommendTask = false;

    /**
     * Starts true, so an order counts as both first and last in its recommended stop until the
     * caller sets otherwise.
     */
    @Ignore
    public boolean isFirstOrderInRecommendStop = true;

    @Ignore
    public boolean isLastOrderInRecommendStop = true;

    @Ignore
    public int recommendAtQuantity;

    @Ignore
    public int recommendOrderSequence;

    @Ignore
    public String recommendGroup;

    /**
     * Local count of recipient photos that starts at 0 and is not persisted.
     */
    @Ignore
    public int recipientPhotoCount = 0;

    /**
     * Set through setFailResult and setFailReason and read by isFailResult and getFailReason;
     * neither field is persisted.
     */
    @Ignore
    public boolean isFailResult;

    @Ignore
    public String failReason;

    /**
     * These two flags are written through the overridden setContactByPhone and setContactByMsg and
     * are printed by toString, but they are not stored.
     */
    @Ignore
    public boolean isContactByPhone;

    @Ignore
    public boolean isContactByMsg;

    /**
     * recommend stop position, for recommend order stop
     */
    @SerializedName("stop_sequence")
    @ColumnInfo(name = "stop_sequence")
    public int stopSequence;

    /**
     * Attached issue ticket, held in memory only.
     */
    @Ignore
    public IssueTicketBean ticketBean;

    @ColumnInfo(name = "has_send_chat_msg")
    public boolean hasSendChatMsg;

    /**
     * Counter object for the orders in the recommended stop. The setter stores the reference it is
     * given, so beans handed the same AtomicInteger see each other's updates.
     * getRecommendStopOrders reads it as 0 when it is null.
     */
    @Ignore
    public AtomicInteger recommendStopOrdersInteger;

    /**
     * In-memory scan info for own-fleet orders, paired with the isOwnFleetOrder flag below.
     */
    @Ignore
    public OwnFleetDeliveryScanInfo mOwnFleetOrderScanList;

    /**
     * if order is ownFleet order
     */
    @Ignore public boolean isOwnFleetOrder;

    public DeliveryOrderBean() {
        deliveryOrderId = "";
    }

    /**
     * Convenience constructor that Room skips. Fields it does not take, such as shippingFeeBean,
     * codInfo, paymentMethod and codAmount, stay null, 0 or false, so the fee getters report 0 on
     * a bean built this way until those are set.
     */
    @Ignore
    public DeliveryOrderBean(@NonNull String deliveryOrderId, int deliveryOrderType, String slsTrackingNumber,
            int status, int orderAccount, String driverId, String receiverName, String receiverPhone,
            String receiverAddress, RecipientBean recipient, long deliveredTime, int onHoldReason, long onHoldTime,
            String thirdPartyTrackingNum, int pointLineFlag, String lastRecipientName, boolean forwardFeeNeedPay,
            double forwardFee, boolean returnFeeNeedPay, double returnFee) {
        this.deliveryOrderId = deliveryOrderId;
        this.deliveryOrderType = deliveryOrderType;
        this.slsTrackingNumber = slsTrackingNumber;
        this.status = status;
        this.orderAccount = orderAccount;
        this.driverId = driverId;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.receiverAddress = receiverAddress;
        this.recipient = recipient;
        this.deliveredTime = deliveredTime;
        this.onHoldReason = onHoldReason;
        this.onHoldTime = onHoldTime;
        this.thirdPartyTrackingNum = thirdPartyTrackingNum;
        this.pointLineFlag = pointLineFlag;
        this.lastRecipientName = lastRecipientName;
        this.forwardFeeNeedPay = forwardFeeNeedPay;
        this.forwardFee = forwardFee;
        this.returnFeeNeedPay = returnFeeNeedPay;
        this.returnFee = returnFee;
    }

    /**
     * "asf" tag should show when asfFlag is 1; return orders follow forwardFeeNeedPay
     */
    public boolean asfTagShow() {
        // PatchProxy.proxy is asked first; when result.isSupported is true, its boxed result is
        // returned and the body is skipped. Otherwise, for a non-return order with asfFlag 1 the
        // tag shows, and with asfFlag 0 it does not. A return order of type 4 shows it exactly
        // when forwardFeeNeedPay is true, whatever asfFlag holds.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10424, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            if (!isReturnOrder()) {
                return asfFlag == 1;
            }
            return forwardFeeNeedPay;
        }
    }

    /**
     * Returns 0 and never reads the allowLeaveAtReceptionist field.
     */
    public int getAllowLeaveAtReceptionist() {
        return 0;
    }

    public void setAllowLeaveAtReceptionist(int allowLeaveAtReceptionist) {
        this.allowLeaveAtReceptionist = allowLeaveAtReceptionist;
    }

    public void setFailResult(boolean isFail) {
        this.isFailResult = isFail;
    }

    /**
     * cod status 13 or 15 means a ticket has been submitted
     */
    public boolean isTicketSubmit() {
        // When codInfo is null this is false. Any other codInfo status gives false as well.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10433, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return codInfo != null && (codInfo.getStatus() == 13 || codInfo.getStatus() == 15);
        }
    }

    /**
     * Example: type 3 is an SP order but not a return order, while type 5 is both.
     */
    public boolean isSpOrder() {
        return deliveryOrderType == 2 || deliveryOrderType == 3
            || deliveryOrderType == 5 || deliveryOrderType == 6;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Uses TextUtils.isEmpty, so a transferId of null or "" gives false.
     */
    public boolean isTransferringOrder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10432, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return !TextUtils.isEmpty(transferId);
        }
    }

    public String getRecommendGroup() {
        return this.recommendGroup;
    }

    public void setRecommendGroup(String recommendGroup) {
        this.recommendGroup = recommendGroup;
    }

    public boolean isFirstOrderInRecommendTask() {
        return isFirstOrderInRecommendTask;
    }

    public void setFirstOrderInRecommendTask(boolean isFirstOrderInRecommendTask) {
        this.isFirstOrderInRecommendTask = isFirstOrderInRecommendTask;
    }

    public boolean isFirstOrderInRecommendStop() {
        return isFirstOrderInRecommendStop;
    }

    public void setFirstOrderInRecommendStop(boolean isFirstOrderInPickUpStop) {
        this.isFirstOrderInRecommendStop = isFirstOrderInPickUpStop;
    }

    public boolean isLastOrderInRecommendStop() {
        return isLastOrderInRecommendStop;
    }

    public void setLastOrderInRecommendStop(boolean isLastOrderInPickUpStop) {
        this.isLastOrderInRecommendStop = isLastOrderInPickUpStop;
    }

    public int getRecommendAtQuantity() {
        return this.recommendAtQuantity;
    }

    public void setRecommendAtQuantity(int atQuantity) {
        this.recommendAtQuantity = atQuantity;
    }

    public int getRecommendOrderSequence() {
        return this.recommendOrderSequence;
    }

    public void setRecommendOrderSequence(int recommendOrderSequence) {
        this.recommendOrderSequence = recommendOrderSequence;
    }

    /**
     * Returns the shared counter itself, not a copy of its value. Use getRecommendStopOrders for a
     * null-safe int.
     */
    public AtomicInteger getRecommendStopOrdersInteger() {
        return recommendStopOrdersInteger;
    }

    public void setRecommendStopOrdersInteger(AtomicInteger recommendStopOrdersInteger) {
        this.recommendStopOrdersInteger = recommendStopOrdersInteger;
    }

    public String getStationName() {
        return stationName;
    }

    public void setExceptionOrderFlag(boolean exceptionOrderFlag) {
        this.exceptionOrderFlag = exceptionOrderFlag;
    }

    public boolean getExceptionOrderFlag() {
        return exceptionOrderFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBuyerTaxId() {
        return buyerTaxId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Types 4, 5 and 6 are return orders. This check decides which fee field getForwardShippingFee
     * reads, whether the return fee enters getTotalShippingFee, and whether COD changes and
     * delivery-instruction types are reported.
     */
    public boolean isReturnOrder() {
        return deliveryOrderType == 4 ||
                deliveryOrderType == 5 ||
                deliveryOrderType == 6;
    }

    /**
     * Any flag other than 1, including the default 0, gives false.
     */
    public boolean needCollectAddressType() {
        return collectAddressFlag == 1;
    }

    public long getRescheduleTimeStart() {
        return rescheduleTimeStart;
    }

    public String getSkuNameList() {
        return skuNameList;
    }

    public long getSlaTargetTime() {
        return slaTargetTime;
    }

    public long getUrgentTime() {
        return urgentTime;
    }

    public String getTransferId() {
        return transferId;
    }

    /**
     * Returns the primary key deliveryOrderId, not slsTrackingNumber. Use getSlsTrackingNumber for
     * that.
     */
    public String getTrackingNumber() {
        return deliveryOrderId;
    }

    @Override
    public String getShipmentId() {
        return deliveryOrderId;
    }

    /**
     * Writes the primary key of the row, the same field that setDeliveryOrderId writes.
     */
    public void setTrackingNumber(String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public void setUrgentTime(long urgentTime) {
        this.urgentTime = urgentTime;
    }

    /**
     * Gives the same string as getTotalShippingFeeAmount without needing a Context: the sum from
     * getTotalShippingFee passed to FormatUtils.formatDecimalAmount with true.
     */
    public String getTotalAmount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10420, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return FormatUtils.formatDecimalAmount(getTotalShippingFee(), true);
        }
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    /**
     * 返回地址时，优先展示正向单的收件人地址
     *
     * @return 正向单的收件人地址
     */
    public String getReceiverFormatAddressCompat() {
        // Example: a non-return order with buyerFormatAddress "A" and receiverAddress "B" returns
        // "A". With buyerFormatAddress empty or null, or on any return order, it returns "B".
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10411, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return TextUtils.isEmpty(buyerFormatAddress) || isReturnOrder()
                    ? receiverAddress : buyerFormatAddress;
        }
    }

    @NonNull
    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    /**
     * 带号码输出时默认返回sls单号,不带号码一般日志输出时统一返回deliveryOrderId
     */
    public String getDeliveryOrderIdOrSlsTrackingNumber(boolean needLogHandle) {
        // The boolean argument is boxed as a Byte of 1 or 0 for PatchProxy. Example: with
        // needLogHandle true and slsTrackingNumber "S1", the result is "S1". With needLogHandle
        // false, or an empty slsTrackingNumber, it is deliveryOrderId.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(needLogHandle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10436, new Class[]{Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            if (needLogHandle && !TextUtils.isEmpty(slsTrackingNumber)) {
                return slsTrackingNumber;
            }
            return deliveryOrderId;
        }
    }

    public boolean isConfirmOrderFlag() {
        return confirmOrderFlag;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints raw fields rather than getter results, so finalGeoLat shows the stored value
        // without the receiver fallback, and allowLeaveAtReceptionist shows the stored value
        // rather than getter's 0. Some labels differ from field names: shipmentId is
        // deliveryOrderId, and buyerName and buyerPhone are the receiver fields.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10430, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "DeliveryOrderBean{" +
                    "shipmentId='" + deliveryOrderId + '\'' +
                    ", status=" + status +
                    ", orderType=" + orderType +
                    ", orderAccount=" + orderAccount +
                    ", driverId='" + driverId + '\'' +
                    ", sortCodeId=" + sortCodeId +
                    ", pinGeoLat=" + pinGeoLat +
                    ", pinGeoLng=" + pinGeoLng +
                    ", buyerName='" + receiverName + '\'' +
                    ", buyerPhone='" + receiverPhone + '\'' +
                    ", paymentMethod='" + paymentMethod + '\'' +
                    ", codAmount='" + codAmount + '\'' +
                    ", buyerLatitude=" + receiverLatitude +
                    ", buyerLongitude=" + receiverLongitude +
                    ", buyerAddressTag=" + buyerAddressTag +
                    ", routeSequence=" + routeSequence +
                    ", recipient=" + recipient +
                    ", deliveredTime=" + deliveredTime +
                    ", onHoldReason=" + onHoldReason +
                    ", onHoldTime=" + onHoldTime +
                    ", rescheduleTimeStart=" + rescheduleTimeStart +
                    ", rescheduleTimeEnd=" + rescheduleTimeEnd +
                    ", skuNameList='" + skuNameList + '\'' +
                    ", slaTargetTime=" + slaTargetTime +
                    ", urgentTime=" + urgentTime +
                    ", allowLeaveAtReceptionist=" + allowLeaveAtReceptionist +
                    ", deliveryInstruction='" + deliveryInstruction + '\'' +
                    ", stationName='" + stationName + '\'' +
                    ", isContactByPhone=" + isContactByPhone +
                    ", isContactByMSG=" + isContactByMsg +
                    ", recommendGroup=" + recommendGroup +
                    ", assignmentTaskId=" + assignmentTaskId +
                    ", recommendAtQuantity=" + recommendAtQuantity +
                    ", recommendOrderSequence=" + recommendOrderSequence +
                    ", isLockerOrder=" + isLockerOrder +
                    ", lockerName=" + lockerName +
                    ", lockerAddress=" + lockerAddress +
                    ", otpCode=" + otpCode +
                    ", isCheckOtp=" + isCheckOtp +
                    ", mInstructionsBean=" + mInstructionsBean +
                    ", isCodAmountChange=" + isCodAmountChange +
                    ", forwardFeeNeedPay=" + forwardFeeNeedPay +
                    ", forwardFee=" + forwardFee +
                    ", returnFeeNeedPay=" + returnFeeNeedPay +
                    ", returnFee=" + returnFee +
                    ", navigationAddress=" + navigationAddress +
                    ", deliveryOrderTag=" + deliveryOrderTag +
                    ", finalGeoLat=" + finalGeoLat +
                    ", finalGeoLng=" + finalGeoLng +
                    '}';
        }
    }

    public int getRecipientPhotoCount() {
        return recipientPhotoCount;
    }

    public void setRecipientPhotoCount(int recipientPhotoCount) {
        this.recipientPhotoCount = recipientPhotoCount;
    }

    public long getRetrieveTime() {
        return retrieveTime;
    }

    public String getLockerId() {
        return lockerId;
    }

    public long getAssignedTime() {
        return assignedTime;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * True only if the stored flag is set and the order is not a return order; for types 4 to 6 it
     * is false.
     */
    public boolean isCodAmountChange() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10439, new Class[0],
                Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return isCodAmountChange && !isReturnOrder();
        }
    }

    /**
     * Same value as isHaveTransactionInfo.
     */
    public boolean hasTransactionInfo() {
        return haveTransactionInfo;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public long getCollectTransactionTime() {
        return collectTransactionTime;
    }

    public String getCollectTransactionId() {
        return collectTransactionId;
    }

    /**
     * recommend stop position, for recommend order stop
     */
    public int getStopSequence() {
        return stopSequence;
    }

    /**
     * Interface form of the receiver phone; it returns the same field as getReceiverPhone.
     */
    @Override
    public String getPhoneNumber() {
        return receiverPhone;
    }

    @Override
    public String getReceiverAddress() {
        return receiverAddress;
    }

    public DeliveryInstructionsBean getInstructionsBean() {
        return mInstructionsBean;
    }

    public String getNavigationAddress() {
        return navigationAddress;
    }

    public int getOrderType() {        return orderType;    }

    public double getReceiverLatitude() {
        return receiverLatitude;
    }

    public double getReceiverLongitude() {
        return receiverLongitude;
    }

    public void setReceiverLatitude(double receiverLatitude) {
        this.receiverLatitude = receiverLatitude;
    }

    public void setReceiverLongitude(double receiverLongitude) {
        this.receiverLongitude = receiverLongitude;
    }

    public long getSortCodeId() {
        return sortCodeId;
    }

    public double getPinGeoLat() {
        return pinGeoLat;
    }

    public double getPinGeoLng() {
        return pinGeoLng;
    }

    public String getSortCodeName() {
        return sortCodeName;
    }

    public boolean isPointLineOrder() {
        return pointLineFlag == 1;
    }

    public int getPointLineFlag() {
        return pointLineFlag;
    }

    public boolean isCheckOtp() {
        return isCheckOtp;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getLockerName() {
        return lockerName;
    }

    public String getLockerAddress() {
        return lockerAddress;
    }

    public boolean isShowVideoFlag() {
        return showVideoFlag;
    }

    public String getLastRecipientName() {
        return lastRecipientName;
    }

    /**
     * Formats the total from getTotalShippingFee into the ship_total string resource. context must
     * not be null, since getString is called on it.
     */
    public String getTotalShippingFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10421, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            double totalFee = getTotalShippingFee();
            return context.getString(StringResourceIds.ship_total, FormatUtils.formatDecimalAmount(totalFee, true));
        }
    }

    /**
     * Same number as getTotalShippingFee(Context), but formatted without the ship_total label.
     */
    public String getTotalShippingFeeAmount(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10422, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            double totalFee = getTotalShippingFee();
            return FormatUtils.formatDecimalAmount(totalFee, true);
        }
    }

    /**
     * Example: with codAmount 12.5 and a non-COD paymentMethod, this formats 0 into ship_cod
     * rather than 12.5.
     */
    public String getDetailCodAmount(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10417, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            double codFee = StringListUtils.isCod(paymentMethod) ? codAmount : 0;
            return context.getString(StringResourceIds.ship_cod, FormatUtils.formatDecimalAmount(codFee, true));
        }
    }

    /**
     * Combine COD and ASF to show detail
     */
    public String getDetailShippingFee(Context context) {
        // Picks a resource by which parts are positive. COD 10 with forward fee 3 uses
        // ship_cod_asf, and COD 10 with fee 0 uses ship_cod. COD 0 falls to ship_asf even when the
        // fee is also 0, so it shows a zero amount. The return fee is never part of this text.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10423, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            double codFee = StringListUtils.isCod(paymentMethod) ? codAmount : 0;
            double asf = getForwardShippingFee();
            if(codFee > 0 && asf > 0) {
                return context.getString(StringResourceIds.ship_cod_asf, FormatUtils.formatDecimalAmount(codFee, true), FormatUtils.formatDecimalAmount(asf, true));
            }else if(codFee > 0){
                return context.getString(StringResourceIds.ship_cod, FormatUtils.formatDecimalAmount(codFee, true));
            }else{
                return context.getString(StringResourceIds.ship_asf, FormatUtils.formatDecimalAmount(asf, true));
            }
        }
    }

    public String getDetailAsfAmount(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10418, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            double asf = getForwardShippingFee();
            // Uses getForwardShippingFee, so on return orders it shows forwardFee when forwardFeeNeedPay is set.
            return context.getString(StringResourceIds.ship_asf, FormatUtils.formatDecimalAmount(asf, true));
        }
    }

    /**
     * Formats the raw returnFee field. Unlike getTotalShippingFee, it does not check
     * returnFeeNeedPay or whether this is a return order.
     */
    public String getDetailRsfAmount(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10419, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            double rsf = getReturnFee();
            return context.getString(StringResourceIds.ship_return, FormatUtils.formatDecimalAmount(rsf, true));
        }
    }

    /**
     * COD + 正向运费 + 需支付的退货运费之和
     */
    public double getTotalShippingFee() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10415, new Class[0], Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        } else {
            // Sums three parts. COD counts only when StringListUtils.isCod accepts paymentMethod.
            // The forward part comes from getForwardShippingFee. The return fee counts only on a
            // return order whose returnFeeNeedPay is true. Example: a return order with forwardFee
            // 3.0, returnFee 2.0, forwardFeeNeedPay and returnFeeNeedPay true and a non-COD payment method gives 0 + 3.0
            // + 2.0 = 5.0. A normal COD order with codAmount 10.0 and a forward shipping fee of
            // 4.0 gives 14.0.
            double codFee = StringListUtils.isCod(paymentMethod) ? codAmount : 0;
            double forwardFee = getForwardShippingFee();
            double returnFee = isReturnOrder() && this.returnFeeNeedPay ?  Double.valueOf(getReturnFee()) : 0;
            return codFee + forwardFee + returnFee;
        }
    }

    /**
     * 正向运费费用
     */
    public double getForwardShippingFee() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10416, new Class[0], Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        } else {
            // Normal orders take the forward fee from shippingFeeBean and get 0 when it is null.
            // Return orders use the forwardFee field only when forwardFeeNeedPay is set, matching
            // asfTagShow and isForwardShippingFeeValid, and get 0 otherwise.
            if(!isReturnOrder() && shippingFeeBean != null) {
                return shippingFeeBean.getForwardShippingFeeAmount();
            }else if(isReturnOrder() && forwardFeeNeedPay) {
                return forwardFee;
            }else{
                return 0d;
            }
        }
    }

    /**
     * 是否有运费费用
     */
    public boolean supportShippingFee() {
        // True only for a positive sum; a total of 0, such as a non-COD order with no
        // shippingFeeBean, gives false.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10414, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return getTotalShippingFee() > 0;
        }
    }

    /**
     * Returns the stored map itself, which may be null.
     */
    @Nullable
    public Map<Long, List<String>> getNextWeekSpOpenHours() {
        return nextWeekSpOpenHours;
    }

    public void setNextWeekSpOpenHours(Map<Long, List<String>> nextWeekSpOpenHours) {
        this.nextWeekSpOpenHours = nextWeekSpOpenHours;
    }

    @Nullable
    public List<String> getTodaySpOpenHours() {
        return todaySpOpenHours;
    }

    public void setTodaySpOpenHours(List<String> todaySpOpenHours) {
        this.todaySpOpenHours = todaySpOpenHours;
    }

    /**
     * Fixed value 2 for this type, returned for the overridden method with no field involved.
     */
    @Override
    public int getOrderInfoStateType(){
        return 2;
    }

    public double getForwardFee() {
        return forwardFee;
    }

    public void setForwardFee(double forwardFee) {
        this.forwardFee = forwardFee;
    }

    public double getReturnFee() {
        return returnFee;
    }

    public void setReturnFee(double returnFee) {
        this.returnFee = returnFee;
    }

    public boolean isForwardFeeNeedPay() {
        return forwardFeeNeedPay;
    }

    public void setForwardFeeNeedPay(boolean forwardFeeNeedPay) {
        this.forwardFeeNeedPay = forwardFeeNeedPay;
    }

    public boolean isReturnFeeNeedPay() {
        return returnFeeNeedPay;
    }

    public void setReturnFeeNeedPay(boolean returnFeeNeedPay) {
        this.returnFeeNeedPay = returnFeeNeedPay;
    }

    @Override
    public double getFinalGeoLat() {
        // The validity test uses both final coordinates, so lat and lng fall back together. If
        // finalGeoLat and finalGeoLng fail LocationUtils.isValidCoordinate, this returns
        // receiverLatitude and getFinalGeoLng returns receiverLongitude, and the two pairs are
        // never mixed.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10443, new Class[0], Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        } else {
            return LocationUtils.isValidCoordinate(finalGeoLat, finalGeoLng) ? finalGeoLat : receiverLatitude;
        }
    }

    @Override
    public double getFinalGeoLng() {
        // Same test on the same pair as getFinalGeoLat, so both coordinates always come from the
        // same source.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10444, new Class[0], Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        } else {
            return LocationUtils.isValidCoordinate(finalGeoLat, finalGeoLng) ? finalGeoLng : receiverLongitude;
        }
    }

    public void setBuyerZipcode(String buyerZipcode) {
        this.buyerZipcode = buyerZipcode;
    }

    public String getLowestAddressName() {
        return lowestAddressName;
    }

    public void setLowestAddressName(String lowestAddressName) {
        this.lowestAddressName = lowestAddressName;
    }

    public long getLowestAddressId() {
        return lowestAddressId;
    }

    public void setLowestAddressId(long lowestAddressId) {
        this.lowestAddressId = lowestAddressId;
    }

    public String getReceiverRemark() {
        return receiverRemark;
    }

    public void setReceiverRemark(String receiverRemark) {
        this.receiverRemark = receiverRemark;
    }

    public ReceiverRemarkInfo getReceiverRemarkInfo() {
        return mReceiverRemarkInfo;
    }

    public void setReceiverRemarkInfo(ReceiverRemarkInfo receiverRemarkInfo) {
        this.mReceiverRemarkInfo = receiverRemarkInfo;
    }

    //ops remark string
    @Nullable
    public String getReceiverRemarkFromOps() {
        // Null when no remark info is attached; otherwise whatever getOpsRemarkStr returns.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10441, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return mReceiverRemarkInfo == null ? null : mReceiverRemarkInfo.getOpsRemarkStr();
        }
    }

    public int getReceiverRemarkCount() {
        // Counts ops remarks plus predefined driver remarks, plus 1 for a non-empty free-text
        // remark. Example: 2 ops remarks, 1 predefined remark and free text "gate" give 2 + 1 + 1
        // = 4. Both list getters are dereferenced without null checks.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10442, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            if(mReceiverRemarkInfo == null) {
                return 0;
            }
            int remarkCount = mReceiverRemarkInfo.getOpsRemark().size() + mReceiverRemarkInfo.getDriverPreDefineRemark().size();
            if(!StringUtils.isEmpty(mReceiverRemarkInfo.getDriverFreeTextRemark())) {
                remarkCount = remarkCount + 1;
            }
            return remarkCount;
        }
    }

    public String getRecommendCity() {
        return recommendCity;
    }

    public void setRecommendCity(String recommendCity) {
        this.recommendCity = recommendCity;
    }

    public String getRecommendStreet() {
        return recommendStreet;
    }

    public void setRecommendStreet(String recommendStreet) {
        this.recommendStreet = recommendStreet;
    }

    /**
     * Reads the deprecated routeSequence; originRouteSequence has its own getter.
     */
    public int getRouteSequence() {
        return routeSequence;
    }

    public void setRouteSequence(int routeSequence) {
        this.routeSequence = routeSequence;
    }

    public void setIsLockerOrder(int isLockerOrder) {
        this.isLockerOrder = isLockerOrder;
    }

    /**
     * Raw marker value; use isLockerOrder() for the check against 2.
     */
    public int getIsLockerOrder() {
        return isLockerOrder;
    }

    /**
     * Same flag as getExceptionOrderFlag.
     */
    public boolean isExceptionOrder() {
        return exceptionOrderFlag;
    }

    public String getRecommendBuilding() {
        return recommendBuilding;
    }

    public String getRecommendState() {
        return recommendState;
    }

    public void setRecommendState(String recommendState) {
        this.recommendState = recommendState;
    }

    public String getRecommendZipCode() {
        return recommendZipCode;
    }

    public void setRecommendZipCode(String recommendZipCode) {
        this.recommendZipCode = recommendZipCode;
    }

    public String getRecommendTown() {
        return recommendTown;
    }

    public void setRecommendTown(String recommendTown) {
        this.recommendTown = recommendTown;
    }

    public String getRecommendDistrict() {
        return recommendDistrict;
    }

    public void setRecommendDistrict(String recommendDistrict) {
        this.recommendDistrict = recommendDistrict;
    }

    public void setRecommendBuilding(String recommendBuilding) {
        this.recommendBuilding = recommendBuilding;
    }

    public double getRecommendReceiverGeoLat() {
        return recommendReceiverGeoLat;
    }

    public void setRecommendReceiverGeoLat(double recommendReceiverGeoLat) {
        this.recommendReceiverGeoLat = recommendReceiverGeoLat;
    }

    public double getRecommendReceiverGeoLng() {
        return recommendReceiverGeoLng;
    }

    public void setRecommendReceiverGeoLng(double recommendReceiverGeoLng) {
        this.recommendReceiverGeoLng = recommendReceiverGeoLng;
    }

    public String getBuyerAlternativeContact() {
        return buyerAlternativeContact;
    }

    public void setBuyerRecommendAddress(String buyerRecommendAddress) {
        this.buyerRecommendAddress = buyerRecommendAddress;
    }

    public String getSellerName() {
        return sellerName;
    }

    public PaymentStatusBean getShopeepayInfo() {
        return shopeepayInfo;
    }

    public RecipientBean getRecipient() {
        return recipient;
    }

    public long getDeliveredTime() {
        return deliveredTime;
    }

    public int getOnHoldReason() {
        return onHoldReason;
    }

    public long getOnHoldTime() {
        return onHoldTime;
    }

    public String getShopeeOrderSn() {
        return shopeeOrderSn;
    }

    public String getThirdPartyTrackingNum() {
        // Turns null into "", so callers can append or compare without a null check; an empty
        // stored value also stays "".
        return thirdPartyTrackingNum == null ? "" : thirdPartyTrackingNum;
    }

    @NonNull
    public DeliveryOrderTag getDeliveryOrderTag() {
        // When the field is null this returns DeliveryOrderTag.emptyOrderTag(), which keeps the
        // @NonNull contract for callers.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10429, new Class[0], DeliveryOrderTag.class);
        if (result.isSupported) {
            return (DeliveryOrderTag) result.result;
        } else {
            return deliveryOrderTag == null ? DeliveryOrderTag.emptyOrderTag() : deliveryOrderTag;
        }
    }

    public DeliveryCodInfoBean getCodInfo() {
        return codInfo;
    }

    public int getRecommendStopOrders() {
        // Reads the current value of the shared counter, or 0 when none has been set.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10431, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            return recommendStopOrdersInteger != null ? recommendStopOrdersInteger.get() : 0;
        }
    }

    public int getCollectAddressFlag() {
        return collectAddressFlag;
    }

    public int getOriginRouteSequence() {
        return originRouteSequence;
    }

    public boolean isOwnFleetOrder() {
        return isOwnFleetOrder;
    }

    public void setOwnFleetOrder(boolean ownFleetOrder) {
        isOwnFleetOrder = ownFleetOrder;
    }

    public OwnFleetDeliveryScanInfo getOwnFleetOrderScanList() {
        return mOwnFleetOrderScanList;
    }

    public void setOwnFleetOrderScanList(OwnFleetDeliveryScanInfo ownFleetOrderScanList) {
        this.mOwnFleetOrderScanList = ownFleetOrderScanList;
    }

    /**
     * sortCodeId when last mile sort code is supported, otherwise lowestAddressId
     */
    public long getFilterAddressId() {
        // The choice depends on the IAppDiff switch at call time. Example: with
        // supportLastMileSortCode() true, sortCodeId 77 and lowestAddressId 12, the result is 77;
        // with it false, the result is 12.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10409, new Class[0],
                Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        } else {
            return CDiffManager.getInstance().get(IAppDiff.class).supportLastMileSortCode() ? sortCodeId : lowestAddressId;
        }
    }

    public void setFilterAddressId(long filterAddressId) {
        // A void PatchProxy result only signals whether to stop: when isSupported is true, neither
        // field is written.
        if(PatchProxy.proxy(new Object[]{new Long(filterAddressId)}, this, changeQuickRedirect, false, 10410, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Writes only the field that getFilterAddressId reads under the same switch, so a set
        // followed by a get returns the value as long as supportLastMileSortCode() does not change
        // between the two calls.
        if (CDiffManager.getInstance().get(IAppDiff.class).supportLastMileSortCode()) {
            this.sortCodeId = filterAddressId;
        } else {
            this.lowestAddressId = filterAddressId;
        }
    }

    public boolean isAsfCollected(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10426, new Class[0],
                Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Hands shippingFeeBean, which may be null, to the IExternalAppDiff implementation;
            // this class holds no rule of its own for it.
            return CDiffManager.getInstance().get(IExternalAppDiff.class).isAsfCollected(this.shippingFeeBean);
        }
    }

    public boolean isCodCollected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10425, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // A null codInfo gives false, and only status 9 gives true.
            return null != this.codInfo && codInfo.getStatus() == 9;
        }
    }

    public boolean isOrderCheckOtp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10435, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // An empty or null otpCode gives false even when isCheckOtp is true; with a code
            // present, isCheckOtp decides.
            return TextUtils.isEmpty(this.otpCode) ? false : this.isCheckOtp;
        }
    }

    @Override
    public String getOrderId() {
        // Goes through getTrackingNumber, so it returns deliveryOrderId as well.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10408, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return  getTrackingNumber();
        }
    }

    public ShippingFeeBean getShippingFeeBean() {
        return shippingFeeBean;
    }

    public void setShippingFeeBean(ShippingFeeBean shippingFeeBean) {
        this.shippingFeeBean = shippingFeeBean;
    }

    /**
     * Fixed item type 0 for this bean.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getAsfFlag() {
        return asfFlag;
    }

    public String getAssignmentTaskId() {
        return assignmentTaskId;
    }

    public int getBuyerAddressTag() {
        return buyerAddressTag;
    }

    public String getBuyerFormatAddress() {
        return buyerFormatAddress;
    }

    public String getBuyerRecommendAddress() {
        return buyerRecommendAddress;
    }

    public String getBuyerZipcode() {
        return buyerZipcode;
    }

    public double getCodAmount() {
        return codAmount;
    }

    /**
     * "none" is treated as no collect address type
     */
    public String getCollectAddressType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10413, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Case-insensitive, so "none", "NONE" and "None" all give null; any other value,
            // including null, is returned unchanged.
            return "none".equalsIgnoreCase(collectAddressType) ? null : collectAddressType;
        }
    }

    /**
     * cod collection method first, then the forward shipping fee's one when enabled
     */
    public int getCollectionMethod() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10427, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // A non-zero method on codInfo wins. Otherwise the forward method of shippingFeeBean
            // is used, but only when AppEnvironment.isTrackingEnabled() is true and that method is
            // non-zero. Example: codInfo method 0, tracking enabled and a forward method of 2 give
            // 2; tracking disabled gives 0.
            if (codInfo != null && codInfo.getCollectionMethod() != 0) {
                return codInfo.getCollectionMethod();
            }
            if (AppEnvironment.isTrackingEnabled()
                    && shippingFeeBean != null && shippingFeeBean.getForwardCollectionMethod() != 0) {
                return shippingFeeBean.getForwardCollectionMethod();
            }
            return 0;
        }
    }

    public int getDIContactType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10437, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // Return orders and orders without instructions report 0, whatever the bean holds.
            return mInstructionsBean != null && !isReturnOrder() ? mInstructionsBean.getContactType() : 0;
        }
    }

    public int getDIReceiveType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10438, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // Same guard as getDIContactType: 0 for return orders or a null mInstructionsBean.
            return mInstructionsBean != null && !isReturnOrder() ? mInstructionsBean.getReceiveType() : 0;
        }
    }

    public String getDeliveryInstruction() {
        return deliveryInstruction;
    }

    public int getDeliveryOrderType() {
        return deliveryOrderType;
    }

    public String getDeliveryWindow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10434, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Returns null unless AppEnvironment.isNetworkReady() is true, even if a window is
            // stored.
            return AppEnvironment.isNetworkReady() ? deliveryWindow : null;
        }
    }

    public String getDriverId() {
        return driverId;
    }

    public String getFailReason() {
        return failReason;
    }

    public int getLockerStatus() {
        return lockerStatus;
    }

    public int getLockerType() {
        return lockerType;
    }

    public int getOrderAccount() {
        return orderAccount;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public long getRecipientSequence() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10412, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        } else {
            // Falls back to 0L when no recipient is attached.
            return recipient != null ? recipient.getSequence() : 0L;
        }
    }

    public long getRescheduleTimeEnd() {
        return rescheduleTimeEnd;
    }

    /**
     * cod settlement method first, then the forward shipping fee's one when enabled
     */
    public int getSettlementMethod() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10428, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // Same order of precedence as getCollectionMethod, applied to the settlement methods:
            // codInfo first, then shippingFeeBean under isTrackingEnabled, then 0.
            if (codInfo != null && codInfo.getSettlementMethod() != 0) {
                return codInfo.getSettlementMethod();
            }
            if (AppEnvironment.isTrackingEnabled()
                    && shippingFeeBean != null && shippingFeeBean.getForwardSettlementMethod() != 0) {
                return shippingFeeBean.getForwardSettlementMethod();
            }
            return 0;
        }
    }

    public String getSlsTrackingNumber() {
        return slsTrackingNumber;
    }

    public IssueTicketBean getTicketBean() {
        return ticketBean;
    }

    public TransferInfo getTransferInfo() {
        return transferInfo;
    }

    public boolean isContactByMsg() {
        return isContactByMsg;
    }

    public boolean isContactByPhone() {
        return isContactByPhone;
    }

    public boolean isFailResult() {
        return isFailResult;
    }

    public boolean isForwardShippingFeeValid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10440, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Mirrors the branches of getForwardShippingFee. A non-return order needs a
            // shippingFeeBean whose isValid() is true, and a return order needs forwardFeeNeedPay;
            // no order can meet both conditions.
            boolean forwardValid = !isReturnOrder() && shippingFeeBean != null && shippingFeeBean.isValid();
            boolean returnValid = isReturnOrder() && forwardFeeNeedPay;
            return forwardValid || returnValid;
        }
    }

    public boolean isHasSendChatMsg() {
        return hasSendChatMsg;
    }

    public boolean isHaveTransactionInfo() {
        return haveTransactionInfo;
    }

    /**
     * True only for the value 2.
     */
    public boolean isLockerOrder() {
        return isLockerOrder == 2;
    }

    public void setAsfFlag(int asfFlag) {
        this.asfFlag = asfFlag;
    }

    public void setAssignedTime(long assignedTime) {
        this.assignedTime = assignedTime;
    }

    public void setAssignmentTaskId(String assignmentTaskId) {
        this.assignmentTaskId = assignmentTaskId;
    }

    public void setBuyerAddressTag(int buyerAddressTag) {
        this.buyerAddressTag = buyerAddressTag;
    }

    public void setBuyerAlternativeContact(String buyerAlternativeContact) {
        this.buyerAlternativeContact = buyerAlternativeContact;
    }

    public void setBuyerFormatAddress(String buyerFormatAddress) {
        this.buyerFormatAddress = buyerFormatAddress;
    }

    public void setBuyerTaxId(String buyerTaxId) {
        this.buyerTaxId = buyerTaxId;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    /**
     * Takes effect in isOrderCheckOtp only while otpCode is non-empty.
     */
    public void setCheckOtp(boolean isCheckOtp) {
        this.isCheckOtp = isCheckOtp;
    }

    public void setCodAmount(double codAmount) {
        this.codAmount = codAmount;
    }

    /**
     * Sets the raw flag; isCodAmountChange() still reports false for return orders.
     */
    public void setCodAmountChange(boolean isCodAmountChange) {
        this.isCodAmountChange = isCodAmountChange;
    }

    /**
     * Replacing or clearing codInfo changes isTicketSubmit, isCodCollected and both method getters
     * at once.
     */
    public void setCodInfo(DeliveryCodInfoBean codInfo) {
        this.codInfo = codInfo;
    }

    public void setCollectAddressFlag(int collectAddressFlag) {
        this.collectAddressFlag = collectAddressFlag;
    }

    /**
     * Storing "none" in any letter case makes getCollectAddressType return null.
     */
    public void setCollectAddressType(String collectAddressType) {
        this.collectAddressType = collectAddressType;
    }

    public void setCollectTransactionId(String collectTransactionId) {
        this.collectTransactionId = collectTransactionId;
    }

    public void setCollectTransactionTime(long collectTransactionTime) {
        this.collectTransactionTime = collectTransactionTime;
    }

    @Override
    public void setContactByMsg(boolean isContactByMsg) {
        this.isContactByMsg = isContactByMsg;
    }

    @Override
    public void setContactByPhone(boolean isContactByPhone) {
        this.isContactByPhone = isContactByPhone;
    }

    public void setDeliveredTime(long deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public void setDeliveryInstruction(String deliveryInstruction) {
        this.deliveryInstruction = deliveryInstruction;
    }

    /**
     * Writes the primary key; a bean whose key changes is a different row to Room.
     */
    public void setDeliveryOrderId(@NonNull String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public void setDeliveryOrderTag(DeliveryOrderTag deliveryOrderTag) {
        this.deliveryOrderTag = deliveryOrderTag;
    }

    /**
     * Changing the type can flip isReturnOrder and isSpOrder, which in turn changes which fee
     * fields the shipping-fee getters read.
     */
    public void setDeliveryOrderType(int deliveryOrderType) {
        this.deliveryOrderType = deliveryOrderType;
    }

    /**
     * Stored as given, but getDeliveryWindow still returns null while the network is not ready.
     */
    public void setDeliveryWindow(String deliveryWindow) {
        this.deliveryWindow = deliveryWindow;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    /**
     * Set both final coordinates together; the getters validate the pair as one, so one bad half
     * sends both back to the receiver coordinates.
     */
    public void setFinalGeoLat(double finalGeoLat) {
        this.finalGeoLat = finalGeoLat;
    }

    public void setFinalGeoLng(double finalGeoLng) {
        this.finalGeoLng = finalGeoLng;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHasSendChatMsg(boolean hasSendChatMsg) {
        this.hasSendChatMsg = hasSendChatMsg;
    }

    public void setHaveTransactionInfo(boolean haveTransactionInfo) {
        this.haveTransactionInfo = haveTransactionInfo;
    }

    public void setInstructionsBean(DeliveryInstructionsBean mInstructionsBean) {
        this.mInstructionsBean = mInstructionsBean;
    }

    public void setLastRecipientName(String lastRecipientName) {
        this.lastRecipientName = lastRecipientName;
    }

    public void setLockerAddress(String lockerAddress) {
        this.lockerAddress = lockerAddress;
    }

    public void setLockerId(String lockerId) {
        this.lockerId = lockerId;
    }

    public void setLockerName(String lockerName) {
        this.lockerName = lockerName;
    }

    public void setLockerStatus(int lockerStatus) {
        this.lockerStatus = lockerStatus;
    }

    public void setLockerType(int lockerType) {
        this.lockerType = lockerType;
    }

    public void setNavigationAddress(String navigationAddress) {
        this.navigationAddress = navigationAddress;
    }

    public void setOnHoldReason(int onHoldReason) {
        this.onHoldReason = onHoldReason;
    }

    public void setOnHoldTime(long onHoldTime) {
        this.onHoldTime = onHoldTime;
    }

    public void setOrderAccount(int orderAccount) {
        this.orderAccount = orderAccount;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOriginRouteSequence(int originRouteSequence) {
        this.originRouteSequence = originRouteSequence;
    }

    /**
     * An empty or null code makes isOrderCheckOtp false regardless of isCheckOtp.
     */
    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    /**
     * Changes whether codAmount counts in the totals and detail strings, according to
     * StringListUtils.isCod.
     */
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPinGeoLat(double pinGeoLat) {
        this.pinGeoLat = pinGeoLat;
    }

    public void setPinGeoLng(double pinGeoLng) {
        this.pinGeoLng = pinGeoLng;
    }

    public void setPointLineFlag(int pointLineFlag) {
        this.pointLineFlag = pointLineFlag;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setRecipient(RecipientBean recipient) {
        this.recipient = recipient;
    }

    public void setRescheduleTimeEnd(long rescheduleTimeEnd) {
        this.rescheduleTimeEnd = rescheduleTimeEnd;
    }

    public void setRescheduleTimeStart(long rescheduleTimeStart) {
        this.rescheduleTimeStart = rescheduleTimeStart;
    }

    public void setRetrieveTime(long retrieveTime) {
        this.retrieveTime = retrieveTime;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setShopeeOrderSn(String shopeeOrderSn) {
        this.shopeeOrderSn = shopeeOrderSn;
    }

    public void setShopeepayInfo(PaymentStatusBean shopeepayInfo) {
        this.shopeepayInfo = shopeepayInfo;
    }

    public void setShowVideoFlag(boolean showVideoFlag) {
        this.showVideoFlag = showVideoFlag;
    }

    public void setSkuNameList(String skuNameList) {
        this.skuNameList = skuNameList;
    }

    public void setSlaTargetTime(long slaTargetTime) {
        this.slaTargetTime = slaTargetTime;
    }

    public void setSlsTrackingNumber(String slsTrackingNumber) {
        this.slsTrackingNumber = slsTrackingNumber;
    }

    /**
     * Writes sortCodeId directly, without the switch that setFilterAddressId applies.
     */
    public void setSortCodeId(long sortCodeId) {
        this.sortCodeId = sortCodeId;
    }

    public void setSortCodeName(String sortCodeName) {
        this.sortCodeName = sortCodeName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStopSequence(int stopSequence) {
        this.stopSequence = stopSequence;
    }

    public void setThirdPartyTrackingNum(String thirdPartyTrackingNum) {
        this.thirdPartyTrackingNum = thirdPartyTrackingNum;
    }

    public void setTicketBean(IssueTicketBean ticketBean) {
        this.ticketBean = ticketBean;
    }

    /**
     * Setting null or "" makes isTransferringOrder false.
     */
    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public void setTransferInfo(TransferInfo transferInfo) {
        this.transferInfo = transferInfo;
    }

    /**
     * Room generates the implementation of this abstract DAO for DeliveryOrderBean; its query and
     * write methods come from BaseDao.
     */
    @Dao
    public abstract static class DefaultDao extends BaseDao<DeliveryOrderBean> {}
}
