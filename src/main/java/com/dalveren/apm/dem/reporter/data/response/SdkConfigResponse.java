/*
 * Gson target for the SDK configuration reply, nesting the spec and its checksum, per-tag
 * UserConfigResponse entries, a public key with its version, a LogConfig and two ntp timestamps,
 * all filled from one JSON object in one pass.
 */
package com.dalveren.apm.dem.reporter.data.response;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.api.config.SpecConfig;

public final class SdkConfigResponse {
    /**
     * Unlike the string and array fields, sdkSpec and logConfig have no default, so they are null
     * when the reply omits them.
     */
    @SerializedName("sdk_spec")
    public SpecConfig sdkSpec;
    @SerializedName("sdk_spec_checksum")
    public String sdkSpecChecksum = "";
    @SerializedName("configs")
    public UserConfigResponse[] configs = new UserConfigResponse[0];
    @SerializedName("public_key")
    public String publicKey = "";
    @SerializedName("key_version")
    public String keyVersion = "";
    @SerializedName("log_config")
    public LogConfig logConfig;
    /**
     * Both ntp values stay 0 when absent, which callers cannot tell apart from a real 0.
     */
    @SerializedName("ntp_t2")
    public long ntpT2;
    @SerializedName("ntp_t3")
    public long ntpT3;

    public final UserConfigResponse[] getConfigs() {
        return configs;
    }

    public final String getKeyVersion() {
        return keyVersion;
    }

    public final LogConfig getLogConfig() {
        return logConfig;
    }

    public final long getNtpT2() {
        return ntpT2;
    }

    public final long getNtpT3() {
        return ntpT3;
    }

    public final String getPublicKey() {
        return publicKey;
    }

    public final SpecConfig getSdkSpec() {
        return sdkSpec;
    }

    public final String getSdkSpecChecksum() {
        return sdkSpecChecksum;
    }
}
