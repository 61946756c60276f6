/*
 * Groups three NewHistoryPeriodBean values for today, this week and month to date. Unlike
 * HistoryDisplayEntity, its fields have no SerializedName annotations, and each can be set through
 * its setter; a period that is never set stays null.
 */
package com.dalveren.spx.home.bean.history;

public class NewHistoryDisplayEntity {

    public NewHistoryPeriodBean todayData;
    public NewHistoryPeriodBean thisWeekData;
    public NewHistoryPeriodBean monthToDateData;

    public NewHistoryPeriodBean getTodayData() {
        return todayData;
    }

    public NewHistoryPeriodBean getThisWeekData() {
        return thisWeekData;
    }

    public NewHistoryPeriodBean getMonthToDateData() {
        return monthToDateData;
    }

    public void setTodayData(NewHistoryPeriodBean todayData) {
        this.todayData = todayData;
    }

    public void setThisWeekData(NewHistoryPeriodBean thisWeekData) {
        this.thisWeekData = thisWeekData;
    }

    public void setMonthToDateData(NewHistoryPeriodBean monthToDateData) {
        this.monthToDateData = monthToDateData;
    }
}
