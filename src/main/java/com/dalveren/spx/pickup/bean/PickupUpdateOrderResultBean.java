/*
 * Carries the outcome of updating one pickup order. It is either parsed from a JSON response or
 * built locally from a pickup order, an offline scan result, a mixed-scan result or explicit
 * payment values. newOfflineFailed and newOfflineSuccess both start from fromPickupOrder and then
 * mark the result as offline. The pickup time is kept in whole seconds in pickedUpTime, and
 * setPickedUpMillis and getPickedUpMillis convert at that boundary, so sub-second detail is lost.
 * The tracking-number getters turn null into an empty string.
 */
package com.dalveren.spx.pickup.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.bean.mixscan.MixScanOrderBean;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupOrderScanResultBean;
import com.dalveren.spx.pickup.bean.quick.AwbInfo;

import java.io.Serializable;

public class PickupUpdateOrderResultBean extends AwbInfo implements Serializable {

    @SerializedName("errCode")
    public int mErrorCode; // Error code

    @SerializedName("desc")
    public String desc; // Description information

    @SerializedName("pickup_order_id")
    public String orderId; // Order number

    /**
     * Whole seconds: setPickedUpMillis(1500) stores 1, and getPickedUpMillis then returns 1000.
     */
    @SerializedName("driver_pickedup_time")
    public long pickedUpTime; // Time when parcel is picked up, in seconds

    @SerializedName("point_line_flag")
    public int pointLineFlag; // 1 for a point-line order

    @SerializedName("sp_to_number")
    public String spToNumber;

    @SerializedName("sls_tracking_number")
    public String slsTrackingNumber; // SLS number

    @SerializedName("third_party_tracking_num")
    public String thirdPartyTrackingNum; // Third - party number

    @SerializedName("is_dropoff")
    public int isDropOff; // Whether it is a drop - off order

    /**
     * The JSON key is_same_driver_pickedup feeds this field; the annotation, not the field name,
     * decides the mapping.
     */
    @SerializedName("is_same_driver_pickedup")
    public int scanErrorType; // Scan error type

    @SerializedName("payment_role")
    public int paymentRole;

    @SerializedName("shipping_fee")
    public double shippingFee;

    @SerializedName("qr_code")
    public String qrCode2;

    @SerializedName("payment_method_forward")
    public int paymentMethodForward;

    /**
     * Defaults to true, and the offline-scan constructor never assigns it, so those results keep
     * true.
     */
    public boolean isFromShopee = true; // Whether it is a Shopee order

    public boolean isOfflineResult = false; // Offline or online scan
    /**
     * Only newOfflineSuccess sets this, from the order's status; newOfflineFailed leaves it 0.
     */
    public int offlineOriginStatus = 0; // Only set for offline results

    public PickupUpdateOrderResultBean(String orderId, String descInfo, int isDropoff) {
        this.orderId = orderId;
        desc = descInfo;
        isDropOff = isDropoff;
    }

    /**
     * Constructs PickupUpdateOrderResultBean from a pickup order, with an empty description
     *
     * @param order PickupOrderBean
     * @return PickupUpdateOrderResultBean
     */
    public static PickupUpdateOrderResultBean fromPickupOrder(@NonNull PickupOrderBean order) {
        // The description starts as "", and the pickup time is not copied, so it stays 0 unless a
        // caller sets it.
        PickupUpdateOrderResultBean response =
                new PickupUpdateOrderResultBean(order.getShipmentId(), "", order.getIsDropOff());
        response.thirdPartyTrackingNum = order.getThirdPartyTrackingNum();
        response.pointLineFlag = order.getPointLineFlag();
        response.slsTrackingNumber = order.getSlsTrackingNumber();
        response.isFromShopee = order.isFromShopee();
        response.paymentRole = order.getPaymentRole();
        response.shippingFee = order.getShippingFee();
        return response;
    }

    @NonNull
    public static PickupUpdateOrderResultBean newOfflineFailed(
            @NonNull PickupOrderBean order, String errorMsg) {
        // Reuses fromPickupOrder so failed and successful offline results carry the same copied
        // order fields.
        PickupUpdateOrderResultBean response = fromPickupOrder(order);
        response.desc = errorMsg;
        response.isOfflineResult = true;

        return response;
    }

    @NonNull
    public static PickupUpdateOrderResultBean newOfflineSuccess(@NonNull PickupOrderBean order) {
        PickupUpdateOrderResultBean response = fromPickupOrder(order);
        // Goes through the seconds conversion, so milliseconds below one second are dropped.
        response.setPickedUpMillis(order.getPickedUpMillis());
        response.isOfflineResult = true;
        response.offlineOriginStatus = order.getStatus();

        return response;
    }

    /**
     * Constructs PickupUpdateOrderResultBean from an offline scan result
     *
     * @param scanResultBean OfflinePickupOrderScanResultBean
     */
    public PickupUpdateOrderResultBean(@NonNull OfflinePickupOrderScanResultBean scanResultBean) {
        orderId = scanResultBean.getPickupOrderId();
        desc = scanResultBean.getScanResult();
        // Stores the boolean as 1 or 0 so that isDropOff(), which checks for exactly 1, reads it
        // back.
        isDropOff = scanResultBean.isDropOffOrder() ? 1 : 0;
        spToNumber = scanResultBean.getSpToNumber();
        // Copied as is into pickedUpTime, which getPickedUpMillis multiplies by 1000.
        pickedUpTime = scanResultBean.getScanTime();
        scanErrorType = scanResultBean.getScanErrorType();
    }

    /**
     * Constructs PickupUpdateOrderResultBean from a MixScanOrderBean
     *
     * @param mixScanResult MixScanOrderBean
     */
    public PickupUpdateOrderResultBean(@NonNull MixScanOrderBean mixScanResult) {
        orderId = mixScanResult.getOrderId();
        desc = mixScanResult.getDesc();
        isDropOff = mixScanResult.isDropOff() ? 1 : 0;
        spToNumber = mixScanResult.getSpToNumber();
        // Milliseconds become seconds by integer division: 1,700,000,123,456 ms is stored as
        // 1,700,000,123.
        pickedUpTime = mixScanResult.getPickedUpMillis() / 1000;
        isFromShopee = mixScanResult.isFromShopee();
        paymentRole = mixScanResult.getPaymentRole();
        shippingFee = mixScanResult.getShippingFee();
        paymentMethodForward = mixScanResult.getPaymentMethodForward();
        // Overwrites only for a non-empty code, so an empty or null input leaves qrCode2 null.
        if (!TextUtils.isEmpty(mixScanResult.getQrCode2())) {
            qrCode2 = mixScanResult.getQrCode2();
        }
    }

    /**
     * Leaves the description, drop-off flag, tracking numbers and pickup time at their defaults.
     */
    public PickupUpdateOrderResultBean(
            String orderId,
            boolean isFromShopee,
            int paymentRole,
            double shippingFee,
            int paymentMethodForward) {
        this.orderId = orderId;
        this.isFromShopee = isFromShopee;
        this.paymentRole = paymentRole;
        this.shippingFee = shippingFee;
        this.paymentMethodForward = paymentMethodForward;
    }

    public String getDesc() {
        return desc;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public int getOfflineOriginStatus() {
        return offlineOriginStatus;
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
     * Gets the time when the parcel is picked up, unit: milliseconds
     *
     * @return Time when the parcel is picked up, unit: milliseconds
     */
    public long getPickedUpMillis() {
        // Multiplies as long, so 1,700,000,123 s returns 1,700,000,123,000 ms without int
        // overflow.
        return pickedUpTime * 1000;
    }

    public int getPointLineFlag() {
        return pointLineFlag;
    }

    public String getQrCode2() {
        return qrCode2;
    }

    /**
     * Gets the scan error type
     *
     * @return scan error type
     */
    public int getScanErrorType() {
        return scanErrorType;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    @NonNull
    public String getSlsTrackingNumber() {
        // Never returns null, so callers can compare or concatenate without a null check.
        return slsTrackingNumber == null ? "" : slsTrackingNumber;
    }

    public String getSpToNumber() {
        return spToNumber;
    }

    @NonNull
    public String getThirdPartyTNCompat() {
        // The third-party number is returned only for point-line orders (pointLineFlag == 1); any
        // other order gets "" even when the number is set.
        return isPointLineOrder() ? getThirdPartyTrackingNum() : "";
    }

    @NonNull
    public String getThirdPartyTrackingNum() {
        return thirdPartyTrackingNum == null ? "" : thirdPartyTrackingNum;
    }

    public boolean isDropOff() {
        // Only the value 1 counts as drop-off; 0 and any other value return false.
        return isDropOff == 1;
    }

    public boolean isFromShopee() {
        return isFromShopee;
    }

    public boolean isNonShopee() {
        return !isFromShopee;
    }

    public boolean isOfflineResult() {
        return isOfflineResult;
    }

    public boolean isPointLineOrder() {
        return pointLineFlag == 1;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setFromShopee(boolean fromShopee) {
        isFromShopee = fromShopee;
    }

    public void setOfflineOriginStatus(int status) {
        offlineOriginStatus = status;
    }

    public void setOfflineResult(boolean offline) {
        isOfflineResult = offline;
    }

    public void setPickedUpMillis(long pickUpMillis) {
        // Integer division truncates: 1999 ms is stored as 1 s, and getPickedUpMillis then returns
        // 1000.
        pickedUpTime = pickUpMillis / 1000;
    }
}
