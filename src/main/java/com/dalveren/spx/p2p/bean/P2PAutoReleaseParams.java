/*
 * Wraps a single order id, written under the order_id key when Gson serializes it.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

public class P2PAutoReleaseParams {
    @SerializedName("order_id")
    public String orderId;

    public P2PAutoReleaseParams(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
