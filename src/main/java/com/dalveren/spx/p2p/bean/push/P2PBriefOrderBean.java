/*
 * Carries one order from a push: mode, status, previous status, orderSN and compensation, read
 * from Gson keys. It also has an exposure time, arrival time, schedule start time, and auto-accept
 * and manual-assign flags. Those five extra fields have no @SerializedName, so Gson reads them
 * only from keys spelled like the fields; otherwise they keep 0 or false until their setters run.
 * Every field has a getter and setter, and the order id accessors override the inherited ones
 * while using the same inherited field.
 */
package com.dalveren.spx.p2p.bean.push;

import com.google.gson.annotations.SerializedName;

/**
 * 抽派单 Push 简单订单类.
 */
public class P2PBriefOrderBean extends P2PCommonPnBean {
    @SerializedName("order_mode")
    public int orderMode;
    @SerializedName("status")
    public int status;
    @SerializedName("pre_status")
    public int preStatus;
    @SerializedName("shopee_order_sn")
    public String orderSN;

    public long exposureTime;
    /**
     * Pn 抵达时间.
     */
    public long pnArrivalTime;
    public long scheduleStartTime;
    @SerializedName("compensation")
    public double compensation;
    /**
     * Gson goes by the field name, not the getter, so the JSON key for this flag is isAutoAccept,
     * not autoAccept.
     */
    public boolean isAutoAccept;
    public boolean isManualAssign;

    public double getCompensation() {
        return compensation;
    }

    public long getExposureTime() {
        return exposureTime;
    }

    /**
     * Returns the inherited orderId field, exactly as the base getter does.
     */
    @Override
    public String getOrderId() {
        return orderId;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public String getOrderSN() {
        return orderSN;
    }

    public long getPnArrivalTime() {
        return pnArrivalTime;
    }

    public int getPreStatus() {
        return preStatus;
    }

    public long getScheduleStartTime() {
        return scheduleStartTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAutoAccept() {
        return isAutoAccept;
    }

    public boolean isManualAssign() {
        return isManualAssign;
    }

    public void setAutoAccept(boolean autoAccept) {
        isAutoAccept = autoAccept;
    }

    public void setCompensation(double compensation) {
        this.compensation = compensation;
    }

    public void setExposureTime(long exposureTime) {
        this.exposureTime = exposureTime;
    }

    public void setManualAssign(boolean manualAssign) {
        isManualAssign = manualAssign;
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public void setPnArrivalTime(long pnArrivalTime) {
        this.pnArrivalTime = pnArrivalTime;
    }

    public void setPreStatus(int preStatus) {
        this.preStatus = preStatus;
    }

    public void setScheduleStartTime(long scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Builds a log string from the order id, mode, both statuses, schedule start, arrival time,
     * orderSN, and the notification title and body. It leaves out compensation, exposure time, the
     * two flags and the language-specific texts.
     */
    @Override
    public String toString() {
        return "P2PBriefOrderBean{" +
                "orderId='" + orderId + '\'' +
                ", orderMode=" + orderMode +
                ", status=" + status +
                ", scheduleStartTime=" + scheduleStartTime +
                ", pnArrivalTime=" + pnArrivalTime +
                ", orderSN='" + orderSN + '\'' +
                ", preStatus=" + preStatus +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationBody='" + notificationBody + '\'' +
                '}';
    }
}
