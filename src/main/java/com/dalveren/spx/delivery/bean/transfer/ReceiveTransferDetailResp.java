/*
 * Response body describing a transfer from the receiving side: who sent it, its receive status,
 * order and canceled counts, approval time and reasons. isAllReceived and isCancelable expose
 * integer codes as booleans, and the reason getter prefers the local text when asked.
 */
package com.dalveren.spx.delivery.bean.transfer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ReceiveTransferDetailResp {
    @SerializedName("ctime")
    public long ctime;
    @SerializedName("transfer_id")
    public String transferId;
    @SerializedName("receive_status")
    public int receiveStatus;// 4: all received
    @SerializedName("total_orders")
    public int totalOrders;
    @SerializedName("transfer_driver_id")
    public long transferorId;
    @SerializedName("transfer_driver_name")
    public String transferorName;
    public int approvalType;
    @SerializedName("transfer_approved_time")
    public long transferApprovedTime;
    @SerializedName("is_cancelable_flag")
    public int isCancelable;
    @SerializedName("canceled_orders")
    public int canceledOrders;
    @SerializedName("transfer_reason")
    public String transferReason;
    @SerializedName("transfer_reason_local")
    public String transferReasonLocal;

    public int getCanceledOrders() {
        return canceledOrders;
    }

    public long getCtime() {
        return ctime;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public long getTransferApprovedTime() {
        return transferApprovedTime;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getTransferReason(boolean useLocal) {
        if (useLocal && !TextUtils.isEmpty(transferReasonLocal)) {
            return transferReasonLocal;
        }
        return transferReason;
    }

    public long getTransferorId() {
        return transferorId;
    }

    public String getTransferorName() {
        return transferorName;
    }


    public boolean isAllReceived() {
        // Only the exact value 4 counts as all received; a missing key leaves 0, which reads as
        // false.
        return receiveStatus == 4;
    }

    /**
     * Any positive flag means cancelable; 0 or a negative value does not.
     */
    public boolean isCancelable() {
        return isCancelable > 0;
    }


}
