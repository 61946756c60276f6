/*
 * Request body holding a phone number and a device string under the keys phone and device, both
 * set once at construction.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;

public class SendSmsParams {
    @SerializedName("phone")
    public String phone;
    @SerializedName("device")
    public String device;

    public SendSmsParams(String phone, String device) {
        this.phone = phone;
        this.device = device;
    }

    public String getDevice() {
        return device;
    }

    public String getPhone() {
        return phone;
    }
}
