package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The other orders of the same buyer and address (delivery_order/same_buyer_orders, or the local
 * cache), handed between the scan, detail and multiple-parcel screens as an intent extra.
 */
public class SameAddressOrderInfo implements Serializable {

    @SerializedName("receiver_name")
    private String receiverName;
    @SerializedName("receiver_address")
    private String receiverAddress;
    @SerializedName("receiver_phone")
    private String receiverPhone;
    @SerializedName("list")
    private List<SameAddressOrderEntity> list;
    @SerializedName("total")
    private int total;
    @SerializedName("count")
    private int count;
    @SerializedName("chat_status")
    private int chatStatus;

    public SameAddressOrderInfo(String receiverName, String receiverAddress, String receiverPhone) {
        this.receiverName = receiverName;
        this.receiverAddress = receiverAddress;
        this.receiverPhone = receiverPhone;
    }

    public List<SameAddressOrderEntity> getList() {
        return list;
    }

    public void setList(List<SameAddressOrderEntity> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getListCount() {
        return list == null ? 0 : list.size();
    }

    public void setListAndCount(List<SameAddressOrderEntity> list) {
        this.list = list;
        this.count = list.size();
    }

    public String getReceiveAddress() {
        return receiverAddress;
    }

    public int getChatStatus() {
        return chatStatus;
    }
}
