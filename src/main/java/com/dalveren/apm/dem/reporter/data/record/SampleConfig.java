/*
 * Holds one sampling entry for JSON: a key with its checksum, sub key, sampled flag and default
 * rate; SdkSpecRecord carries an array of these.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;

public final class SampleConfig {
    @SerializedName("key")
    public String key = "";

    @SerializedName("checksum")
    public String checksum = "";

    @SerializedName("is_sampled")
    public boolean isSampled;

    @SerializedName("sample_sub_key")
    public String sampleSubKey = "";

    /**
     * Defaults to 0.1, so an entry whose rate is never set goes out with 0.1 rather than 0.
     */
    @SerializedName("default_sample_rate")
    public float defaultSampleRate = 0.1f;


    public final void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public final void setSampleSubKey(String sampleSubKey) {
        this.sampleSubKey = sampleSubKey;
    }


    public final void setDefaultSampleRate(float defaultSampleRate) {
        this.defaultSampleRate = defaultSampleRate;
    }


    public final void setKey(String key) {
        this.key = key;
    }

    public final void setSampled(boolean isSampled) {
        this.isSampled = isSampled;
    }
}
