package com.dalveren.shopeetracker.bimodel;

import com.google.gson.annotations.SerializedName;

/**
 * App and device data the host supplies for every event (see
 * ShopeeTracker.setTrackingMetaFunction).
 */
public class TrackingMeta {
    @SerializedName("app_id")
    public int appId;

    @SerializedName("app_version")
    public String app_version;

    @SerializedName("locale")
    public String locale;

    @SerializedName("finger_print")
    public String finger_print;

    @SerializedName("advertising_id")
    public String advertising_id;

    @SerializedName("client_ip")
    public String client_ip;

    @SerializedName("install_channel")
    public int install_channel;

    @SerializedName("brand")
    public String brand;

    @SerializedName("model")
    public String model;

    @SerializedName("os")
    public String os;

    @SerializedName("os_version")
    public String os_version;

    @SerializedName("cookies")
    public TrackingCookie cookies;
}
