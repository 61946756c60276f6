package com.dalveren.sc.android.business.monitor.config;

import com.google.gson.annotations.SerializedName;

/**
 * An answer of the monitor server: a code (0 is success), a message and an AES-encrypted Base64
 * payload.
 */
public class EncryptedResult {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
