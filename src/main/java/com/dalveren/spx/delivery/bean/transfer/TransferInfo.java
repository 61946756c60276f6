/*
 * Plain Serializable holder for a transfer's id, receiver id, reason text and reason type. It is
 * filled through setters and read through matching getters, with no checks on any value.
 */
package com.dalveren.spx.delivery.bean.transfer;

import java.io.Serializable;

public class TransferInfo implements Serializable {

    /**
     * Unset fields keep Java defaults: 0 for receiverId and transferReasonType, and null for the
     * two strings.
     */
    public long   receiverId;
    public String transferId;
    public String transferReason;
    public int    transferReasonType;

    public long getReceiverId() {
        return receiverId;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getTransferReason() {
        return transferReason;
    }

    public int getTransferReasonType() {
        return transferReasonType;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public void setTransferReason(String transferReason) {
        this.transferReason = transferReason;
    }

    public void setTransferReasonType(int transferReasonType) {
        this.transferReasonType = transferReasonType;
    }
}
