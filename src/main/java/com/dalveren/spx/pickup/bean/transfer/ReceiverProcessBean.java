/*
 * Holds a receiver's transfer progress as Gson reads it. It names the transferor and receiver and
 * gives the task status and the totals of tasks and orders by state. It also lists the pickup
 * tasks under this transfer as PickupReceiverTaskBean rows, each of which can expand into its
 * order details.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 收件员转运进度
 */
public class ReceiverProcessBean {

    /**
     * transferor_id : 835
     * transferor_name : transfer warehouse3
     * task_status : 4
     * transfer_task_id : 8526d7e0e7a47bad
     * receiver_name : transfer warehouse2
     * task_count : 1
     * order_count : 1
     * inbound_order_count : 0
     * pending_order_count : 1
     * onhold_order_count : 0
     * handover_order_count : 0
     * task_list : [{"task_id":1290833,"pickup_point_id":"PN1250","pickup_point_name":"pup_J8cP0C","task_type":1,"next_task":"station","order_count":1,"inbound_order_count":0,"pending_order_count":1,"onhold_order_count":0,"handover_order_count":0,"order_list":[{"status":22,"order_tag":[]}],"pickup_point_address":"8Au"}]
     */

    @SerializedName(value = "transferor_id")
    public long transferorId;
    @SerializedName(value = "transferor_name")
    public String transferorName;
    @SerializedName(value = "task_status")
    public int taskStatus;
    @SerializedName(value = "transfer_task_id")
    public String transferTaskId;
    @SerializedName(value = "receiver_name")
    public String receiverName;
    @SerializedName(value = "task_count")
    public int taskCount;
    @SerializedName(value = "order_count")
    public int orderCount;
    @SerializedName(value = "inbound_order_count")
    public int inboundOrderCount;
    @SerializedName(value = "pending_order_count")
    public int pendingOrderCount;
    @SerializedName(value = "onhold_order_count")
    public int onholdOrderCount;
    @SerializedName(value = "handover_order_count")
    public int handoverOrderCount;
    /**
     * Nested pickup tasks, each parsed from one object in the task_list array with its own counts
     * and order list.
     */
    @SerializedName(value = "task_list")
    public List<PickupReceiverTaskBean> taskList;

    public int getHandoverOrderCount() {
        return handoverOrderCount;
    }

    public int getHandoverTaskCount() {
        // Counts the entries actually present in taskList, giving 0 when it is null. This can
        // differ from taskCount, which is the server's own figure. For a response with one object
        // in task_list the result is 1.
        return taskList == null ? 0 : taskList.size();
    }

    public int getInboundOrderCount() {
        return inboundOrderCount;
    }

    public int getOnholdOrderCount() {
        return onholdOrderCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getPendingOrderCount() {
        return pendingOrderCount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public List<PickupReceiverTaskBean> getTaskList() {
        // Returns an immutable empty list for a missing task_list, so callers can iterate without
        // a null check.
        return taskList == null ? Collections.emptyList() : taskList;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getTransferTaskId() {
        return transferTaskId;
    }

    public long getTransferorId() {
        return transferorId;
    }

    public String getTransferorName() {
        return transferorName;
    }

}
