/*
 * Holds locating settings that Gson fills from JSON. Because the field initializers run in the
 * implicit no-arg constructor, any key missing from the JSON keeps its default: parallel locating
 * off, a 1000 ms interval and a 5000 ms timeout.
 */
package com.dalveren.spx.base.bean.location;

import com.google.gson.annotations.SerializedName;

public class LocateSdkConfig {

    @SerializedName("parallel_locate")
    public boolean parallelLocate = false;

    @SerializedName("request_interval_millis")
    public long requestIntervalMillis = 1000;

    @SerializedName("request_timeout_millis")
    public long requestTimeoutMillis = 5000;

    public long getRequestIntervalMillis() {
        return requestIntervalMillis;
    }
    public long getRequestTimeoutMillis() {
        return requestTimeoutMillis;
    }

    public boolean isParallelLocate() {
        return parallelLocate;
    }
}
