/*
 * Holds one return order as Gson fills it from snake_case JSON keys, and appears as the order row
 * type in a multi-type list. Fee display needs two gates at once: the IReturnExternalDiff service
 * from ServiceLocator, fetched on every call, must report external-seller support, and the order's
 * own need-pay flag must be set. The total, summary and detail strings are all built on those
 * gates, and each returns an empty string when neither fee passes. failedTargetStatus and
 * failReason have no SerializedName and record a failed status change, which isFailResult reads.
 */
package com.dalveren.spx.rts.bean;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.rts.diff.IReturnExternalDiff;

import java.io.Serializable;

import l9.ServiceLocator;

public class ReturnOrderBean implements ReturnExpressDisplayEntity, Serializable {
    @SerializedName("forward_fee_need_pay")
    public boolean forwardFeeNeedPay;
    @SerializedName("forward_fee")
    public double forwardFee;
    @SerializedName("return_fee_need_pay")
    public boolean returnFeeNeedPay;
    @SerializedName("return_fee")
    public double returnFee;
    @SerializedName("delivery_order_id")
    public String deliveryOrderId;
    @SerializedName("third_party_tracking_num")
    public String thirdPartyTrackingNum;
    @SerializedName("sls_tracking_number")
    public String slsTrackingNumber;
    @SerializedName("delivery_order_type")
    public int deliveryOrderType;
    @SerializedName("point_line_flag")
    public int pointLineFlag;
    @SerializedName("order_account")
    public int orderAccount;

    /**
     * 当前订单状态
     */
    @SerializedName("delivery_order_status")
    public int status;

    @SerializedName("driver_id")
    public int driverId;

    @SerializedName("receiver_name")
    public String receiverName;
    @SerializedName("receiver_phone")
    public String receiverPhone;
    @SerializedName("receiver_address")
    public String receiverAddress;
    @SerializedName("on_hold_reason")
    public int onHoldReason;

    @SerializedName("recipient")
    public RecipientBean recipient;
    /**
     * Kept as an int; getChargeableWeight(Context) passes this raw value to
     * hd.WeightFormatter.format for display.
     */
    @SerializedName("chargeable_weight")
    public int chargeableWeight;/*计费重量*/
    @SerializedName("quantity")
    public int quantity;/*商品数量*/

    /**
     * Zero means no failure and any other value makes isFailResult true; it starts at 0 until
     * setFailedTargetStatus changes it.
     */
    public int failedTargetStatus = 0;
    public String failReason;

    public int getQuantity() {
        return quantity;
    }

    public int getOnHoldReason() {
        return onHoldReason;
    }

    public String getChargeableWeight(Context context) {
        return hd.WeightFormatter.format(context, chargeableWeight);
    }

    public int getChargeableWeight() {
        return chargeableWeight;
    }

    public void setChargeableWeight(int chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public void setOnHoldReason(int onHoldReason) {
        this.onHoldReason = onHoldReason;
    }

    /**
     * True for delivery order types 5 and 6 only; SameSellerOrderEntity.isSpOrder applies the same
     * test to its returnOrderType.
     */
    public boolean isSpOrder() {
        return deliveryOrderType == 5
            || deliveryOrderType == 6;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public RecipientBean getRecipient() {
        return recipient;
    }

    public void setRecipient(RecipientBean recipient) {
        this.recipient = recipient;
    }

    public int getDeliveryOrderType() {
        return deliveryOrderType;
    }

    public void setDeliveryOrderType(int deliveryOrderType) {
        this.deliveryOrderType = deliveryOrderType;
    }

    public int getOrderAccount() {
        return orderAccount;
    }

    public void setOrderAccount(int orderAccount) {
        this.orderAccount = orderAccount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getReturnFee() {
        return returnFee;
    }

    public void setReturnFee(double returnFee) {
        this.returnFee = returnFee;
    }

    public double getForwardFee() {
        return forwardFee;
    }

    public void setForwardFee(double forwardFee) {
        this.forwardFee = forwardFee;
    }

    public void setForwardFeeNeedPay(boolean forwardFeeNeedPay) {
        this.forwardFeeNeedPay = forwardFeeNeedPay;
    }

    public void setReturnFeeNeedPay(boolean returnFeeNeedPay) {
        this.returnFeeNeedPay = returnFeeNeedPay;
    }

    public boolean isForwardFeeNeedPay() {
        return forwardFeeNeedPay;
    }

    /**
     * The forward fee applies only when the service reports external-seller support and
     * forwardFeeNeedPay is set; the service is looked up on every call, so the result follows
     * whatever it reports at that moment.
     */
    public boolean supportForwardFee() {
        return ServiceLocator.getInstance().getService(IReturnExternalDiff.class).isSupportExternalSeller()
            && this.forwardFeeNeedPay;
    }

    public boolean isReturnFeeNeedPay() {
        return returnFeeNeedPay;
    }

    /**
     * Same gate as supportForwardFee, but checked against returnFeeNeedPay.
     */
    public boolean supportReturnFee() {
        return ServiceLocator.getInstance().getService(IReturnExternalDiff.class).isSupportExternalSeller()
            && this.returnFeeNeedPay;
    }

    /**
     * 是否支持去页面展示运费,只要两种逆向单运费其中之一为真就展示此项
     */
    public boolean supportShippingFee() {
        return supportForwardFee() || supportReturnFee();
    }

    /**
     * Returns slsTrackingNumber only when the caller prefers it and it is non-empty
     * (TextUtils.isEmpty treats null and "" alike); otherwise returns deliveryOrderId, which may
     * itself be null.
     */
    public String getDeliveryOrderIdOrSlsTrackingNumber(boolean preferSlsTrackingNumber) {
        if (preferSlsTrackingNumber && !TextUtils.isEmpty(slsTrackingNumber)) {
            return slsTrackingNumber;
        }
        return deliveryOrderId;
    }

    /**
     * Adds only the fees whose gates pass. Example: forwardFee 3.5 with forwardFeeNeedPay true,
     * returnFee 2.0 with returnFeeNeedPay false, and external sellers supported gives a total of
     * 3.5. If the service reports no support, both gates fail and the total is 0.
     */
    private double getTotalShipFee() {
        double totalShipFee = 0;
        if (supportForwardFee()) {
            totalShipFee += forwardFee;
        }
        if (supportReturnFee()) {
            totalShipFee += returnFee;
        }
        return totalShipFee;
    }

    /**
     * Returns the formatted total with no label, or an empty string when no gate passes;
     * getTotalShipFee(Context) puts the same amount into the ship_total string.
     */
    public String getShippingFee() {
        if (supportShippingFee()) {
            return hd.MoneyFormatter.format(getTotalShipFee(), true);
        }
        return "";
    }

    public String getTotalShipFee(Context context) {
        if (supportShippingFee()) {
            return context.getString(wb.ShipFeeStrings.ship_total, hd.MoneyFormatter.format(getTotalShipFee(), true));
        }
        return "";
    }

    /**
     * Picks one of three templates by which gates pass: both fees, forward only, or return only.
     * The example above yields ship_forward with 3.5, and the method returns an empty string when
     * neither gate passes.
     */
    public String getDetailShipFee(Context context) {
        if (supportForwardFee() && supportReturnFee()) {
            return context.getString(wb.ShipFeeStrings.ship_forward_return, hd.MoneyFormatter.format(forwardFee, true),
                hd.MoneyFormatter.format(returnFee, true));
        } else if (supportForwardFee()) {
            return context.getString(wb.ShipFeeStrings.ship_forward, hd.MoneyFormatter.format(forwardFee, true));
        } else if (supportReturnFee()) {
            return context.getString(wb.ShipFeeStrings.ship_return, hd.MoneyFormatter.format(returnFee, true));
        }
        return "";
    }

    public String getSlsTrackingNumber() {
        return slsTrackingNumber;
    }

    public String getThirdPartyTrackingNum() {
        // Null becomes an empty string so display code always gets a value; the getter for
        // slsTrackingNumber has no such guard.
        return thirdPartyTrackingNum == null ? "" : thirdPartyTrackingNum;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getFailedTargetStatus() {
        return failedTargetStatus;
    }

    public void setFailedTargetStatus(int failedTargetStatus) {
        this.failedTargetStatus = failedTargetStatus;
    }

    public int getPointLineFlag() {
        return pointLineFlag;
    }

    /**
     * Only flag value 1 counts; any other value, including the default 0, gives false.
     */
    public boolean isPointLineOrder() {
        return pointLineFlag == 1;
    }

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public void setDeliveryOrderId(String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    /**
     * 是否为失败订单
     */
    public boolean isFailResult() {
        return failedTargetStatus != 0;
    }

    @Override
    public int getItemType() {
        // Fixed at the order type, so a multi-type adapter always renders this bean as an order
        // row.
        return ITEM_TYPE_RETURN_ORDER;
    }

    @Override
    public String toString() {
        // Leaves out thirdPartyTrackingNum, slsTrackingNumber and pointLineFlag.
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
            '}';
    }
}
