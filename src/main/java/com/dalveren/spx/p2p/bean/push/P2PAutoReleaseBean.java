/*
 * Extends the shared push fields with a countdown length, old and new compensation, and an order
 * count, all read by Gson under snake_case keys. Only the countdown has a setter, so the other
 * three keep their parsed values.
 */
package com.dalveren.spx.p2p.bean.push;

import com.google.gson.annotations.SerializedName;

public class P2PAutoReleaseBean extends P2PCommonPnBean {
    @SerializedName("notification_countdown")
    public int countDownDuration;
    @SerializedName("old_compensation")
    public double oldCompensation;
    @SerializedName("new_compensation")
    public double newCompensation;
    @SerializedName("total_orders")
    public double totalOrders;

    public int getCountDownDuration() {
        return countDownDuration;
    }

    public double getNewCompensation() {
        return newCompensation;
    }

    public double getOldCompensation() {
        return oldCompensation;
    }

    public double getTotalOrders() {
        return totalOrders;
    }

    public void setCountDownDuration(int countDownDuration) {
        this.countDownDuration = countDownDuration;
    }

    /**
     * Lists the inherited titles, contents, pnType, pnSendTime and order id, plus the countdown.
     * The two compensations and the order count are left out of this text.
     */
    @Override
    public String toString() {
        return "P2PAutoReleaseBean{" +
                "titleEn='" + titleEn + '\'' +
                ", contentEn='" + contentEn + '\'' +
                ", titleLocal='" + titleLocal + '\'' +
                ", contentLocal='" + contentLocal + '\'' +
                ", countDownDuration=" + countDownDuration +
                ", pnType='" + pnType + '\'' +
                ", pnSendTime=" + pnSendTime +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
