/*
 * Gson model for a response holding one interval_time value, exposed through getIntervalTime().
 */
package com.dalveren.spx.base.network.bean;

import com.google.gson.annotations.SerializedName;

public class IntervalResponse {
    @SerializedName("interval_time")
    public long intervalTime;

    public long getIntervalTime() {
        return intervalTime;
    }
}
