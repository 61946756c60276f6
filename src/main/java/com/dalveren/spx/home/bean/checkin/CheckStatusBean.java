/*
 * Carries one boolean read from the JSON key check_status and returned by getCheckStatus.
 */
package com.dalveren.spx.home.bean.checkin;

import com.google.gson.annotations.SerializedName;

public class CheckStatusBean {

    @SerializedName("check_status")
    public boolean checkStatus;

    public boolean getCheckStatus() {
        return checkStatus;
    }
}
