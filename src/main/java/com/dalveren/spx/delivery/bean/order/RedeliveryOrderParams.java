/*
 * Request body asking for redelivery of a single order. The order is sent as a one-element
 * delivery_order_id_list, together with the AppVersionParams fields.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.AppVersionParams;

import java.util.Collections;
import java.util.List;

public class RedeliveryOrderParams extends AppVersionParams {

    @SerializedName("delivery_order_id_list")
    public List<String> deliveryOrderIdList;

    /**
     * Collections.singletonList gives an immutable list of size one; a null id yields a list
     * holding null.
     */
    public RedeliveryOrderParams(String deliveryOrderId) {
        this.deliveryOrderIdList = Collections.singletonList(deliveryOrderId);
    }
}
