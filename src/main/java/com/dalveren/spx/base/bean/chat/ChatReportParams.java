/*
 * Gathers the fields of one chat report into an object that Gson maps to JSON under snake_case
 * keys. The constructor fills every field at once, and the setters change single fields
 * afterwards. Each getter returns exactly what was last stored, with no defaults or checks.
 */
package com.dalveren.spx.base.bean.chat;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatReportParams {

    @SerializedName("driver_id")
    public long driverId;
    @SerializedName("receiver_id")
    public long receiverId;
    @SerializedName("conv_id")
    public long convId;
    /**
     * The annotation is not enforced here: the constructor and setOrderIds store whatever list
     * they receive, and getOrderIds hands back that same reference.
     */
    @SerializedName("order_ids")
    @NonNull
    public List<String> orderIds;
    @SerializedName("chat_record_quantity")
    public int chatRecordQuantity;
    @SerializedName("report_time")
    public long reportTime;

    /**
     * The list reference is stored directly rather than copied, so later changes the caller makes
     * to that list show up in this object and in what it serializes.
     */
    public ChatReportParams(long driverId, long receiverId, long convId, @NonNull List<String> orderIds, int chatRecordQuantity, long reportTime) {
        this.driverId = driverId;
        this.receiverId = receiverId;
        this.convId = convId;
        this.orderIds = orderIds;
        this.chatRecordQuantity = chatRecordQuantity;
        this.reportTime = reportTime;
    }

    public int getChatRecordQuantity() {
        return chatRecordQuantity;
    }

    public long getConvId() {
        return convId;
    }

    public long getDriverId() {
        return driverId;
    }

    public List<String> getOrderIds() {
        return orderIds;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setChatRecordQuantity(int chatRecordQuantity) {
        this.chatRecordQuantity = chatRecordQuantity;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }
}
