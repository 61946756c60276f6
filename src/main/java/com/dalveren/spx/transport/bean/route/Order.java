/*
 * Gson model for the order attached to a WayPointBean; every field, including status and the
 * payment values, is kept as the raw string from the response.
 */
package com.dalveren.spx.transport.bean.route;

import com.google.gson.annotations.SerializedName;

public class Order {
    @SerializedName("id")
    public String id;
    @SerializedName("addr")
    public String addr;
    @SerializedName("status")
    public String status;
    @SerializedName("district")
    public String district;
    @SerializedName("payment_method")
    public String payment_method;
    @SerializedName("payment_pending")
    public String payment_pending;

}
