/*
 * Gson-mapped event record holding a timestamp, an AutoInfo payload and a usage id under their
 * serialized names; only info and timestamp have getters.
 */
package com.dalveren.autotracker.model;

import com.google.gson.annotations.SerializedName;

public class TrackingEvent2 {

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("info")
    public AutoInfo info;

    @SerializedName("usage_id")
    public int usageId;

    public AutoInfo getInfo(){
        return info;
    }

    public long getTimestamp(){
        return timestamp;
    }
}
