/*
 * Groups five HistoryPeriodBean values mapped by Gson from the today_data, this_week_data,
 * last_week_data, this_month_data and cod_data keys. Each has a setter as well as a getter, so a
 * period can be replaced or filled after deserialization. A key missing from the JSON leaves its
 * field null, so callers must check before reading counts from it.
 */
package com.dalveren.spx.home.bean.history;

import com.google.gson.annotations.SerializedName;

public class HistoryDisplayEntity {

    @SerializedName("today_data")
    public HistoryPeriodBean todayData;
    @SerializedName("this_week_data")
    public HistoryPeriodBean thisWeekData;
    @SerializedName("last_week_data")
    public HistoryPeriodBean lastWeekData;
    @SerializedName("this_month_data")
    public HistoryPeriodBean thisMonthData;
    /**
     * cod_data uses the same HistoryPeriodBean shape as the time periods above.
     */
    @SerializedName("cod_data")
    public HistoryPeriodBean codData;

    public HistoryPeriodBean getTodayData() {
        return todayData;
    }
    public HistoryPeriodBean getThisWeekData() {
        return thisWeekData;
    }

    public HistoryPeriodBean getLastWeekData() {
        return lastWeekData;
    }

    public HistoryPeriodBean getThisMonthData() {
        return thisMonthData;
    }

    public HistoryPeriodBean getCodData() {
        return codData;
    }

    public void setTodayData(HistoryPeriodBean todayData) {
        this.todayData = todayData;
    }

    public void setThisWeekData(HistoryPeriodBean thisWeekData) {
        this.thisWeekData = thisWeekData;
    }

    public void setLastWeekData(HistoryPeriodBean lastWeekData) {
        this.lastWeekData = lastWeekData;
    }

    public void setThisMonthData(HistoryPeriodBean thisMonthData) {
        this.thisMonthData = thisMonthData;
    }

    public void setCodData(HistoryPeriodBean codData) {
        this.codData = codData;
    }
}
