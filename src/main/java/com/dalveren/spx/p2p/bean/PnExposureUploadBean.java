/*
 * Carries an order id and order mode that Gson writes under order_id and order_mode. The static
 * factory copies just those two values out of a PnExposureLocalBean.
 */
package com.dalveren.spx.p2p.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PnExposureUploadBean {
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("order_mode")
    public int orderMode;

    public PnExposureUploadBean(String orderId, int orderMode) {
        this.orderId = orderId;
        this.orderMode = orderMode;
    }

    /**
     * The argument must not be null, and only its order id and order mode are read.
     */
    public static PnExposureUploadBean from(@NonNull PnExposureLocalBean localBean) {
        return new PnExposureUploadBean(localBean.getOrderId(), localBean.getOrderMode());
    }

    public String getOrderId() {
        return this.orderId;
    }

    public int getOrderMode() {
        return this.orderMode;
    }
}
