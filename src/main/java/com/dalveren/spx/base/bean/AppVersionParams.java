package com.dalveren.spx.base.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Base of request bodies that carry the version of the app that sent them.
 */
public class AppVersionParams {
    @SerializedName("app_version")
    public String appVersion = "6.9.9";

    public String getAppVersion() {
        return appVersion;
    }
}
