/*
 * Summarises a driver's earnings over one period as read from JSON. It holds money totals as
 * doubles, package counts as ints, and the period's start and end as long timestamps, together
 * with a flag for weekly statistics. Every field is public and also has a plain getter and setter,
 * so reads and writes through either path give the same value. The class has no logic beyond
 * storing these values.
 */
package com.dalveren.spx.base.bean.earning;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The JSON keys do not always match the field names: startTime maps to "date__gte", endTime to
 * "date__lte", isWeekLevel to "is_week" and codOrders to "cod_orders". A Java field can be renamed
 * without harm, but the annotation value must stay as the server sends it.
 */
public class EarningsMadeEntity implements Serializable {
    // 总金额
    @SerializedName("total_amount")
    public double totalAmount;

    // 已结算金额
    @SerializedName("paid_amount")
    public double paidAmount;

    // 未结算金额
    @SerializedName("unpaid_amount")
    public double unpaidAmount;

    // 基础收入
    @SerializedName("basic_amount")
    public double basicAmount;

    // 奖励收入
    @SerializedName("bonus_amount")
    public double bonusAmount;

    // 总包裹数量
    @SerializedName("total_orders")
    public int totalOrders;

    // 配送成功的包裹数
    @SerializedName("delivered_orders")
    public int deliveredOrders;

    // 退回的包裹数
    @SerializedName("returned_orders")
    public int returnedOrders;

    // 丢失包裹数
    @SerializedName("lost_orders")
    public int lostOrders;

    // 货到付款包裹数
    @SerializedName("cod_orders")
    public int codOrders;

    // 收入状态
    @SerializedName("earning_status")
    public int earningStatus;

    // 分配包裹数
    @SerializedName("assigned_orders")
    public int assignedOrders;

    // 起始时间戳
    @SerializedName("date__gte")
    public long startTime;

    // 结束时间戳
    @SerializedName("date__lte")
    public long endTime;

    // 是否按周统计
    @SerializedName("is_week")
    public boolean isWeekLevel;

    /**
     * Nothing here checks that totalAmount equals paidAmount plus unpaidAmount, or basicAmount
     * plus bonusAmount; each value is kept exactly as received.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(double unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public double getBasicAmount() {
        return basicAmount;
    }

    public void setBasicAmount(double basicAmount) {
        this.basicAmount = basicAmount;
    }

    public double getBonusAmount() {
        return bonusAmount;
    }

    public void setBonusAmount(double bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }

    public int getDeliveredOrders() {
        return deliveredOrders;
    }

    public void setDeliveredOrders(int deliveredOrders) {
        this.deliveredOrders = deliveredOrders;
    }

    public int getReturnedOrders() {
        return returnedOrders;
    }

    public void setReturnedOrders(int returnedOrders) {
        this.returnedOrders = returnedOrders;
    }

    public int getLostOrders() {
        return lostOrders;
    }

    public void setLostOrders(int lostOrders) {
        this.lostOrders = lostOrders;
    }

    public int getCodOrders() {
        return codOrders;
    }

    public void setCodOrders(int codOrders) {
        this.codOrders = codOrders;
    }

    public int getEarningStatus() {
        return earningStatus;
    }

    public void setEarningStatus(int earningStatus) {
        this.earningStatus = earningStatus;
    }

    public int getAssignedOrders() {
        return assignedOrders;
    }

    public void setAssignedOrders(int assignedOrders) {
        this.assignedOrders = assignedOrders;
    }

    /**
     * The timestamp is returned as received; this class applies no unit or time-zone conversion.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * The getter keeps the "is" prefix of the field, while the setter below drops it as
     * setWeekLevel.
     */
    public boolean isWeekLevel() {
        return isWeekLevel;
    }

    public void setWeekLevel(boolean weekLevel) {
        isWeekLevel = weekLevel;
    }
}
