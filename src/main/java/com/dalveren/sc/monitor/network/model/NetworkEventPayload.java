/*
 * Gson envelope for a performance event: device, app and user fields, plus the sample itself under
 * the "data" key. The constructor sets a random UUID event id and the current time in
 * milliseconds. PerformanceEvent fills in the rest before turning the envelope into JSON.
 */
package com.dalveren.sc.monitor.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class NetworkEventPayload {
    @SerializedName("event_id")
    public String eventId;

    @SerializedName("version")
    public String protocolVersion;

    @SerializedName("type")
    public Integer type;

    @SerializedName("event_timestamp")
    public long eventTimestamp;

    /**
     * This is a boxed Long, so it stays null when no tracker listener supplies a user id.
     */
    @SerializedName("userid")
    public Long userId;

    @SerializedName("deviceid")
    public String deviceId;

    @SerializedName("country")
    public String country;

    @SerializedName("platform")
    public String platform;

    @SerializedName("network_type")
    public Integer networkType;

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
    public Integer appId;

    /**
     * Typed as Serializable so these fields can hold any object the caller gives, such as a
     * PerformanceData subclass for data.
     */
    @SerializedName("rn_version")
    public Serializable rnVersion;

    @SerializedName("data")
    public Serializable data;

    public NetworkEventPayload() {
        this.eventId = UUID.randomUUID().toString();
        this.eventTimestamp = System.currentTimeMillis();
    }


}
