/*
 * Reads the switch_config key as a plain checksum string, empty when absent.
 */
package com.dalveren.apm.dem.reporter.data.response;

import com.google.gson.annotations.SerializedName;

public final class SwitchConfigChecksum {
    @SerializedName("switch_config")
    public String checksum = "";

    public final String getChecksum() {
        return checksum;
    }
}
