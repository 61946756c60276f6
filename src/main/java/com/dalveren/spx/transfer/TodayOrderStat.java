/*
 * Gson model holding one value, the count read from today_order_count.
 */
package com.dalveren.spx.transfer;

import com.google.gson.annotations.SerializedName;

public class TodayOrderStat {
    @SerializedName("today_order_count")
    public int todayOrderCount;

    public int getTodayOrderCount() {
        return todayOrderCount;
    }
}
