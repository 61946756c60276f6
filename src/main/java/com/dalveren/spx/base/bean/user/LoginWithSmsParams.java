/*
 * SMS-code login request body built on AppVersionParams, sending the code and the device under
 * sms_code and device. The getters return the constructor's values unchanged.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.AppVersionParams;

public class LoginWithSmsParams extends AppVersionParams {
    @SerializedName("device")
    public String device;

    @SerializedName("sms_code")
    public String smsCode;

    public LoginWithSmsParams(String smsCode, String device) {
        this.smsCode = smsCode;
        this.device = device;
    }

    public String getDevice() {
        return device;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
