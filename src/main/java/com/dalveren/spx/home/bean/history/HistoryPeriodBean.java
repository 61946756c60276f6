/*
 * Holds the figures for one statistics period mapped by Gson: start and end times, total, finished
 * and type arrive as integers, while assigned, on hold and the two rates arrive as strings and are
 * returned unparsed.
 */
package com.dalveren.spx.home.bean.history;

import com.google.gson.annotations.SerializedName;

public class HistoryPeriodBean {

    /**
     * Read from statistic_start_time and kept as the plain int it arrives as, with no unit
     * conversion here; endSecond works the same way.
     */
    @SerializedName("statistic_start_time")
    public int startSecond;
    @SerializedName("statistic_end_time")
    public int endSecond;
    @SerializedName("total")
    public int total;

    @SerializedName("assigned")
    public String assignedOrders;
    @SerializedName("on_hold")
    public String onHoldOrders;

    @SerializedName("delivery_attempt_rate")
    public String deliveryAttemptRate;

    @SerializedName("delivery_success_rate")
    public String deliverySuccessRate;

    @SerializedName("finished")
    public int finished;
    @SerializedName("type")
    public int type;

    public int getTotal() {
        return total;
    }

    public int getFinished() {
        return finished;
    }

    public int getType() {
        return type;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public String getDeliveryAttemptRate() {
        return deliveryAttemptRate;
    }

    public String getDeliverySuccessRate() {
        return deliverySuccessRate;
    }

    public String getAssignedOrders() {
        return assignedOrders;
    }

    public String getOnHoldOrders() {
        return onHoldOrders;
    }
}
