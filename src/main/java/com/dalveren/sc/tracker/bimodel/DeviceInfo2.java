/*
 * Gson model of device and app details sent with tracking data; Tracker.getDeviceInfo obtains it
 * from the registered provider.
 */
package com.dalveren.sc.tracker.bimodel;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo2 {
    @SerializedName("platform")
    public String platform = "android";

    @SerializedName("app_id")
    public int appId = 0;

    @SerializedName("os")
    public String os;

    @SerializedName("os_version")
    public String osVersion;

    @SerializedName("app_version")
    public String appVersion;

    @SerializedName("locale")
    public String locale;

    @SerializedName("finger_print")
    public String fingerPrint;

    @SerializedName("cookies")
    public CookieData cookies;

    @SerializedName("advertising_id")
    public String advertisingId;

    @SerializedName("brand")
    public String brand;

    @SerializedName("model")
    public String model;

    /**
     * Defaults to false and, as a primitive, is always serialized.
     */
    @SerializedName("wifi")
    public boolean wifi;

    @SerializedName("client_ip")
    public String clientIp;

}
