/*
 * Gson model for a locker group order list response: a total plus entries, each holding an order
 * id and delivered and on-hold times as longs.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class LockerGroupOrderListResp {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("total")
    public int total;
    @SerializedName("order_list")
    public List<LockerGroupOrderListBean> orderList;

    /**
     * When order_list was absent, returns an immutable empty list, so callers can iterate without
     * a null check; adding to that list throws UnsupportedOperationException.
     */
    public List<LockerGroupOrderListBean> getOrderList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3619, new Class[]{}, List.class);
        if (result.isSupported) {
            return (List<LockerGroupOrderListBean>) result.result;
        }
        return orderList!=null?orderList: Collections.emptyList();
    }

    public int getTotal() {
        return total;
    }

    /**
     * The order id is read from delivery_order_id. Both times are raw long values as sent and read
     * 0 when their keys are missing.
     */
    public static class LockerGroupOrderListBean implements Serializable {

        @SerializedName("delivery_order_id")
        public String orderId;
        @SerializedName("delivered_time")
        public long deliveredTime;
        @SerializedName("onhold_time")
        public long onHoldTime;

        public long getDeliveredTime() {
            return deliveredTime;
        }

        public long getOnHoldTime() {
            return onHoldTime;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
