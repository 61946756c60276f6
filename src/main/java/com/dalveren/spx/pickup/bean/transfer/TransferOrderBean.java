/*
 * Holds one pickup order within a transfer task, read by Gson from the JSON keys order_id and
 * relation_status, plus two more fields, qrCode2 and scanTimeMillis, that have no SerializedName
 * key. isOnHold and isPending test the numeric status.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * TransferOrderBean
 */
public class TransferOrderBean {

    @SerializedName("order_id")
    public String orderId;

    /**
     * The JSON key relation_status lands in orderStatus. isOnHold matches only 3 and isPending
     * matches only 0, so any other value answers false to both.
     */
    @SerializedName("relation_status")
    public int orderStatus;

    /**
     * Only orderId is set here. orderStatus stays 0 until it is set, so a freshly built bean
     * reports isPending as true.
     */
    public TransferOrderBean(String orderId) {
        this.orderId = orderId;
    }

    public String qrCode2;
    public long scanTimeMillis;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getQrCode2() {
        return qrCode2;
    }

    public long getScanTimeMillis() {
        return scanTimeMillis;
    }

    public boolean isOnHold() {
        return orderStatus == 3;
    }

    public boolean isPending() {
        return orderStatus == 0;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setQrCode2(String qrCode2) {
        this.qrCode2 = qrCode2;
    }

    public void setScanTimeMillis(long scanTimeMillis) {
        this.scanTimeMillis = scanTimeMillis;
    }

}
