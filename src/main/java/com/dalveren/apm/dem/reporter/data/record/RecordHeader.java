/*
 * Holds an app name, a sign string and a timestamp for JSON under those keys; the strings start
 * empty and the timestamp at 0 until set.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;

public final class RecordHeader {
    @SerializedName("app_name")
    public String appName = "";

    @SerializedName("sign")
    public String sign = "";

    @SerializedName("timestamp")

    public long timestamp;


    public final void setAppName(String value) {
        this.appName = value;
    }


    public final void setSign(String value) {
        this.sign = value;
    }


    public final void setTimestamp(long value) {
        this.timestamp = value;
    }
}
