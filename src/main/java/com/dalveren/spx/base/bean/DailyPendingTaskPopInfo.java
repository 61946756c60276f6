package com.dalveren.spx.base.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.utils.FormatUtils;

import androidx.annotation.NonNull;

/**
 * Per-user record, cached as JSON, of the day the pending-task tip last popped and how many times
 * it popped that day (DriverFunctionUtil).
 */
public class DailyPendingTaskPopInfo {

    @SerializedName("pop_date")
    public String popDate;
    @SerializedName("pop_count")
    public int popCount;

    public DailyPendingTaskPopInfo(String popDate, int popCount) {
        this.popDate = popDate;
        this.popCount = popCount;
    }

    public String getPopDate() {
        return popDate;
    }

    public void setPopDate(String popDate) {
        this.popDate = popDate;
    }

    public int getPopCount() {
        return popCount;
    }

    public void setPopCount(int popCount) {
        this.popCount = popCount;
    }

    /**
     * The tip pops once a day: true when the record is today's and counts a pop.
     */
    public boolean alreadyPop() {
        String today = FormatUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        return today.equals(popDate) && popCount > 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "DailyPendingTaskPopInfo{popDate='" + popDate + "', popCount=" + popCount + "}";
    }
}
