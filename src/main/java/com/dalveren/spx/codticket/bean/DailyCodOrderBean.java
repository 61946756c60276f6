/*
 * Groups one day's COD orders with their count and a fee total, which getTotalAmount sums from the
 * orders on first use and then caches.
 */
package com.dalveren.spx.codticket.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.cod.CodOrderBean;

import java.io.Serializable;
import java.util.List;

public class DailyCodOrderBean implements Serializable {

    @SerializedName("day")
    public int day;
    @SerializedName("total")
    public int totalOrder;
    @SerializedName("order_list")
    public List<CodOrderBean> orders;

    public double totalAmount = 0;

    public DailyCodOrderBean(int day, List<CodOrderBean> orders) {
        this.day = day;
        this.orders = orders;
        // A null list counts as zero orders; only this constructor and setTotalOrder set the
        // count, and setOrders does not.
        this.totalOrder = orders != null ? orders.size() : 0;
    }

    public int getDay() {
        return day;
    }

    public List<CodOrderBean> getOrders() {
        return orders;
    }

    public double getTotalAmount() {
        // Zero means the total is not computed yet, so the first sum is cached. A nonzero total is
        // then reused until setOrders clears it. For example, fees 10.5 and 4.5 give 15.0 once.
        if (totalAmount == 0) {
            if (orders == null || orders.isEmpty()) {
                // A null or empty list returns 0 without summing, so the cache stays unset.
                return totalAmount;
            }
            for (CodOrderBean order : orders) {
                totalAmount += order.getFeeAmount();
            }
            return totalAmount;
        }
        return totalAmount;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setOrders(List<CodOrderBean> orders) {
        this.orders = orders;
        // Clearing the cache makes the next getTotalAmount call sum the new list.
        this.totalAmount = 0;
    }

    public void setTotalAmount(double totalAmount) {
        // A nonzero value set here is returned as it is by getTotalAmount, in place of a sum.
        this.totalAmount = totalAmount;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }
}
