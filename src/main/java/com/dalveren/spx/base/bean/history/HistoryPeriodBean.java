/*
 * Carries one period's delivery figures as read by Gson and is nested in HistoryDisplayEntity for
 * each period.
 */
package com.dalveren.spx.base.bean.history;

import com.google.gson.annotations.SerializedName;

public class HistoryPeriodBean {

    /**
     * The assigned and on-hold counts and both rates arrive as strings and are kept unparsed,
     * while finished, total and the statistic window bounds are ints. Changing a Java type here
     * changes which JSON values Gson will accept for that key.
     */
    @SerializedName("assigned")
    public String assignedOrders;
    @SerializedName("delivery_attempt_rate")
    public String deliveryAttemptRate;
    @SerializedName("delivery_success_rate")
    public String deliverySuccessRate;
    /**
     * The keys statistic_start_time and statistic_end_time are stored in startSecond and
     * endSecond.
     */
    @SerializedName("statistic_end_time")
    public int endSecond;
    @SerializedName("finished")
    public int finished;
    @SerializedName("on_hold")
    public String onHoldOrders;
    @SerializedName("statistic_start_time")
    public int startSecond;
    @SerializedName("total")
    public int total;
    @SerializedName("type")
    public int type;

    public String getAssignedOrders() {
        return assignedOrders;
    }

    public String getDeliveryAttemptRate() {
        return deliveryAttemptRate;
    }

    public String getDeliverySuccessRate() {
        return deliverySuccessRate;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public int getFinished() {
        return finished;
    }

    public String getOnHoldOrders() {
        return onHoldOrders;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }
}
