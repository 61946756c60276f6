/*
 * Reads switch_config as a SampleResponse, starting with an unsampled one so callers get no null.
 */
package com.dalveren.apm.dem.reporter.data.response;

import com.google.gson.annotations.SerializedName;

public final class SwitchConfigExtra {
    @SerializedName("switch_config")
    public SampleResponse switchConfig = new SampleResponse();

    public final SampleResponse getSwitchConfig() {
        return switchConfig;
    }
}
