/*
 * Gson-mapped compression settings whose field initializers act as defaults: Gson builds the
 * object through the implicit no-argument constructor, so a key missing from the JSON keeps true,
 * true and 5 rather than false and 0, and the accessors only read or write those values.
 */
package com.dalveren.spx.base.bean.video;

import com.google.gson.annotations.SerializedName;

public class MediaCompressConfig {
    @SerializedName("enable_media_codec")
    public boolean enableMediaCodec = true;
    @SerializedName("enable_fallback")
    public boolean enableFallback = true;
    @SerializedName("timeout_min")
    public long timeoutMin = 5;

    public long getTimeoutMin() {
        return timeoutMin;
    }

    public boolean isEnableFallback() {
        return enableFallback;
    }

    public boolean isEnableMediaCodec() {
        return enableMediaCodec;
    }

    public void setEnableFallback(boolean enableFallback) {
        this.enableFallback = enableFallback;
    }

    public void setEnableMediaCodec(boolean enableMediaCodec) {
        this.enableMediaCodec = enableMediaCodec;
    }

    public void setTimeoutMin(long timeoutMin) {
        this.timeoutMin = timeoutMin;
    }
}
