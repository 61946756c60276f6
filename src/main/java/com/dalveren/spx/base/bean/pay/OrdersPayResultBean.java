/*
 * Summary of order payments from the server: a pending count and amount plus a list of brief order
 * entries. generateOrderIds reduces that list to pickup order ids. Each BriefOrderInfoBean reports
 * whether it is still pending from its payResult code. The list getter returns the parsed field as
 * is, so it may be null.
 */
package com.dalveren.spx.base.bean.pay;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrdersPayResultBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("pending_payment_count")
    public int pendingPaymentCount;
    @SerializedName("pending_payment_amount")
    public double pendingPaymentAmount;
    @SerializedName("order_list")
    public List<BriefOrderInfoBean> orderList;

    /**
     * Returns a new mutable list each time, empty when orderList is null. Ids come out in list
     * order, and duplicates and null ids are kept as they are. Example: orders with ids "A", "B",
     * "A" yield ["A", "B", "A"]. A null element inside orderList throws NullPointerException.
     */
    public List<String> generateOrderIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10589,
                new Class[0], List.class);
        if (result.isSupported) {
            // An unchecked raw cast of whatever a patch returns.
            return (List) result.result;
        } else {
            if (orderList == null) {
                return new ArrayList<>();
            }
            ArrayList<String> orderIds = new ArrayList<>();
            for (BriefOrderInfoBean order : orderList) {
                orderIds.add(order.getPickupOrderId());
            }
            return orderIds;
        }
    }

    public List<BriefOrderInfoBean> getOrderList() {
        return orderList;
    }

    public double getPendingPaymentAmount() {
        return pendingPaymentAmount;
    }

    public int getPendingPaymentCount() {
        return pendingPaymentCount;
    }

    public static class BriefOrderInfoBean implements Serializable {
        @SerializedName("pickup_order_id")
        public String pickupOrderId;
        @SerializedName("fee_amount")
        public double feeAmount;
        /**
         * An int, so a payload without pay_result leaves 0 here.
         */
        @SerializedName("pay_result")
        public int payResult;

        public double getFeeAmount() {
            return feeAmount;
        }

        public int getPayResult() {
            return payResult;
        }

        public String getPickupOrderId() {
            return pickupOrderId;
        }

        /**
         * Because a missing pay_result defaults to 0, such an order also counts as pending.
         */
        public boolean isPendingPay() {
            // 0 = 待支付
            return payResult == 0;
        }
    }
}
