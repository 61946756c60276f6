/*
 * Password login request body built on BaseSecurityParams. Phone, passwd and device are always
 * set, while loginMethod and the auto-login flag are filled only when
 * AppEnvironment.isVariantAEnabled() returns true.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.security.BaseSecurityParams;
import com.dalveren.spx.base.constant.AppEnvironment;

public class LoginInfo extends BaseSecurityParams {
    @SerializedName("phone")
    public String phone;

    @SerializedName("passwd")
    public String passwd;

    @SerializedName("device")
    public String device;

    @SerializedName("is_auto_login")
    public Integer isAutoLoginFlag;
    @SerializedName("login_method")
    public String loginMethod;

    public LoginInfo(String phone, String password, String device, boolean autoLoginFlag) {
        this.phone = phone;
        this.passwd = password;
        this.device = device;
        // The boolean becomes 1 or 0. Outside the variant both boxed fields stay null, and Gson
        // leaves null fields out of the JSON by default.
        if (AppEnvironment.isVariantAEnabled()) {
            loginMethod = "password";
            isAutoLoginFlag = autoLoginFlag ? 1 : 0;
        }
    }
}
