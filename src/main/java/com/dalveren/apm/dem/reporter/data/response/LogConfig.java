/*
 * Gson target for log upload settings: a secret key, a can_upload flag that is false unless the
 * JSON sets it, and LogConfigItem entries.
 */
package com.dalveren.apm.dem.reporter.data.response;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.logger.LogConfigItem;

public final class LogConfig {
    @SerializedName("secret_key")
    public String secretKey = "";
    @SerializedName("can_upload")
    public boolean canUpload;
    /**
     * Starts as an empty array, so callers can loop over it without a null check when configs is
     * missing.
     */
    @SerializedName("configs")
    public LogConfigItem[] configs = new LogConfigItem[0];

    public final boolean getCanUpload() {
        return canUpload;
    }

    public final LogConfigItem[] getConfigs() {
        return configs;
    }

    public final String getSecretKey() {
        return secretKey;
    }
}
