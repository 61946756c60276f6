/*
 * Collects OS, SDK, user and device identifiers into one JSON object, together with a spec
 * checksum, an app version label, sampling entries, tags and a view. Every field is set through a
 * setter with no checks. Each default is an empty string, an empty array or a fresh VersionInfo,
 * so a new instance holds no nulls until a setter stores one.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;

public final class SdkSpecRecord {
    @SerializedName("os_name")
    public String osName = "";

    @SerializedName("os_version")
    public String osVersion = "";

    @SerializedName("sdk_name")
    public String sdkName = "";

    @SerializedName("sdk_version")
    public String sdkVersion = "";

    @SerializedName("user_id")
    public String userId = "";

    @SerializedName("device_id")
    public String deviceId = "";

    @SerializedName("sdk_spec_checksum")
    public String sdkSpecChecksum = "";

    /**
     * A fresh VersionInfo with an empty app version, until setSwitchConfigLabels replaces it.
     */
    @SerializedName("switch_config_labels")
    public VersionInfo switchConfigLabels = new VersionInfo();

    /**
     * Starts as a zero-length array; setSwitchConfigKeys stores the given array itself, so later
     * changes the caller makes to it show up here.
     */
    @SerializedName("switch_config_keys")
    public SampleConfig[] switchConfigKeys = new SampleConfig[0];

    @SerializedName("tags")
    public String[] tags = new String[0];

    @SerializedName("view")
    public String view = "";

    @SerializedName("algorithm_version")
    public String algorithmVersion = "";

    @SerializedName("app_log_key_version")
    public String appLogKeyVersion = "";


    public final void setAlgorithmVersion( String value) {
        this.algorithmVersion = value;
    }

    /**
     * The only getter here; the other fields are public and read directly.
     */
    public final String getAppLogKeyVersion() {
        return this.appLogKeyVersion;
    }

    public final void setAppLogKeyVersion(String value) {
        this.appLogKeyVersion = value;
    }


    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    public final void setOsName( String value) {
        this.osName = value;
    }


    public final void setOsVersion( String value) {
        this.osVersion = value;
    }


    public final void setSdkName( String value) {
        this.sdkName = value;
    }


    public final void setSdkSpecChecksum( String value) {
        this.sdkSpecChecksum = value;
    }


    public final void setSdkVersion( String value) {
        this.sdkVersion = value;
    }


    public final void setSwitchConfigKeys( SampleConfig[] value) {
        this.switchConfigKeys = value;
    }


    public final void setSwitchConfigLabels( VersionInfo value) {
        this.switchConfigLabels = value;
    }


    public final void setTags( String[] value) {
        this.tags = value;
    }


    public final void setUserId( String value) {
        this.userId = value;
    }


    public final void setView( String value) {
        this.view = value;
    }

}
