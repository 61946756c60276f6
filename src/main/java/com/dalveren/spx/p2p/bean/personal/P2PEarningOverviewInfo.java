/*
 * Holds an earnings summary read by Gson (completed orders, trips, total amount, incentive,
 * compensation) plus a start and end time. Setters can change the amounts, incentive and time
 * range after parsing, but the order and trip counts have none.
 */
package com.dalveren.spx.p2p.bean.personal;

import com.google.gson.annotations.SerializedName;

public class P2PEarningOverviewInfo {
    @SerializedName("total_complete")
    public int totalCompleteOrders;
    @SerializedName("total_trips")
    public int totalTrips;
    @SerializedName("total_amount")
    public double totalAmount;
    /**
     * This is a boxed Double, so it is null when the key is absent or JSON null. Unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("incentive")
    public Double incentive;
    @SerializedName("compensation")
    public double compensation;
    public long startTime;
    public long endTime;


    public double getCompensation() {
        return compensation;
    }

    public long getEndTime() {
        return endTime;
    }

    public Double getIncentive() {
        return incentive;
    }

    public long getStartTime() {
        return startTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCompleteOrders() {
        return totalCompleteOrders;
    }

    public int getTotalTrips() {
        return totalTrips;
    }

    public void setCompensation(double compensation) {
        this.compensation = compensation;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIncentive(Double incentive) {
        this.incentive = incentive;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
