/*
 * Holds one pickup task in a receiver's transfer view, filled by Gson from the JSON keys named in
 * the annotations. It also serves as the top-level row of an expandable list. As an IExpandable it
 * reports level 0 and item type 0 and keeps its own expanded flag. Each getSubItems call builds a
 * single TransferTaskListChildBean from the task id, the order list and the pending and handover
 * counts, so the child reflects the current field values.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.chad.library.adapter.base.entity.IExpandable;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 任务管理--收件员转运站对应的转运任务
 */
public class PickupReceiverTaskBean implements TransferTaskEntity, IExpandable<TransferTaskListChildBean> {

    /**
     * task_id : 1290830
     * pickup_point_id : PN1250
     * pickup_point_name : unate-quit
     * task_type : 1
     * next_task : no-station
     * order_count : 4
     * inbound_order_count : 5
     * pending_order_count : 8
     * onhold_order_count : 0
     * handover_order_count : 0
     * order_list : [{"status":22,"order_tag":[60]}]
     * pickup_point_address : Ed5
     */

    @SerializedName(value = "task_id")
    public String taskId;
    @SerializedName(value = "pickup_point_id")
    public String pupId;
    @SerializedName(value = "pickup_point_name")
    public String pupName;
    @SerializedName(value = "task_type")
    public int taskType;
    @SerializedName(value = "next_task")
    public String nextTask;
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
    @SerializedName(value = "pickup_point_address")
    public String pupAddress;
    @SerializedName(value = "receiver_name")
    public String receiverName;
    @SerializedName(value = "transferor_name")
    public String transferorName;
    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "order_list")
    public List<TransferOrderBean> orderList;

    /**
     * List UI state, read by isExpanded and changed by setExpanded. It starts as false.
     */
    public boolean isExpanded;

    public int getHandoverOrderCount() {
        return handoverOrderCount;
    }

    public int getInboundOrderCount() {
        return inboundOrderCount;
    }

    public String getNextTask() {
        return nextTask;
    }

    public int getOnholdOrderCount() {
        return onholdOrderCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    /**
     * Returns an immutable empty list when Gson left the field null, so callers can iterate
     * without a null check. getSubItems, by contrast, hands the raw field to the child bean.
     */
    public List<TransferOrderBean> getOrderList() {
        return orderList == null ? Collections.emptyList() : orderList;
    }

    public int getPendingOrderCount() {
        return pendingOrderCount;
    }

    public String getPupAddress() {
        return pupAddress;
    }

    public String getPupId() {
        return pupId;
    }

    public String getPupName() {
        return pupName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTransferorName() {
        return transferorName;
    }

    @Override
    public List<TransferTaskListChildBean> getSubItems() {
        // Wraps the one child in an immutable single-element list. A new child is created on every
        // call, so changes to orderList or to the pending and handover counts show up the next
        // time this is called.
        return Collections.singletonList(new TransferTaskListChildBean(taskId, orderList, pendingOrderCount, handoverOrderCount));
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Fixed at 0 because these tasks are the outermost rows, and the child beans from getSubItems
     * sit beneath them.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Also fixed at 0, so every task reports the same row type to the adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Replaces the list returned by getOrderList and passed into the next child built by
     * getSubItems.
     */
    public void setOrderList(List<TransferOrderBean> orderList) {
        this.orderList = orderList;
    }

}
