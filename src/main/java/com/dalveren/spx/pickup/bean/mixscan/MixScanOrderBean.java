/*
 * Describes one scanned order in the scan response. It extends AwbInfo with the scan result text,
 * QR code, fee, payment fields, and flags for drop-off, retry and order origin. The scan time is
 * held in seconds, and the millis getter and setter convert at that boundary.
 */
package com.dalveren.spx.pickup.bean.mixscan;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.bean.quick.AwbInfo;

import java.io.Serializable;

/**
 * Description:混合拣件订单,即可能是预期订单,也可能是非预期订单
 */
public class MixScanOrderBean extends AwbInfo implements Serializable {
    /**
     * Per-order scan outcome text as returned by the server, read through getDesc.
     */
    @SerializedName("scan_result")
    public String desc;
    @SerializedName("qr_code")
    public String qrCode2;

    /**
     * Holds seconds, not milliseconds. Use getPickedUpMillis and setPickedUpMillis to convert.
     */
    @SerializedName("scan_time")
    public long scanTime;

    @SerializedName("pickup_order_id")
    public String orderId;

    //当前是否来自于shopee
    @SerializedName("is_from_shopee")
    public boolean isFromShopee = true;

    @SerializedName("sp_to_number")
    public String spToNumber;

    @SerializedName("payment_role")
    public int paymentRole;

    @SerializedName("shipping_fee")
    public double shippingFee;

    @SerializedName("payment_method_forward")
    public int paymentMethodForward;

    @SerializedName("is_dropoff_order")
    public boolean isDropOff;

    @SerializedName("is_retry_required")
    public boolean isRetryRequired;

    @SerializedName("address_id")
    //所属提货点的来源
    public String addressId;

    /**
     * Negation of the origin flag. Because that flag starts true, this returns false unless the
     * response or the constructor sets the flag false.
     */
    public boolean isNonShopee() {
        return !isFromShopee;
    }

    public boolean isFromShopee() {
        return isFromShopee;
    }

    public void setFromShopee(boolean fromShopee) {
        isFromShopee = fromShopee;
    }

    public String getDesc() {
        return desc;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPaymentMethodForward() {
        return paymentMethodForward;
    }

    public int getPaymentRole() {
        return paymentRole;
    }

    /**
     * Multiplies the stored seconds by 1000, so 1 700 s reads back as 1 700 000 ms.
     */
    public long getPickedUpMillis() {
        return scanTime * 1000;
    }

    public String getQrCode2() {
        return qrCode2;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    @NonNull
    public String getSpToNumber() {
        return spToNumber;
    }

    public boolean isDropOff() {
        return isDropOff;
    }

    /**
     * Integer division drops the sub-second part: 12 345 ms is stored as 12 s and read back as 12
     * 000 ms.
     */
    public void setPickedUpMillis(long scanMillis) {
        this.scanTime = scanMillis / 1000;
    }

    /**
     * The third argument is stored as paymentRole. Scan time, QR code, drop-off and retry flags
     * keep their defaults until set.
     */
    public MixScanOrderBean(String orderId, boolean isFromShopee, int isPPS, double shippingFee, int paymentMethodForward) {
        this.orderId = orderId;
        this.isFromShopee = isFromShopee;
        this.paymentRole = isPPS;
        this.shippingFee = shippingFee;
        this.paymentMethodForward = paymentMethodForward;
    }
}
