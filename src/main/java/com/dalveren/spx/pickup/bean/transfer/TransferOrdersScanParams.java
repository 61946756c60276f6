/*
 * Request body for a transfer scan, sent as transfer_task_id and pickup_order_id_list. The
 * constructor keeps the given list reference rather than a copy.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>
 * TransferOrdersScanParams
 */
public class TransferOrdersScanParams {

    @SerializedName("transfer_task_id")
    public String transferTaskId;
    @SerializedName("pickup_order_id_list")
    public List<String> ordersList;

    public TransferOrdersScanParams(String transferTaskId, List<String> ordersList) {
        this.transferTaskId = transferTaskId;
        this.ordersList = ordersList;
    }

}
