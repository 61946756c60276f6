/*
 * Carries a transfer task's summary, filled by Gson, on top of PickupTaskDetailBean. It overrides
 * several parent accessors so shared task code sees transfer data: getTaskId returns the transfer
 * task id and getToHandoverTime returns transferTime. getFreezeTimeInMills defers to
 * SyncItemDefaults, and getHandoverReceivingProcessDesc builds a progress label. Its own inbound,
 * handover and on-hold counts are read through the getters prefixed getTransfer.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.manager.SyncItemDefaults;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.PickupStringIds;

/**
 * 转运任务详情信息
 */
public class PickupTransferTaskBriefBean extends PickupTaskDetailBean {

    /**
     * task_id : 88
     * transfer_time : 1610014938
     * next_task : Disbursement
     * transferor_id : 3
     * transferor_name : transfer warehouse
     * receiver_name : transfer warehouse1
     * order_count : 13
     * inbound_order_count : 27
     * handover_order_count : 23
     * onhold_order_count : 11
     * receiver_id : 27
     * handshake_handover_count : 3
     */

    @SerializedName(value = "task_id")
    public String transferTaskId;
    /**
     * Returned unchanged by getToHandoverTime, with no unit conversion in this bean.
     */
    @SerializedName(value = "transfer_time")
    public long transferTime;
    @SerializedName(value = "next_task")
    public String nextTask;
    @SerializedName(value = "transferor_id")
    public long transferorId;
    /**
     * The denominator of the receiving progress label; handoverToStationCount below is the
     * numerator.
     */
    @SerializedName(value = "total_handover_to_station_count")
    public int totalHandoverToStationCount;
    @SerializedName(value = "handover_to_station_count")
    public int handoverToStationCount;
    @SerializedName(value = "transferor_name")
    public String transferorName;
    @SerializedName(value = "receiver_name")
    public String receiverName;
    @SerializedName(value = "order_count")
    public int orderCount;
    @SerializedName(value = "inbound_order_count")
    public int inboundCount;
    @SerializedName(value = "handover_order_count")
    public int handoverCount;
    @SerializedName(value = "onhold_order_count")
    public int transferOnHoldOrderCount;
    @SerializedName(value = "receiver_id")
    public long receiverId;
    @SerializedName(value = "handshake_handover_count")
    public int handshakeHandoverCount;
    @SerializedName(value = "handshake_onhold_count")
    public int handshakeOnHoldCount;

    public int getHandshakeHandoverCount() {
        return handshakeHandoverCount;
    }

    public int getHandshakeOnHoldCount() {
        return handshakeOnHoldCount;
    }

    @Override
    public String getHandoverReceivingProcessDesc() {
        // Joins the localized receiving title, a space, then the received count over the total.
        // For example, with handoverToStationCount 3 and totalHandoverToStationCount 10 the text
        // ends in "3/10". When both keys are missing the counts default to 0, giving "0/0".
        return AppContextHolder.getString(PickupStringIds.title_receiving) + " " + handoverToStationCount + "/" + totalHandoverToStationCount;
    }

    public String getNextTask() {
        return nextTask;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    @Override
    public String getTaskId() {
        // Routes the parent's task id to transferTaskId, which Gson binds from the "task_id" key.
        return getTransferTaskId();
    }


    @Override
    public long getToHandoverTime() {
        return transferTime;
    }

    public int getTransferHandoverCount() {
        return handoverCount;
    }

    public int getTransferInboundCount() {
        return inboundCount;
    }

    public int getTransferOnHoldOrderCount() {
        return transferOnHoldOrderCount;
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

    @Override
    public long getFreezeTimeInMills() {
        // Lets SyncItemDefaults work out the freeze time from this object instead of storing a
        // value in the bean.
        return SyncItemDefaults.getDefaultFreezeTime(this);
    }
}
