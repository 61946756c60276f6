/*
 * Result of moving transfer orders on hold, read by Gson. It holds the ids that succeeded and
 * those that failed, plus the orders_to_on_hold flag exposed by isRemainOnHoldOrder.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 转运问题件结果
 */
public class TransferOnHoldBean {

    /**
     * fail_list : []
     * success_list : ["SPXVNS0005452668","SPXVNS0005455761"]
     * orders_to_on_hold : false
     */

    @SerializedName(value = "orders_to_on_hold")
    public boolean remainOnHoldOrder;
    @SerializedName(value = "fail_list")
    public List<String> failList;
    @SerializedName(value = "success_list")
    public List<String> successList;

    public boolean isRemainOnHoldOrder() {
        return remainOnHoldOrder;
    }

}
