/*
 * A Gson report payload describing one grouping event: business, app, device, driver, network,
 * station, time and group name, all set once by the constructor.
 */
package com.dalveren.spx.base.bean.report;

import com.google.gson.annotations.SerializedName;

public class GroupingDataReportBean {

    @SerializedName("business_id")
    public String businessId;

    @SerializedName("app_version")
    public String appVersion;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("driver_name")
    public String driverName;

    @SerializedName("driver_id")
    public long driverId;

    @SerializedName("net_type")
    public String netType;

    @SerializedName("station_id")
    public long stationId;

    @SerializedName("report_time")
    public long reportTime;

    @SerializedName("group_name")
    public String groupName;

    /**
     * Arguments are assigned in declaration order. stationId and reportTime are adjacent longs,
     * and businessId through driverName are adjacent strings, so swapped arguments compile without
     * error.
     */
    public GroupingDataReportBean(
            String businessId,
            String appVersion,
            String deviceId,
            String driverName,
            long driverId,
            String netType,
            long stationId,
            long reportTime,
            String groupName) {
        this.businessId = businessId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.driverName = driverName;
        this.driverId = driverId;
        this.netType = netType;
        this.stationId = stationId;
        this.reportTime = reportTime;
        this.groupName = groupName;
    }
}
