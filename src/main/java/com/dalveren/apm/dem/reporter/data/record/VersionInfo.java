/*
 * Wraps a single app version string, empty by default, serialized as app_version.
 */
package com.dalveren.apm.dem.reporter.data.record;

import com.google.gson.annotations.SerializedName;

public final class VersionInfo {
    @SerializedName("app_version")
    public String appVersion = "";


    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
