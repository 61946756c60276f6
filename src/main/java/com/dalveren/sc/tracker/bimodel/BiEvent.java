/*
 * Gson model of an analytics event, tagged with the source android and stamped with a time at
 * construction.
 */
package com.dalveren.sc.tracker.bimodel;

import com.google.gson.annotations.SerializedName;

public class BiEvent {
    @SerializedName("source")
    public String source = "android";

    @SerializedName("type")
    public String type;

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("pageId")
    public String pageId;

    public BiEvent(String type) {
        this.type = type;
        // Wall-clock milliseconds, not elapsed time since boot.
        this.timestamp = System.currentTimeMillis();
    }


}
