/*
 * Groups the driver statistics of one response: the overview and me keys each map to a single
 * DriverOrderStatisticsBean, and walkers maps to a list of them. Any of the three is null when its
 * key is absent, and the getter hands back the list object itself, not a copy.
 */
package com.dalveren.spx.home.bean.history;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverOrderStatisticsInfo {

    @SerializedName("overview")
    public DriverOrderStatisticsBean driverOverview;   // 司机合计
    @SerializedName("me")
    public DriverOrderStatisticsBean driverStatistics; // 司机
    @SerializedName("walkers")
    public List<DriverOrderStatisticsBean> memberStatisticsList; // 所有成员

    public DriverOrderStatisticsBean getDriverOverview() {
        return driverOverview;
    }

    public DriverOrderStatisticsBean getDriverStatistics() {
        return driverStatistics;
    }

    public List<DriverOrderStatisticsBean> getMemberStatisticsList() {
        return memberStatisticsList;
    }

    @Override
    public String toString() {
        return "DriverOrderStatisticsInfo{" +
                "driverOverview=" + driverOverview +
                ", driverStatistics=" + driverStatistics +
                ", memberStatisticsList=" + memberStatisticsList +
                '}';
    }
}
