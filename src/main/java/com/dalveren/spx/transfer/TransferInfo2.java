/*
 * Pairs the transferor and receiver sides, each parsed by Gson as a TransferTaskStat.
 */
package com.dalveren.spx.transfer;

import com.google.gson.annotations.SerializedName;

public class TransferInfo2 {

    @SerializedName("transferor")
    public TransferTaskStat transferor;

    @SerializedName("receiver")
    public TransferTaskStat receiver;

    public TransferTaskStat getReceiver() {
        return receiver;
    }

    /**
     * Returns that side's transfer_task_id, or an empty string instead of null when the side is
     * absent.
     */
    public String getReceiverName() {
        return receiver != null ? receiver.getTransferTaskId() : "";
    }

    public TransferTaskStat getTransferor() {
        return transferor;
    }

    public String getTransferorName() {
        return transferor != null ? transferor.getTransferTaskId() : "";
    }
}
