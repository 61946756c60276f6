/*
 * Request body for checking an SMS code. The three-argument constructor sets phone, device and
 * code. The one-argument constructor sets only the code and leaves phone and device null, and Gson
 * leaves null fields out of the JSON by default.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;

public class VerifySmsParams {
    public VerifySmsParams(String phone, String device, String smsCode) {
        this.smsCode = smsCode;
        this.phone = phone;
        this.device = device;
    }

    public VerifySmsParams(String smsCode) {
        this.smsCode = smsCode;
    }

    @SerializedName("sms_code")
    public String smsCode;

    @SerializedName("phone")
    public String phone;

    @SerializedName("device")
    public String device;

    public String getDevice() {
        return device;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
