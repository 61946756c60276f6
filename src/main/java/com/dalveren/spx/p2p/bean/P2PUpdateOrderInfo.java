/*
 * Gson target for an order update result: the new status, trip completion, the order total, SLA
 * flags and count, and old and new compensation amounts. Absent keys leave false or 0. It is
 * Serializable, so it can be passed along with Java serialization.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P2PUpdateOrderInfo implements Serializable {
    @SerializedName("status")
    public int status;
    /**
     * The field and the accessor share the name isTripComplete; Gson matches the JSON key to the
     * field.
     */
    @SerializedName("is_trip_complete")
    public boolean isTripComplete;
    @SerializedName("total_orders")
    public int totalOrders;
    @SerializedName("over_sla_limit")
    public boolean overSlaLimit;
    @SerializedName("over_sla_returned_order_count")
    public int overSlaReturnedOrderCount;
    @SerializedName("is_over_sla_returned")
    public boolean isOverSlaReturned;
    /**
     * Both compensation amounts are doubles; the class leaves any comparison or difference to
     * callers.
     */
    @SerializedName("old_compensation")
    public double oldCompensation;
    @SerializedName("new_compensation")
    public double newCompensation;

    public double getNewCompensation() {
        return newCompensation;
    }

    public double getOldCompensation() {
        return oldCompensation;
    }

    public int getOverSlaReturnedOrderCount() {
        return overSlaReturnedOrderCount;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public boolean isOverSlaLimit() {
        return overSlaLimit;
    }

    public boolean isOverSlaReturned() {
        return isOverSlaReturned;
    }

    /**
     * @return 是否满足所有的SLA要求，即未超出SLA限制
     */
    public boolean isSatisfyAllSla() {
        // Depends only on overSlaLimit; isOverSlaReturned and overSlaReturnedOrderCount don't
        // affect it.
        return !overSlaLimit;
    }

    public boolean isTripComplete() {
        return isTripComplete;
    }
}
