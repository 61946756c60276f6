/*
 * Builds the request body for a paged handover order list; Gson writes each field under its
 * SerializedName key.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description : 换单params
 */
public class HandoverOrderParams {
    /**
     * order_list_search_type : 1
     * pageno : 1
     * count : 10
     * pickup_task_id_list : ["157435778816715015","157435800698097970"]
     */

    @SerializedName("order_list_search_type")
    public int searchType;
    @SerializedName("pageno")
    public int pageNo;
    @SerializedName("count")
    public int pageSize;
    @SerializedName("pickup_task_id_list")
    public List<String> pickTaskIdList;

    /**
     * The list reference is kept as passed, and pageNo and pageSize are sent under the keys pageno
     * and count.
     */
    public HandoverOrderParams(int searchType, int pageNo, int pageSize, List<String> pickTaskIdList) {
        this.searchType = searchType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.pickTaskIdList = pickTaskIdList;
    }

}
