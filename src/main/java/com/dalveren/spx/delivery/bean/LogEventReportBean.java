/*
 * Request body for reporting a log event: device, app version, network type, driver coordinates,
 * station, event type, business id, extra info and report time, each mapped to its snake_case key
 * by Gson.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;

public class LogEventReportBean {

  @SerializedName("app_version")
  public String appVersion;

  @SerializedName("device_id")
  public String deviceId;

  @SerializedName("driver_geo_lat")
  public double driverGeoLat;

  @SerializedName("driver_geo_lng")
  public double driverGeoLng;

  @SerializedName("event_type")
  public int eventType;

  @SerializedName("ext_info")
  public String extInfo;

  @SerializedName("business_id")
  public String businessId;

  @SerializedName("net_type")
  public String netType;

  @SerializedName("station_id")
  public long stationId;

  @SerializedName("report_time")
  public long reportTime;

  /**
   * Parameter order differs from field order and starts with businessId; several adjacent
   * parameters are Strings or doubles, so swapped arguments such as extInfo and deviceId still
   * compile.
   */
  public LogEventReportBean(
      String businessId,
      String appVersion,
      double driverGeoLat,
      double driverGeoLng,
      int eventType,
      String extInfo,
      String deviceId,
      String netType,
      long stationId,
      long reportTime) {
    this.businessId = businessId;
    this.appVersion = appVersion;
    this.driverGeoLat = driverGeoLat;
    this.driverGeoLng = driverGeoLng;
    this.eventType = eventType;
    this.extInfo = extInfo;
    this.deviceId = deviceId;
    this.netType = netType;
    this.stationId = stationId;
    this.reportTime = reportTime;
  }
}
