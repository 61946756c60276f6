/*
 * Summary of one transfer task, filled by Gson from snake_case JSON keys: its counts, task status,
 * both party names and its orders. getOrderList turns a missing order_list into an empty list, so
 * callers can iterate without a null check.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * <p>
 * TransferOrderListBean
 */
public class TransferOrderListBean {

    @SerializedName("order_count")
    public int orderCount;
    @SerializedName("receiver_name")
    public String receiverName;
    @SerializedName("task_count")
    public int taskCount;
    @SerializedName("task_status")
    public int taskStatus;
    @SerializedName("transfer_task_id")
    public String transferTaskId;
    @SerializedName("transferor_name")
    public String transferorName;
    @SerializedName("order_list")
    public List<TransferOrderBean> orderList;

    public int getOrderCount() {
        return orderCount;
    }

    /**
     * When order_list was absent or null, this returns Collections.emptyList(), which is
     * immutable, so adding to it throws. Otherwise it returns the bean's own list, so edits to the
     * result change the bean.
     */
    public List<TransferOrderBean> getOrderList() {
        return orderList == null ? Collections.emptyList() : orderList;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getTransferTaskId() {
        return transferTaskId;
    }

    public String getTransferorName() {
        return transferorName;
    }

}
