/*
 * Holds one order inside a trip's earnings, read by Gson: its id, orderSN, status, allocation type
 * and completion time. It reports the trip order row code. It keeps the interface's last-item
 * defaults, so setDailyLastItem has no effect and isDailyLastItem stays false.
 */
package com.dalveren.spx.p2p.bean.personal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P2PEarningOrderBean implements P2PEarningItemEntity, Serializable {
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("shopee_order_sn")
    public String orderSN;
    @SerializedName("order_status")
    public int orderStatus;
    @SerializedName("allocation_type")
    public int allocationType;
    @SerializedName("order_complete_time")
    public long completeTime;

    public int getAllocationType() {
        return allocationType;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSN() {
        return orderSN;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_EARNING_DAILY_TRIP_ORDER;
    }
}
