/*
 * Gson model of a channel account, mapped from snake_case JSON names: a key, an int status code, a
 * PIN expiry time as a raw long and a PIN reset URL. It exposes plain getters and no setters.
 */
package com.dalveren.spx.base.bean.lsp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LspAccountBean implements Serializable {
    @SerializedName("channel_account_key")
    public String accountKey;

    @SerializedName("channel_account_status")
    public int accountStatus;

    @SerializedName("channel_pin_expiry_time")
    public long pinExpiryTime;

    @SerializedName("pin_reset_url")
    public String pinResetUrl;

    public String getAccountKey() {
        return accountKey;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public long getPinExpiryTime() {
        return pinExpiryTime;
    }

    public String getPinResetUrl() {
        return pinResetUrl;
    }
}
