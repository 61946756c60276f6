/*
 * Gson-serialised request parameters whose initialisers run on each construction, so a new
 * instance reads the current app key, locale code and device fingerprint at that moment, while the
 * version fields, user agent type and app type are fixed. All fields are public and can be changed
 * before serialisation.
 */
package com.dalveren.spx.base.bean.security;

import com.google.gson.annotations.SerializedName;
import com.dalveren.protocol.action.AppType;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.SecuritySdkUtils;

import java.util.Locale;

public class BaseSecurityParams {
    @SerializedName("business")
    public String business = "spx " + AppEnvironment.getAppKey();
    @SerializedName("app_version_code")
    public Integer appVersionCode = 102;
    @SerializedName("app_type")
    public Integer appType = AppType.APP_TYPE_SHOPEEEXPRESS_DRIVER.getValue();
    /**
     * Locale.ENGLISH makes the upper-casing independent of the device locale; under a Turkish
     * locale, i would become a dotted capital instead.
     */
    @SerializedName("country")
    public String country = AppEnvironment.getAppKey().toUpperCase(Locale.ENGLISH);
    @SerializedName("lang")
    public String lang = AppEnvironment.getLocaleCode();
    @SerializedName("security_device_fingerprint")
    public String securityDeviceFingerprint = SecuritySdkUtils.getDeviceFingerprint();
    @SerializedName("user_agent_type")
    public Integer userAgentType = 2;
    @SerializedName("app_version_name")
    public String appVersionName = "6.9.9";
}
