package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;

/**
 * One fleet order found by the bar search; also built from P2P orders so search results show a
 * single type.
 */
public class SearchFleetOrderBean {
    @SerializedName("delivery_order_id")
    public String deliveryOrderId;
    @SerializedName("shopee_order_sn")
    public String orderSn;
    @SerializedName("receiver_name")
    public String receiverName;
    @SerializedName("receiver_phone")
    public String receiverPhone;
    @SerializedName("receiver_address")
    public String receiverAddress;
    @SerializedName("delivery_order_status")
    public int status;

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public void setDeliveryOrderId(String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
