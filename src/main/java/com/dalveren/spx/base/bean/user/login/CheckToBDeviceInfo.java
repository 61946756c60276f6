/*
 * Gson-mapped response holder for a device check: three JSON keys bind to public fields that the
 * getters and setters read and write directly. The fields have no initializers, so a key absent
 * from the JSON leaves false for the two flags and 0 for the renewal interval, and nothing here
 * converts that interval's unit.
 */
package com.dalveren.spx.base.bean.user.login;

import com.google.gson.annotations.SerializedName;

public class CheckToBDeviceInfo {
    @SerializedName("whitelist")
    public boolean inWhitelist;

    @SerializedName("app_open_python_to_go_flag")
    public boolean appOpenPythonToGoFlag;

    @SerializedName("tob_login_renewal_interval")
    public long tobLoginRenewalIntervalMinutes;

    public boolean getAppOpenPythonToGoFlag() {
        return appOpenPythonToGoFlag;
    }

    public long getTobLoginRenewalIntervalMinutes() {
        return tobLoginRenewalIntervalMinutes;
    }

    public boolean isInWhitelist() {
        return inWhitelist;
    }

    public void setAppOpenPythonToGoFlag(boolean appOpenPythonToGoFlag) {
        this.appOpenPythonToGoFlag = appOpenPythonToGoFlag;
    }

    public void setInWhitelist(boolean inWhitelist) {
        this.inWhitelist = inWhitelist;
    }

    public void setTobLoginRenewalIntervalMinutes(long tobLoginRenewalIntervalMinutes) {
        this.tobLoginRenewalIntervalMinutes = tobLoginRenewalIntervalMinutes;
    }
}
