/*
 * Gson model of one transfer task's statistics: receiver and transferor ids and names, per-state
 * order counts, task totals and status. Ids are long and counts are int, and any key missing from
 * the JSON leaves 0 or null. Getters cover only some of the fields; the rest are read through the
 * public fields.
 */
package com.dalveren.spx.transfer;

import com.google.gson.annotations.SerializedName;

public class TransferTaskStat {
    /**
     * Ids are parsed from JSON numbers into long, unlike the String ids in HandoverTaskDetailResp.
     */
    @SerializedName("receiver_id")
    public long receiverId;

    @SerializedName("receiver_name")
    public String receiverName;

    @SerializedName("transferor_name")
    public String transferorName;

    @SerializedName("transferor_id")
    public long transferorId;

    @SerializedName("pending_order_count")
    public int pendingOrderCount;

    @SerializedName("handover_order_count")
    public int handoverOrderCount;

    @SerializedName("onhold_order_count")
    public int onholdOrderCount;

    @SerializedName("inbound_order_count")
    public int inboundOrderCount;

    @SerializedName("transfer_task_id")
    public String transferTaskId;

    @SerializedName("order_count")
    public int orderCount;

    @SerializedName("task_count")
    public int taskCount;

    @SerializedName("task_status")
    public int taskStatus;

    public int getHandoverOrderCount() {
        return handoverOrderCount;
    }

    public int getOnholdOrderCount() {
        return onholdOrderCount;
    }

    public int getPendingOrderCount() {
        return pendingOrderCount;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    /**
     * Raw status code as sent; no mapping to meanings is done here.
     */
    public int getTaskStatus() {
        return taskStatus;
    }

    public String getTransferTaskId() {
        return transferTaskId;
    }
}
