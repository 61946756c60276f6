/*
 * Reset-password request body that pairs an SMS code with the new password under sms_code and
 * new_pass. The constructor takes the code first and the password second.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordParams {
    @SerializedName("new_pass")
    public String newPassword;
    @SerializedName("sms_code")
    public String smsCode;

    public ResetPasswordParams(String smsCode, String newPassword) {
        this.smsCode = smsCode;
        this.newPassword = newPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
