/*
 * Groups per-period delivery statistics read from JSON into five HistoryPeriodBean slots: today,
 * this week, last week, this month and a COD bucket, each filled by Gson from its own key.
 */
package com.dalveren.spx.base.bean.history;

import com.google.gson.annotations.SerializedName;

public class HistoryDisplayEntity {

    /**
     * A key absent from the JSON leaves its slot null, so any getter here can return null and
     * callers must check before reading its figures.
     */
    @SerializedName("today_data")
    public HistoryPeriodBean todayData;
    @SerializedName("this_week_data")
    public HistoryPeriodBean thisWeekData;
    @SerializedName("this_month_data")
    public HistoryPeriodBean thisMonthData;
    @SerializedName("cod_data")
    public HistoryPeriodBean codData;
    @SerializedName("last_week_data")
    public HistoryPeriodBean lastWeekData;

    public HistoryPeriodBean getCodData() {
        return codData;
    }

    public HistoryPeriodBean getLastWeekData() {
        return lastWeekData;
    }

    public HistoryPeriodBean getThisMonthData() {
        return thisMonthData;
    }

    public HistoryPeriodBean getThisWeekData() {
        return thisWeekData;
    }

    public HistoryPeriodBean getTodayData() {
        return todayData;
    }

    /**
     * The setters let a slot be replaced or filled after parsing, independently of the others.
     */
    public void setCodData(HistoryPeriodBean codData) {
        this.codData = codData;
    }

    public void setLastWeekData(HistoryPeriodBean lastWeekData) {
        this.lastWeekData = lastWeekData;
    }

    public void setThisMonthData(HistoryPeriodBean thisMonthData) {
        this.thisMonthData = thisMonthData;
    }

    public void setThisWeekData(HistoryPeriodBean thisWeekData) {
        this.thisWeekData = thisWeekData;
    }

    public void setTodayData(HistoryPeriodBean todayData) {
        this.todayData = todayData;
    }
}
