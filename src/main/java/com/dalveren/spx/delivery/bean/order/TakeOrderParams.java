/*
 * Request body that sends a tracking number as sls_tracking_number, with an integer confirm_type.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;

public class TakeOrderParams {

    @SerializedName("sls_tracking_number")
    public String trackingNumber;

    @SerializedName("confirm_type")
    public int confirmType;

    public TakeOrderParams(String trackingNumber, int confirmType) {
        this.trackingNumber = trackingNumber;
        this.confirmType = confirmType;
    }
}
