/*
 * Driver entry with an id, a name and a flag for tasks at another station, readable by Gson and by
 * Java serialization.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceiverInfoItem implements Serializable {

    /**
     * Neither constructor sets this and there is no setter, so it stays false unless parsed from
     * has_other_station_task.
     */
    @SerializedName("has_other_station_task")
    public boolean hasOtherStationTask;
    @SerializedName("driver_id")
    public long receiverId;
    @SerializedName("driver_name")
    public String receiverName;

    /**
     * No-arg constructor leaves the id at 0 and the name null until the setters or Gson fill them.
     */
    public ReceiverInfoItem() {
    }

    public long getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public boolean isHasOtherStationTask() {
        return hasOtherStationTask;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public ReceiverInfoItem(long receiverId, String receiverName) {
        this.receiverId = receiverId;
        this.receiverName = receiverName;
    }
}
