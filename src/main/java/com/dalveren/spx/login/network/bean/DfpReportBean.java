/*
 * Holds one report record that is sent as a JSON request body, with its wire names fixed by the
 * Gson SerializedName annotations. The constructor sets all seven fields at once, and the getters
 * and setters read or replace them afterwards. The success flag is kept as the number 1 or 0
 * rather than a boolean.
 */
package com.dalveren.spx.login.network.bean;

import java.io.Serializable;

public class DfpReportBean implements Serializable {
    @com.google.gson.annotations.SerializedName("app_version")
    public String appVersion;

    @com.google.gson.annotations.SerializedName("device_id")
    public String deviceId;

    /**
     * Stored as an int so the serialized body carries 1 or 0; the constructor, isSuccess() and
     * setSuccess() convert between this and a boolean.
     */
    @com.google.gson.annotations.SerializedName("is_success")
    public int isSuccess;

    @com.google.gson.annotations.SerializedName("start_time")
    public long startTime;

    @com.google.gson.annotations.SerializedName("account")
    public long account;

    @com.google.gson.annotations.SerializedName("dfp")
    public String dfp;

    @com.google.gson.annotations.SerializedName("fail_reason")
    public String failReason;

    public DfpReportBean(long startTime, String appVersion, long account, boolean isSuccess, String dfp, String failReason, String deviceId) {
        this.startTime = startTime;
        this.appVersion = appVersion;
        this.account = account;
        // For example, passing true stores 1 and passing false stores 0.
        this.isSuccess = isSuccess ? 1 : 0;
        this.dfp = dfp;
        this.failReason = failReason;
        this.deviceId = deviceId;
    }

    public long getAccount() {
        return account;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDfp() {
        return dfp;
    }

    public String getFailReason() {
        return failReason;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Any stored value other than 1, such as one written straight to the public field, reads as
     * false.
     */
    public boolean isSuccess() {
        return isSuccess == 1;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDfp(String dfp) {
        this.dfp = dfp;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Mirrors the constructor's mapping, so true becomes 1 and false becomes 0.
     */
    public void setSuccess(boolean success) {
        isSuccess = success ? 1 : 0;
    }
}
