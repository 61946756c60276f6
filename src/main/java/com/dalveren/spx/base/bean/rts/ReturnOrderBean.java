/*
 * Room entity for the "return_order" table, also filled from JSON by Gson through the
 * @SerializedName keys, and shown in lists as the return-order item type. Two static factories
 * convert to and from DeliveryOrderBean, carrying the shared fields through the long constructor.
 * Fee display rests on supportForwardFee and supportReturnFee, which need both the external-seller
 * diff and the order's own need-pay flag; getTotalShipFee() sums the allowed fees, and the string
 * methods format that sum or the single fees. Most non-trivial methods first call PatchProxy.proxy
 * with changeQuickRedirect and return the patched result when it reports isSupported; otherwise
 * they run their own body. The @Ignore fields hold per-operation state that Room does not store.
 */
package com.dalveren.spx.base.bean.rts;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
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
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.converter.GeneralTypeConverters;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.base.bean.rts.db.ReturnPersistentEntity;
import com.dalveren.spx.base.bean.rts.diff.IReturnExternalDiff;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.UnitFormatUtils;

import java.io.Serializable;

@Entity(tableName = "return_order")
@TypeConverters(GeneralTypeConverters.class)
public class ReturnOrderBean implements Serializable, ReturnExpressDisplayEntity, ReturnPersistentEntity {
    public static final String COLUMN_ORDER_ID = "delivery_order_id";
    public static final String COLUMN_DRIVER_ID = "driver_id";
    public static final String COLUMN_RECEIVER_NAME = "receiver_name";
    public static final String COLUMN_RECEIVER_PHONE = "receiver_phone";
    public static final String COLUMN_RECEIVER_ADDRESS = "receiver_address";
    public static final String COLUMN_RETURN_ORDER_STATUS = "delivery_order_status";
    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primary key and JSON key at once; the "" default keeps it non-null when the no-arg
     * constructor is used and the JSON has no such key.
     */
    @SerializedName("delivery_order_id")
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "delivery_order_id")
    public String deliveryOrderId = "";
    /**
     * May be null in storage, but getThirdPartyTrackingNum turns null into "".
     */
    @SerializedName("third_party_tracking_num")
    @ColumnInfo(name = "third_party_tracking_num")
    public String thirdPartyTrackingNum;
    /**
     * Only the value 1 makes isPointLineOrder true; any other value counts as not a point-line
     * order.
     */
    @SerializedName("point_line_flag")
    @ColumnInfo(name = "point_line_flag")
    public int pointLineFlag;
    @SerializedName("sls_tracking_number")
    @ColumnInfo(name = "sls_tracking_number")
    public String slsTrackingNumber;
    /**
     * Types 4, 5 and 6 count as return orders, and 5 and 6 also as sp orders; see isReturnOrder
     * and isSpOrder.
     */
    @SerializedName("delivery_order_type")
    @ColumnInfo(name = "delivery_order_type")
    public int deliveryOrderType;
    /**
     * The Java name is status, but the column and JSON key are "delivery_order_status".
     */
    @SerializedName("delivery_order_status")
    @ColumnInfo(name = "delivery_order_status")
    public int status;
    @SerializedName("order_account")
    @ColumnInfo(name = "order_account")
    public int orderAccount;
    /**
     * Held as a long here; the conversions turn it into a String for DeliveryOrderBean and parse
     * it back through an int constructor parameter with default 0.
     */
    @SerializedName("driver_id")
    @ColumnInfo(name = "driver_id")
    public long driverId;
    @SerializedName("receiver_name")
    @ColumnInfo(name = "receiver_name")
    public String receiverName;
    @SerializedName("receiver_phone")
    @ColumnInfo(name = "receiver_phone")
    public String receiverPhone;
    @SerializedName("receiver_address")
    @ColumnInfo(name = "receiver_address")
    public String receiverAddress;
    @SerializedName("on_hold_reason")
    @ColumnInfo(name = "on_hold_reason")
    public int onHoldReason;
    @SerializedName("recipient")
    @ColumnInfo(name = "recipient")
    public RecipientBean recipient;
    @SerializedName("last_recipient_name")
    @ColumnInfo(name = "last_recipient_name")
    public String lastRecipientName;
    /**
     * A need-pay flag counts only while the external-seller diff is on. With the diff off, both
     * fees are left out of every total and text.
     */
    @SerializedName("forward_fee_need_pay")
    @ColumnInfo(name = "forward_fee_need_pay")
    public boolean forwardFeeNeedPay;
    @SerializedName("forward_fee")
    @ColumnInfo(name = "forward_fee")
    public double forwardFee;
    @SerializedName("return_fee_need_pay")
    @ColumnInfo(name = "return_fee_need_pay")
    public boolean returnFeeNeedPay;
    @SerializedName("return_fee")
    @ColumnInfo(name = "return_fee")
    public double returnFee;
    /**
     * Neither the constructor nor the two conversions copy this field or quantity, so a converted
     * order starts with 0 in both.
     */
    @SerializedName("chargeable_weight")
    @ColumnInfo(name = "chargeable_weight")
    public long chargeableWeight; // 计费重量
    @SerializedName("quantity")
    @ColumnInfo(name = "quantity")
    public int quantity; // 数量

    /**
     * 是否来自派送功能
     */
    @Ignore
    public boolean isFromDeliveryFunction = false;

    /**
     * Not persisted; any nonzero value makes isFailResult true, and 0 means no failure was
     * recorded.
     */
    @Ignore
    public int failedTargetStatus = 0;

    /**
     * Not persisted, so it is lost when the order is read back from the table.
     */
    @Ignore
    public String failReason;

    /**
     * Leaves every field at its declared default: deliveryOrderId "", the other strings null,
     * numbers 0 and flags false.
     */
    public ReturnOrderBean() {
    }

    public static DeliveryOrderBean transformToDeliveryOrder(ReturnOrderBean bean) {
        // Static methods pass null as the receiver and true, instance methods pass this and false;
        // the integer is this method's own id, and no two methods here share one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 10683,
                new Class[]{ReturnOrderBean.class}, DeliveryOrderBean.class);
        if (result.isSupported) {
            return (DeliveryOrderBean) result.result;
        }
        if (bean == null) return null;
        return new DeliveryOrderBean(bean.getDeliveryOrderId(),
                bean.getDeliveryOrderType(),
                bean.getSlsTrackingNumber(),
                bean.getStatus(),
                bean.getOrderAccount(),
                String.valueOf(bean.getDriverId()),
                bean.getReceiverName(),
                bean.getReceiverPhone(),
                bean.getReceiverAddress(),
                bean.getRecipient(),
                bean.getRecipient() != null ? bean.getRecipient().getCreateTime() : 0,
                bean.getOnHoldReason(),
                bean.getRecipient() != null ? bean.getRecipient().getCreateTime() : 0,
                bean.getThirdPartyTrackingNum(),
                bean.getPointLineFlag(),
                bean.getLastRecipientName(),
                bean.isForwardFeeNeedPay(),
                bean.getForwardFee(),
                bean.isReturnFeeNeedPay(),
                bean.getReturnFee());
    }

    @NonNull
    public static ReturnOrderBean transformToReturnOrder(@NonNull DeliveryOrderBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 10682,
                new Class[]{DeliveryOrderBean.class}, ReturnOrderBean.class);
        if (result.isSupported) {
            return (ReturnOrderBean) result.result;
        }
        return new ReturnOrderBean(bean.getDeliveryOrderId(),
                bean.getThirdPartyTrackingNum(),
                bean.getPointLineFlag(),
                bean.getSlsTrackingNumber(),
                bean.getDeliveryOrderType(),
                bean.getStatus(),
                bean.getOrderAccount(),
                FormatUtils.parseIntOrDefault(bean.getDriverId(), 0),
                bean.getReceiverName(),
                bean.getReceiverPhone(),
                bean.getReceiverAddress(),
                bean.getOnHoldReason(),
                bean.getRecipient(),
                bean.getLastRecipientName(),
                bean.isForwardFeeNeedPay(),
                bean.getForwardFee(),
                bean.isReturnFeeNeedPay(),
                bean.getReturnFee());
    }

    /**
     * Assigns eighteen fields in parameter order; chargeableWeight, quantity,
     * isFromDeliveryFunction, failedTargetStatus and failReason keep their defaults (0, 0, false,
     * 0, null). deliveryOrderId must not be null, since it is the primary key.
     */
    public ReturnOrderBean(@NonNull String deliveryOrderId,
                           String thirdPartyTrackingNum,
                           int pointLineFlag,
                           String slsTrackingNumber,
                           int deliveryOrderType,
                           int status,
                           int orderAccount,
                           int driverId,
                           String receiverName,
                           String receiverPhone,
                           String receiverAddress,
                           int onHoldReason,
                           RecipientBean recipient,
                           String lastRecipientName,
                           boolean forwardFeeNeedPay,
                           double forwardFee,
                           boolean returnFeeNeedPay,
                           double returnFee) {
        this.deliveryOrderId = deliveryOrderId;
        this.thirdPartyTrackingNum = thirdPartyTrackingNum;
        this.pointLineFlag = pointLineFlag;
        this.slsTrackingNumber = slsTrackingNumber;
        this.deliveryOrderType = deliveryOrderType;
        this.status = status;
        this.orderAccount = orderAccount;
        this.driverId = driverId;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.receiverAddress = receiverAddress;
        this.onHoldReason = onHoldReason;
        this.recipient = recipient;
        this.lastRecipientName = lastRecipientName;
        this.forwardFeeNeedPay = forwardFeeNeedPay;
        this.forwardFee = forwardFee;
        this.returnFeeNeedPay = returnFeeNeedPay;
        this.returnFee = returnFee;
    }


    /**
     * Formats the raw weight for display through UnitFormatUtils; the overload without a Context
     * returns the raw long.
     */
    public String getChargeableWeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10672,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return UnitFormatUtils.formatWeight(context, chargeableWeight);
    }

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    /**
     * With true and slsTrackingNumber "S1" it returns "S1"; with true and a null or empty tracking
     * number, or with false, it returns deliveryOrderId.
     */
    public String getDeliveryOrderIdOrSlsTrackingNumber(boolean firstSlsTrackNumber) {
        // The boolean argument is boxed as a Byte of 1 or 0 for the proxy call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(firstSlsTrackNumber ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 10671, new Class[]{boolean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return firstSlsTrackNumber && !TextUtils.isEmpty(slsTrackingNumber) ?
                slsTrackingNumber :
                deliveryOrderId;
    }

    public int getDeliveryOrderType() {
        return deliveryOrderType;
    }

    /**
     * Picks one of three string resources by which fees are supported, formatting each amount with
     * formatDecimalAmount(..., true), and returns "" when neither fee is supported. Example:
     * forward supported, return not, gives ship_forward with the forward fee only.
     */
    public String getDetailShipFee(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10679,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        final String text;
        // The both-fees case must be tested first, since each single-fee branch would also match
        // it.
        if (supportForwardFee() && supportReturnFee()) {
            text = context.getString(StringResourceIds.ship_forward_return,
                    FormatUtils.formatDecimalAmount(forwardFee, true),
                    FormatUtils.formatDecimalAmount(returnFee, true));
        } else if (supportForwardFee()) {
            text = context.getString(StringResourceIds.ship_forward,
                    FormatUtils.formatDecimalAmount(forwardFee, true));
        } else if (supportReturnFee()) {
            text = context.getString(StringResourceIds.ship_return,
                    FormatUtils.formatDecimalAmount(returnFee, true));
        } else {
            // With no fee supported the result is "", not null.
            text = "";
        }
        return text;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getFailReason() {
        return failReason;
    }

    public int getFailedTargetStatus() {
        return failedTargetStatus;
    }

    public double getForwardFee() {
        return forwardFee;
    }

    /**
     * Always 0 (ITEM_TYPE_RETURN_ORDER), the type code this entity reports as a multi-item list
     * entry.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE_RETURN_ORDER;
    }

    public String getLastRecipientName() {
        return lastRecipientName;
    }

    public int getOnHoldReason() {
        return onHoldReason;
    }

    public int getOrderAccount() {
        return orderAccount;
    }

    public int getPointLineFlag() {
        return pointLineFlag;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public RecipientBean getRecipient() {
        return recipient;
    }

    /**
     * Gives 0 when there is no recipient; otherwise the recipient's sequence, narrowed with an int
     * cast.
     */
    public int getRecipientSequence() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10680,
                new Class[0], int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A recipient without a sequence and a missing recipient both end up as 0 here.
        return recipient != null ? (int) recipient.getSequence() : 0;
    }

    public double getReturnFee() {
        return returnFee;
    }

    /**
     * Returns the formatted total without a label, or "" when no fee is supported, even though the
     * sum (0.0 in that case) is still computed.
     */
    public String getShippingFee() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10677,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        final double totalShipFee = getTotalShipFee();
        return supportShippingFee() ? FormatUtils.formatDecimalAmount(totalShipFee, true) : "";
    }

    public String getSlsTrackingNumber() {
        return slsTrackingNumber;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Null becomes "", so callers get no null from this getter.
     */
    public String getThirdPartyTrackingNum() {
        return thirdPartyTrackingNum == null ? "" : thirdPartyTrackingNum;
    }


    /**
     * Adds each fee only if it is supported. Example: forwardFee 3.5 supported and returnFee 2.0
     * not supported gives 3.5; neither supported gives 0.0, even when the stored fees are nonzero.
     */
    public double getTotalShipFee() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10673,
                new Class[0], double.class);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        }
        double shipFee = 0.0;
        if (supportForwardFee()) {
            shipFee += forwardFee;
        }
        if (supportReturnFee()) {
            shipFee += returnFee;
        }
        return shipFee;
    }


    /**
     * True for any nonzero failedTargetStatus; see setFailedTargetStatus.
     */
    public boolean isFailResult() {
        return failedTargetStatus != 0;
    }

    public boolean isForwardFeeNeedPay() {
        return forwardFeeNeedPay;
    }

    public boolean isFromDeliveryFunction() {
        return isFromDeliveryFunction;
    }

    /**
     * True only for the value 1.
     */
    public boolean isPointLineOrder() {
        return pointLineFlag == 1;
    }


    public boolean isReturnFeeNeedPay() {
        return returnFeeNeedPay;
    }

    /**
     * 是否是退件单（类型 4、5、6）
     *
     * @return boolean
     */
    public boolean isReturnOrder() {
        // Type 4 is a return order but not an sp order; types 5 and 6 are both, so isSpOrder
        // implies isReturnOrder.
        return deliveryOrderType == 4
                || deliveryOrderType == 5
                || deliveryOrderType == 6;
    }

    public boolean isSpOrder() {
        return deliveryOrderType == 5
                || deliveryOrderType == 6;
    }

    public void setChargeableWeight(long chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public void setDeliveryOrderId(String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public void setDeliveryOrderType(int deliveryOrderType) {
        this.deliveryOrderType = deliveryOrderType;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    /**
     * Setting 0 clears the failure state, so isFailResult becomes false again.
     */
    public void setFailedTargetStatus(int failedTargetStatus) {
        this.failedTargetStatus = failedTargetStatus;
    }

    public void setForwardFee(double forwardFee) {
        this.forwardFee = forwardFee;
    }

    public void setForwardFeeNeedPay(boolean forwardFeeNeedPay) {
        this.forwardFeeNeedPay = forwardFeeNeedPay;
    }

    public void setFromDeliveryFunction(boolean fromDeliveryFunction) {
        isFromDeliveryFunction = fromDeliveryFunction;
    }

    public void setLastRecipientName(String lastRecipientName) {
        this.lastRecipientName = lastRecipientName;
    }

    public void setOnHoldReason(int onHoldReason) {
        this.onHoldReason = onHoldReason;
    }

    public void setOrderAccount(int orderAccount) {
        this.orderAccount = orderAccount;
    }

    public void setPointLineFlag(int pointLineFlag) {
        this.pointLineFlag = pointLineFlag;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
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

    public void setReturnFee(double returnFee) {
        this.returnFee = returnFee;
    }

    public void setReturnFeeNeedPay(boolean returnFeeNeedPay) {
        this.returnFeeNeedPay = returnFeeNeedPay;
    }

    public void setSlsTrackingNumber(String slsTrackingNumber) {
        this.slsTrackingNumber = slsTrackingNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThirdPartyTrackingNum(String thirdPartyTrackingNum) {
        this.thirdPartyTrackingNum = thirdPartyTrackingNum;
    }

    /**
     * Looks up the IReturnExternalDiff on each call and needs both its external-seller flag and
     * forwardFeeNeedPay. Example: flag on and forwardFeeNeedPay false gives false.
     */
    public boolean supportForwardFee() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10675,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return CDiffManager.getInstance().getDiff(IReturnExternalDiff.class).isSupportExternalSeller() && forwardFeeNeedPay;
    }

    /**
     * Same rule as supportForwardFee, but with returnFeeNeedPay.
     */
    public boolean supportReturnFee() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10676,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return CDiffManager.getInstance().getDiff(IReturnExternalDiff.class).isSupportExternalSeller() && returnFeeNeedPay;
    }

    /**
     * True when either fee is supported; the two formatted-total methods return "" when it is
     * false.
     */
    public boolean supportShippingFee() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10674,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return supportForwardFee() || supportReturnFee();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10681,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ReturnOrderBean{" +
                "deliveryOrderId='" + deliveryOrderId + '\'' +
                ", deliveryOrderType=" + deliveryOrderType +
                ", status=" + status +
                ", orderAccount=" + orderAccount +
                ", driverId=" + driverId +
                ", receiverName='" + receiverName + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", onHoldReason=" + onHoldReason +
                ", recipient=" + recipient +
                ", forwardFeeNeedPay=" + forwardFeeNeedPay +
                ", forwardFee=" + forwardFee +
                ", returnFeeNeedPay=" + returnFeeNeedPay +
                ", returnFee=" + returnFee +
                ", chargeableWeight=" + chargeableWeight +
                ", quantity=" + quantity +
                ", failedTargetStatus=" + failedTargetStatus +
                ", failReason='" + failReason + '\'' +
                ", lastRecipientName='" + lastRecipientName + '\'' +
                ", isFromDeliveryFunction='" + isFromDeliveryFunction + '\'' +
                '}';
    }

    /**
     * Raw stored weight; the Context overload formats it.
     */
    public long getChargeableWeight() {
        return chargeableWeight;
    }

    /**
     * 退件单的总运费
     */
    public String getTotalShipFee(Context context) {
        // Uses the same sum as getTotalShipFee() but wraps it in the ship_total resource; it
        // returns "" when no fee is supported.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10678,
                new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        final double totalShipFee = getTotalShipFee();
        return supportShippingFee() ?
                context.getString(StringResourceIds.ship_total, FormatUtils.formatDecimalAmount(totalShipFee, true)) :
                "";
    }

    /**
     * Room DAO for this entity; it inherits its operations from BaseDao, and being an abstract
     * class lets Room generate the implementation.
     */
    @Dao
    public abstract static class DefaultDao extends BaseDao<ReturnOrderBean> {
    }
}
