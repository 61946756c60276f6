/*
 * Password change request body built on BaseSecurityParams. Phone, old password and new password
 * are always set. Location, device id and verification_type are added only when
 * AppEnvironment.isVariantAEnabled() returns true; otherwise these boxed fields stay null.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.security.BaseSecurityParams;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.LocationUtils;

public class PasswordInfo extends BaseSecurityParams {
    @SerializedName("phone")
    public String phone;

    @SerializedName("old_pass")
    public String old_pass;

    @SerializedName("new_pass")
    public String new_pass;
    @SerializedName("verification_type")
    public Integer verification_type;
    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("device")
    public String device;

    public PasswordInfo(String phone, String oldPassword, String newPassword) {
        this.phone = phone;
        this.old_pass = oldPassword;
        this.new_pass = newPassword;
        // The last known latitude and longitude are read once, here at construction, not when the
        // request is sent.
        if (AppEnvironment.isVariantAEnabled()) {
            latitude = LocationUtils.getLastLatitude();
            longitude = LocationUtils.getLastLongitude();
            device = CommonUtils.getDeviceId();
            verification_type = 1;
        }
    }
}
