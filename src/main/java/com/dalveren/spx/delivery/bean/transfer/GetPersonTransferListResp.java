/*
 * Response row for one transfer in a person's transfer list, filled by Gson from the keys shown.
 * Besides plain getters, it builds a localized count label from the application's string resources
 * and chooses between a local and a default reason text. Status is the only field with a setter,
 * so it can be changed after parsing.
 */
package com.dalveren.spx.delivery.bean.transfer;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.delivery.DeliveryStringIds;

public class GetPersonTransferListResp {
    @SerializedName("ctime")
    public long ctime;
    @SerializedName("transfer_id")
    public String transferId;
    @SerializedName("transfer_driver_id")
    public long transferDriverId;
    @SerializedName("receive_driver_id")
    public long receiverId;
    @SerializedName("receive_driver_name")
    public String receiverName;
    @SerializedName("transfer_reason")
    public String transferReason;
    @SerializedName("transfer_reason_local")
    public String transferReasonLocal;
    @SerializedName("transfer_status")
    public int transferStatus;
    @SerializedName("transfer_type")
    public int tansferType;// 1: order transfer 2:AT transfer
    @SerializedName("total_orders")
    public int totalOrders;
    @SerializedName("total_at_number")
    public int totalAtNumber;


    public long getCtime() {
        return ctime;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }


    public int getTansferType() {
        return tansferType;
    }

    public int getTotalAtNumber() {
        return totalAtNumber;
    }

    // AT transfers count assignment tasks, other transfers count orders
    public String getTotalNumberDesc() {
        // Only type 2 picks the assignment-task count; type 1, 0 from a missing key, or any other
        // value falls through to the order count. For example, type 2 with totalAtNumber 3 formats
        // transfer_at_num with 3.
        if (tansferType == 2) {
            return BaseApplication.getApp().getString(DeliveryStringIds.transfer_at_num, totalAtNumber);
        }
        return BaseApplication.getApp().getString(DeliveryStringIds.transfer_order_num, totalOrders);
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public long getTransferDriverId() {
        return transferDriverId;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getTransferReason(boolean useLocal) {
        // TextUtils.isEmpty treats null and "" alike, so with useLocal true and no local text the
        // default reason is returned, which may itself be null.
        if (useLocal && !TextUtils.isEmpty(transferReasonLocal)) {
            return transferReasonLocal;
        }
        return transferReason;
    }

    public int getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(int transferStatus) {
        this.transferStatus = transferStatus;
    }
}
