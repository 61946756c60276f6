/*
 * Wraps a list of pickup task ids into a request body whose only key is pickup_task_id_list; the
 * constructor stores the list reference as given.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description : 挂单原因列表
 */
public class OnHoldDetailParams {

    /**
     * pickup_task_id_list : ["157435800698097970","157435800698097970"]
     */

    @SerializedName("pickup_task_id_list")
    public List<String> pickupTaskIdList;

    public OnHoldDetailParams(List<String> pickupTaskIdList) {
        this.pickupTaskIdList = pickupTaskIdList;
    }
}
