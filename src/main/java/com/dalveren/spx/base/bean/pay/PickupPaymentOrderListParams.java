/*
 * Deprecated request body holding order ids, a node code and a pay way. Only the id list has an
 * explicit key, so node and payway serialize under their field names.
 */
package com.dalveren.spx.base.bean.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public class PickupPaymentOrderListParams {
    @SerializedName("order_id_list")
    public List<String> orderIdList;
    public int node;
    public int payway;

    public PickupPaymentOrderListParams(List<String> orderIdList, int node, int payway) {
        this.orderIdList = orderIdList;
        this.node = node;
        this.payway = payway;
    }
}
