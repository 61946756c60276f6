/*
 * Response row for one transfer in a receiver's list. It holds ids, a transfer type, the
 * transferor, a relation status, receive time, reasons and two order counts. The getters pick a
 * display id by type and a reason by locale preference.
 */
package com.dalveren.spx.delivery.bean.transfer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ReceiverTransferListResp {

    @SerializedName("shipment_id")
    public String shipmentId;

    @SerializedName("transfer_id")
    public String transferId;

    @SerializedName("transfer_type")
    public int transferType;

    @SerializedName("transferor")
    public String transferor;

    @SerializedName("relation_status")
    public int relationStatus;

    @SerializedName("transfer_receive_time")
    public long transferReceiveTime;
    @SerializedName("transfer_reason")
    public String transferReason;
    @SerializedName("transfer_reason_local")
    public String transferReasonLocal;

    /**
     * orderCount and orderNumber come from different keys, order_count and total_orders, and
     * either may be 0 if its key is missing.
     */
    @SerializedName("order_count")
    public int orderCount;

    @SerializedName("total_orders")
    public int orderNumber;

    @SerializedName("assignment_task_id")
    public String assignmentTaskId;

    public String getAssignmentTaskId() {
        return assignmentTaskId;
    }

    // AT transfers are shown by their assignment task id, others by shipment id
    public String getDisplayId() {
        // Type 2 returns assignmentTaskId even when it is null, with no fallback to shipmentId;
        // any other type returns shipmentId.
        if (transferType == 2) {
            return assignmentTaskId;
        }
        return shipmentId;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getTransferReason(boolean useLocal) {
        // With useLocal true and transferReasonLocal "" or null, transferReason is returned
        // instead.
        if (useLocal && !TextUtils.isEmpty(transferReasonLocal)) {
            return transferReasonLocal;
        }
        return transferReason;
    }

    public long getTransferReceiveTime() {
        return transferReceiveTime;
    }

    public int getTransferType() {
        return transferType;
    }

    public String getTransferor() {
        return transferor;
    }
}
