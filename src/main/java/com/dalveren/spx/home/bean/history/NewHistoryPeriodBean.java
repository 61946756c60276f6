/*
 * Extends HistoryPeriodBean with pickup figures, so one object carries both the inherited delivery
 * fields and the pickup counts and rates from the pickup_ keys, plus mixed_success_rate. Counts
 * are ints and rates are strings returned unparsed, as in the parent.
 */
package com.dalveren.spx.home.bean.history;

import com.google.gson.annotations.SerializedName;

public class NewHistoryPeriodBean extends HistoryPeriodBean {

    @SerializedName("pickup_total")
    public int pickupTotal;
    @SerializedName("pickup_finished")
    public int pickupFinished;
    @SerializedName("pickup_assigned")
    public int pickupAssigned;
    @SerializedName("pickup_on_hold")
    public int pickupOnHold;
    @SerializedName("mixed_success_rate")
    public String mixedSuccessRate;
    @SerializedName("pickup_success_rate")
    public String pickupSuccessRate;
    /**
     * The _ipf fields form a second set of pickup assigned, on hold and success rate values, read
     * from their own keys and kept apart from the plain pickup fields.
     */
    @SerializedName("pickup_assigned_ipf")
    public int pickupAssignedIpf;
    @SerializedName("pickup_on_hold_ipf")
    public int pickupOnHoldIpf;
    @SerializedName("pickup_success_rate_ipf")
    public String pickupSuccessRateIpf;

    public int getPickupTotal() {
        return pickupTotal;
    }

    public int getPickupFinished() {
        return pickupFinished;
    }

    public int getPickupAssigned() {
        return pickupAssigned;
    }

    public int getPickupOnHold() {
        return pickupOnHold;
    }

    public String getMixedSuccessRate() {
        return mixedSuccessRate;
    }

    public String getPickupSuccessRate() {
        return pickupSuccessRate;
    }

    public int getPickupAssignedIpf() {
        return pickupAssignedIpf;
    }

    public int getPickupOnHoldIpf() {
        return pickupOnHoldIpf;
    }

    public String getPickupSuccessRateIpf() {
        return pickupSuccessRateIpf;
    }
}
