/*
 * Response body describing one transfer in detail: its status, order counts, receiver, timestamps,
 * and reject and transfer reasons in default and local forms. Integer flags from the server are
 * turned into booleans, and the reason getters choose the local text when it is asked for and
 * present.
 */
package com.dalveren.spx.delivery.bean.transfer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GetTransferDetailResp {
    @SerializedName("ctime")
    public long ctime;
    @SerializedName("transfer_id")
    public String transferId;
    @SerializedName("transfer_status")
    public int transferStatus;
    @SerializedName("total_orders")
    public int totalOrders;
    @SerializedName("reject_reason")
    public String rejectReason;
    @SerializedName("reject_reason_local")
    public String rejectReasonLocal;
    @SerializedName("transfer_approved_time")
    public long transferApprovedTime;
    @SerializedName("receive_driver_id")
    public long receiverId;
    @SerializedName("receive_driver_name")
    public String receiverName;//receiver
    @SerializedName("transfer_reason")
    public String transferReason;//转单原因
    @SerializedName("transfer_reason_local")
    public String transferReasonLocal;
    @SerializedName("is_cancelable_flag")
    public int isCancelable;
    @SerializedName("is_remaining_flag")
    public int isEditRemainingOrders;
    @SerializedName("canceled_orders")
    public int canceledOrders;
    @SerializedName("reason_type")
    public int reasonType;

    /**
     * Any positive flag counts as true; 0, a negative value, or a missing key gives false.
     */
    public boolean canEditRemainingOrders() {
        return isEditRemainingOrders > 0;
    }

    public int getCanceledOrders() {
        return canceledOrders;
    }

    public long getCtime() {
        return ctime;
    }

    public int getReasonType() {
        return reasonType;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * Despite the name, this falls back to rejectReason when useLocal is false or the local text
     * is null or empty, so it may return either field.
     */
    public String getRejectReasonLocal(boolean useLocal) {
        if (useLocal && !TextUtils.isEmpty(rejectReasonLocal)) {
            return rejectReasonLocal;
        }
        return rejectReason;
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

    /**
     * Same fallback as the reject reason: useLocal true with local text "" still returns
     * transferReason.
     */
    public String getTransferReason(boolean useLocal) {
        if (useLocal && !TextUtils.isEmpty(transferReasonLocal)) {
            return transferReasonLocal;
        }
        return transferReason;
    }


    public int getTransferStatus() {
        return transferStatus;
    }

    /**
     * Same rule as canEditRemainingOrders: only a flag above 0 makes the transfer cancelable.
     */
    public boolean isCancelable() {
        return isCancelable > 0;
    }
}
