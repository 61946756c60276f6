package com.dalveren.monitor.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope a PerformanceAction serializes: device and app fields around the PerformanceData.
 */
public class PerformanceEvent {
    @SerializedName("version")
    public String version;

    @SerializedName("type")
    public int type;

    @SerializedName("userid")
    public Long userId;

    @SerializedName("deviceid")
    public String fingerprint;

    @SerializedName("country")
    public String locale;

    @SerializedName("platform")
    public String platform;

    @SerializedName("network_type")
    public int networkStatus;

    @SerializedName("os")
    public String os;

    @SerializedName("os_version")
    public String osVersion;

    @SerializedName("brand")
    public String brand;

    @SerializedName("model")
    public String model;

    @SerializedName("app_version")
    public String appVersion;

    @SerializedName("app_id")
    public int appId;

    @SerializedName("rn_version")
    public String rnVersion;

    @SerializedName("event_timestamp")
    public long eventTimestamp = System.currentTimeMillis();

    @SerializedName("data")
    public PerformanceData data;
}
