/*
 * Holds one trip within a day's earnings, with its order count, pay, completion time and orders,
 * and reports the daily trip row code. It stores the last-item flag the same way the incentive
 * entry does. It is Serializable, and so is P2PEarningOrderBean, its order element type.
 */
package com.dalveren.spx.p2p.bean.personal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class P2PEarningDailyTripBean implements P2PEarningItemEntity, Serializable {
    @SerializedName("trip_id")
    public String tripId;
    @SerializedName("total_orders")
    public int totalOrders;
    @SerializedName("total_compensation")
    public double compensation;
    @SerializedName("trip_complete_time")
    public long tripCompleteTime;
    @SerializedName("order_list")
    public List<P2PEarningOrderBean> orderList;

    /**
     * Gson fills this only from a key spelled isDailyLastItem. Otherwise it stays false until it
     * is set.
     */
    public boolean isDailyLastItem = false;

    public double getCompensation() {
        return compensation;
    }

    /**
     * Never returns null. A missing order_list yields the immutable empty list, so callers may
     * loop over the result but must not add to it.
     */
    public List<P2PEarningOrderBean> getOrderList() {
        return orderList == null ? Collections.emptyList() : orderList;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public long getTripCompleteTime() {
        return tripCompleteTime;
    }

    public String getTripId() {
        return tripId;
    }

    @Override
    public boolean isDailyLastItem() {
        return isDailyLastItem;
    }

    @Override
    public void setDailyLastItem(boolean lastItem) {
        isDailyLastItem = lastItem;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_EARNING_DAILY_TRIP;
    }
}
