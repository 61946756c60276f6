package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

/**
 * One order of a transfer scan that the server refused, with the reason code.
 */
public class TransferOrdersScanFailedBean {

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("code")
    public int code;

    public String getOrderId() {
        return orderId;
    }

    public int getCode() {
        return code;
    }
}
