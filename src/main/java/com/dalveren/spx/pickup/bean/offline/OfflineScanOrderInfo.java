/*
 * Records one order number waiting for an offline scan, with its scan time in both seconds and
 * milliseconds. The two-argument constructor and setScanMillTime derive the seconds from the
 * milliseconds by integer division and drop the remainder: for example, 12345 ms becomes 12 s.
 */
package com.dalveren.spx.pickup.bean.offline;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfflineScanOrderInfo implements Serializable {
    /**
     * 待离线扫描的单号
     */
    @SerializedName("order_id")
    public String orderId;

    /**
     * 单号扫描的秒级时间戳
     */
    @SerializedName("scan_time")
    public long scanTime;

    /**
     * 单号扫描的毫秒级时间戳
     */
    @SerializedName("scan_mill_time")
    public long scanMillTime;

    /**
     * Leaves both timestamps at 0; call setScanMillTime afterwards to fill both of them.
     */
    public OfflineScanOrderInfo(String orderId) {
        this.orderId = orderId;
    }

    public OfflineScanOrderInfo(String orderId, long scanMillTime) {
        this.orderId = orderId;
        this.scanTime = scanMillTime/1000;
        this.scanMillTime = scanMillTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getScanMillTime() {
        return scanMillTime;
    }

    public long getScanTime() {
        return scanTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setScanMillTime(long scanMillTime) {
        this.scanTime = scanMillTime/1000;
        this.scanMillTime = scanMillTime;
    }

    /**
     * Sets only the seconds and leaves scanMillTime untouched, so the two values can disagree
     * afterwards; setScanMillTime keeps them consistent.
     */
    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "OfflineScanOrderInfo{" +
                "orderId=\'" + orderId + '\'' +
                ", scanTime=" + scanTime +
                ", scanMillTime=" + scanMillTime +
                '}';
    }
}
