/*
 * Records one shipment that failed during pickup scanning, together with its failure reason and
 * two flags set by the caller.
 */
package com.dalveren.spx.pickup.bean;

import java.io.Serializable;

/**
 * @Description : 失败项单号信息
 */
public class PickupFailOrderBean implements Serializable {
    public String shipmentId;
    public String failReason;

    public boolean isFromUnScan;// 是[已扫描]还是[未扫描]
    public boolean isFirstWrong;//是第一次错误还是再次扫描错误

    /**
     * This constructor leaves isFirstWrong at its default of false; use the four-argument
     * constructor to set it.
     */
    public PickupFailOrderBean(String shipmentId, String failReason, boolean isFromUnScan) {
        this.shipmentId = shipmentId;
        this.failReason = failReason;
        this.isFromUnScan = isFromUnScan;
    }

    public PickupFailOrderBean(String shipmentId, String failReason, boolean isFromUnScan, boolean isFirstWrong) {
        this.shipmentId = shipmentId;
        this.failReason = failReason;
        this.isFromUnScan = isFromUnScan;
        this.isFirstWrong = isFirstWrong;
    }

    public String getFailReason() {
        return failReason;
    }

    /**
     * shipmentId has no setter, but it is a public field and can still be changed directly, as can
     * all the other fields.
     */
    public String getShipmentId() {
        return shipmentId;
    }

    public boolean isFirstWrong() {
        return isFirstWrong;
    }

    public boolean isFromUnScan() {
        return isFromUnScan;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setFirstWrong(boolean firstWrong) {
        isFirstWrong = firstWrong;
    }

    public void setFromUnScan(boolean fromUnScan) {
        isFromUnScan = fromUnScan;
    }
}
