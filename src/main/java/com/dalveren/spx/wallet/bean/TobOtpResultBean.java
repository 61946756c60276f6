/*
 * Gson-mapped result holding a token string from JSON key otpToken and an integer from key status;
 * absent keys leave null and 0.
 */
package com.dalveren.spx.wallet.bean;

import com.google.gson.annotations.SerializedName;

public class TobOtpResultBean{

    @SerializedName("otpToken")
    public String otpToken;

    @SerializedName("status")
    public int status;

    public String getOtpToken() {
        return otpToken;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
