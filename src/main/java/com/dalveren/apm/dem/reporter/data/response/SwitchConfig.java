/*
 * Wraps the switch_config object of a tag entry as a UserConfig, null when the key is absent.
 */
package com.dalveren.apm.dem.reporter.data.response;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.config.UserConfig;

public final class SwitchConfig {
    @SerializedName("switch_config")
    public UserConfig switchConfig;

    public final UserConfig getSwitchConfig() {
        return switchConfig;
    }
}
