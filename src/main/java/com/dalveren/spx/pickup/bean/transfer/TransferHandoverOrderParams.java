/*
 * Request body for fetching handover transfer details or their order list, serialized by Gson. It
 * names the transfer and pickup task ids to query and which page to return.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 拉取待交接转运详情/订单列表入参
 */
public class TransferHandoverOrderParams {

    @SerializedName(value = "transfer_task_id_list")
    public List<String> transferTaskIdList;
    @SerializedName(value = "pageno")
    public int pageNo;
    /**
     * The page size is sent under the "count" key, not a page-size key.
     */
    @SerializedName(value = "count")
    public int pageSize;
    @SerializedName(value = "pickup_task_id_list")
    public List<String> pickTaskIdList;

    public TransferHandoverOrderParams(int pageNo, int pageSize, List<String> transferTaskList, List<String> pickupTaskList) {
        this.transferTaskIdList = transferTaskList;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.pickTaskIdList = pickupTaskList;
    }
}
