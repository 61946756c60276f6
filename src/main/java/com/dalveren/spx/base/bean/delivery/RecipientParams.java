/*
 * Carries a list of delivery order ids; Gson reads and writes the field under the JSON key
 * delivery_order_id_list, and the class is Serializable.
 */
package com.dalveren.spx.base.bean.delivery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecipientParams implements Serializable {
    @SerializedName("delivery_order_id_list")
    public List<String> orderList;



    public RecipientParams(List<String> deliveryOrderIdList) {
        this.orderList = deliveryOrderIdList;
    }

    public void setOrderList(List<String> orderList) {
        this.orderList = orderList;
    }
}
