/*
 * Snapshot of one transfer task's progress: per-stage order counts, the ids and names of both
 * parties, and a numeric taskStatus compared against the STATUS_ constants. The display helpers
 * join an id with a name through TransferUtils.formatIdName and pick a localized status label
 * through AppContextHolder. The boolean predicates read taskStatus alone.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.transfer.TransferUtils;

/**
 * <p>
 * TransferProcessBean
 */
public class TransferProcessBean {

    public static final int STATUS_CREATE = 0;
    public static final int STATUS_IN_PROGRESS = 1;
    public static final int STATUS_TRANSFERRED = 2;
    public static final int STATUS_ON_HOLD = 4;
    public static final int STATUS_CANCEL = 9;

    @SerializedName("handover_order_count")
    public int handoverCount;

    @SerializedName("inbound_order_count")
    public int inboundOrderCount;

    @SerializedName("onhold_order_count")
    public int onholdOrderCount;

    @SerializedName("order_count")
    public int orderCount;

    @SerializedName("pending_order_count")
    public int pendingOrderCount;

    @SerializedName("receiver_id")
    public long receiverId;
    @SerializedName("receiver_name")
    public String receiverName;
    @SerializedName("task_count")
    public int taskCount;
    @SerializedName("task_status")
    public int taskStatus;
    @SerializedName("transfer_task_id")
    public String transferTaskId;
    @SerializedName("transferor_id")
    public long transferorId;
    @SerializedName("transferor_name")
    public String transferorName;

    public int getHandoverCount() {
        return handoverCount;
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

    /**
     * If receiver_id was missing from the JSON, receiverId stays 0 and that 0 is what gets
     * formatted with the name.
     */
    public String getReceiverShowName() {
        return TransferUtils.formatIdName(receiverId, receiverName);
    }

    /**
     * The label follows isBarCodeScanned. A status of 0 or below gives title_pending_scan, and any
     * positive status, STATUS_CANCEL included, gives pending_accept.
     */
    public String getStatusInfo() {
        if (isBarCodeScanned()) {
            return AppContextHolder.getString(PickupStringIds.pending_accept);
        } else {
            return AppContextHolder.getString(PickupStringIds.title_pending_scan);
        }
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

    public String getTransferorShowName() {
        return TransferUtils.formatIdName(transferorId, transferorName);
    }

    /**
     * True for every status above STATUS_CREATE, so in progress, transferred, on hold and
     * cancelled all count as scanned.
     */
    public boolean isBarCodeScanned() {
        return taskStatus > 0;
    }

    public boolean isTaskCancel() {
        return taskStatus == STATUS_CANCEL;
    }

    /**
     * Both STATUS_TRANSFERRED (2) and STATUS_ON_HOLD (4) count here, so a task on hold is reported
     * as transferred too.
     */
    public boolean isTaskTransferred() {
        return taskStatus == STATUS_TRANSFERRED || taskStatus == STATUS_ON_HOLD;
    }

}
