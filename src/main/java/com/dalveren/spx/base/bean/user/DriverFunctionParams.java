/*
 * Request body carrying a function type and a device string under the keys function_type and
 * device, both fixed at construction.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverFunctionParams implements Serializable {
    @SerializedName("device")
    public String device;

    @SerializedName("function_type")
    public int functionType;

    public DriverFunctionParams(int functionType, String device) {
        this.functionType = functionType;
        this.device = device;
    }
}
