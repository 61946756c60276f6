/*
 * Wraps one order id; with no @SerializedName, Gson uses the field name order_id as the key.
 */
package com.dalveren.spx.p2p.bean;

public class P2PRedeliverParams {
    public String order_id;
    public P2PRedeliverParams(String order_id) {
        this.order_id = order_id;
    }
}
