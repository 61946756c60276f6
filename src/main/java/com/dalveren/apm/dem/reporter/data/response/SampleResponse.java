/*
 * Gson target for the is_sampled flag, which reads as false when the key is absent.
 */
package com.dalveren.apm.dem.reporter.data.response;

import com.google.gson.annotations.SerializedName;

public final class SampleResponse {
    @SerializedName("is_sampled")
    public boolean sampled;

    public final boolean getSampled() {
        return sampled;
    }
}
