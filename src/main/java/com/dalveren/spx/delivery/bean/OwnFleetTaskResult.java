/*
 * Gson target for confirm_order_flag; the primitive field reads false if the key is missing.
 */
package com.dalveren.spx.delivery.bean;

import com.google.gson.annotations.SerializedName;

public class OwnFleetTaskResult {

    @SerializedName("confirm_order_flag")
    public boolean confirmOrderFlag;

    public boolean isConfirmOrderFlag() {
        return confirmOrderFlag;
    }
}
