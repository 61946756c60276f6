/*
 * Holds one order's scan outcome in a Gson-serializable form, copied from either a pickup update
 * result or a mix-scan order result. Each constructor reads the source's getters once at
 * construction, so later changes to the source are not seen here. The two sources fill different
 * fields: only the pickup path sets scanErrorType, only the mix-scan path sets isTryRequired, and
 * each leaves the field it does not set at its Java default.
 */
package com.dalveren.spx.pickup.bean.offline;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.bean.PickupUpdateOrderResultBean;
import com.dalveren.spx.pickup.bean.mixscan.MixScanOrderBean;

import java.io.Serializable;

public class OfflinePickupOrderScanResultBean implements Serializable {

    @SerializedName("pickup_order_id")
    public String pickupOrderId;

    @SerializedName("scan_result")
    public String scanResult;

    /**
     * Copied unchanged from the source's getPickedUpMillis with no unit conversion, unlike
     * OfflineScanOrderInfo, which keeps seconds and milliseconds apart.
     */
    @SerializedName("scan_time")
    public long scanTime;

    /**
     * Gson reads and writes this under the key is_same_driver_pickedup, whatever the field name
     * suggests.
     */
    @SerializedName("is_same_driver_pickedup")
    public int scanErrorType;

    @SerializedName("is_dropoff_order")
    public boolean isDropOffOrder;

    @SerializedName("spto_number")
    public String spToNumber;

    /**
     * Only the mix-scan constructor sets this; from a pickup update result it stays false unless
     * setTryRequired is called.
     */
    @SerializedName("is_retry_required")
    public boolean isTryRequired;

    /**
     * The argument is dereferenced at once, so passing null throws NullPointerException despite
     * the annotation being only a hint.
     */
    public OfflinePickupOrderScanResultBean(@NonNull PickupUpdateOrderResultBean updateOrderResult) {
        this.pickupOrderId = updateOrderResult.getOrderId();
        this.scanResult = updateOrderResult.getDesc();
        this.scanTime = updateOrderResult.getPickedUpMillis();
        this.scanErrorType = updateOrderResult.getScanErrorType();
        this.isDropOffOrder = updateOrderResult.isDropOff();
        this.spToNumber = updateOrderResult.getSpToNumber();
    }

    /**
     * Leaves scanErrorType at 0, because the mix-scan source does not provide it.
     */
    public OfflinePickupOrderScanResultBean(@NonNull MixScanOrderBean mixScanOrderResult) {
        this.pickupOrderId = mixScanOrderResult.getOrderId();
        this.scanResult = mixScanOrderResult.getDesc();
        this.scanTime = mixScanOrderResult.getPickedUpMillis();
        this.isDropOffOrder = mixScanOrderResult.isDropOff();
        this.spToNumber = mixScanOrderResult.getSpToNumber();
        // Reads the source's public isRetryRequired field directly, not through a getter.
        this.isTryRequired = mixScanOrderResult.isRetryRequired;
    }

    public String getPickupOrderId() {
        return pickupOrderId;
    }

    public void setPickupOrderId(String pickupOrderId) {
        this.pickupOrderId = pickupOrderId;
    }

    public String getScanResult() {
        return scanResult;
    }

    public void setScanResult(String scanResult) {
        this.scanResult = scanResult;
    }

    public long getScanTime() {
        return scanTime;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    /**
     * There is no setter, so after construction only a direct write to the public field changes
     * this value.
     */
    public int getScanErrorType() {
        return scanErrorType;
    }

    public boolean isDropOffOrder() {
        return isDropOffOrder;
    }

    public void setDropOffOrder(boolean dropOffOrder) {
        isDropOffOrder = dropOffOrder;
    }

    public String getSpToNumber() {
        return spToNumber;
    }

    public void setSpToNumber(String spToNumber) {
        this.spToNumber = spToNumber;
    }

    public boolean isTryRequired() {
        return isTryRequired;
    }

    public void setTryRequired(boolean tryRequired) {
        isTryRequired = tryRequired;
    }
}
