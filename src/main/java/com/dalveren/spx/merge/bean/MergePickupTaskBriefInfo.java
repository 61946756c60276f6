/*
 * Summarises one pickup task attached to an address point: ids, type, status, parcel counts, a
 * label bit field, tags, trip and stop placement and a display time window, all read from JSON by
 * Gson. MergeAddressPointInfo reads the trip id, group number, stop sequence and window from here,
 * and the handover helpers build a receiving text from the handed-over and total counts.
 */
package com.dalveren.spx.merge.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.bean.config.PickupTagBean;
import com.dalveren.spx.merge.StringResources;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MergePickupTaskBriefInfo implements Serializable {

    /** 取货任务ID **/
    @SerializedName(value = "pickup_task_id")
    public String pickupTaskId;

    /** 任务类型 **/
    @SerializedName(value = "task_type")
    public int taskType;

    /** 是否已经进入交接流程 **/
    @SerializedName(value = "is_in_handover_process")
    public boolean isInHandoverProcess;

    /** 任务状态 **/
    @SerializedName(value = "status")
    public int status;

    /** 需要取件的包裹数量 **/
    @SerializedName(value = "order_quantity")
    public int orderQuantity;

    /** 已揽件的包裹数量 **/
    @SerializedName(value = "handedover_order_quantity")
    public int handoverOrderQuantity;

    /** 总共包裹数量 **/
    @SerializedName(value = "total_order_quantity")
    public int totalOrderQuantity;

    /** 挂起的包裹数量 **/
    @SerializedName(value = "on_hold_order_quantity")
    public int onHoldOrderQuantity;

    /** 任务标签位 **/
    @SerializedName(value = "pickup_task_label")
    public int pickupTaskLabel;

    /** 任务的标签 **/
    @SerializedName(value = "tag_list")
    public List<PickupTagBean> tagList;

    /**
     * stop_sequence, trip_group_number and trip_id default to 0 when absent, and
     * MergeAddressPointInfo treats 0 as no trip or no stop.
     */
    @SerializedName(value = "stop_sequence")
    public long stopSequence;

    @SerializedName(value = "trip_group_number")
    public long tripGroupNumber;

    @SerializedName(value = "trip_id")
    public long tripId;

    /** 取件时间窗口 **/
    @SerializedName(value = "display_pickup_window")
    public String displayPickupWindow;

    public String getPickupTaskId() {
        return pickupTaskId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Bitwise test of pickupTaskLabel that is true if any bit of labelValue is set. Example: label
     * 6 (binary 110) with labelValue 2 gives 6 & 2 = 2, true; with 1 it gives 0, false; labelValue
     * 0 always gives false.
     */
    public boolean hasLabel(int labelValue) {
        return (this.pickupTaskLabel & labelValue)  != 0 ;
    }


    public int getPickupTaskLabel() {
        return pickupTaskLabel;
    }


    public int getTaskType() {
        return taskType;
    }

    public long getStopSequence() {
        return stopSequence;
    }

    public long getTripGroupNumber() {
        return tripGroupNumber;
    }

    public long getTripId() {
        return tripId;
    }

    public String getDisplayPickupWindow() {
        return displayPickupWindow;
    }

    /**
     * Exposes is_in_handover_process only; it does not look at the counts used by
     * getHandoverReceivingDesc.
     */
    public boolean showHandoverReceivingStatus(){
        return isInHandoverProcess;
    }

    /**
     * Joins the localized receiving title with the handed-over and total counts, so 3 handed over
     * of 10 gives the title followed by " 3/10"; the string is resolved through the context held
     * by AppContextHolder.
     */
    public String getHandoverReceivingDesc() {
        return AppContextHolder.getString(StringResources.title_receiving) + " " + handoverOrderQuantity + "/" + totalOrderQuantity;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public int getOnHoldOrderQuantity() {
        return onHoldOrderQuantity;
    }

    public void setPickupTaskId(String pickupTaskId) {
        this.pickupTaskId = pickupTaskId;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public void setPickupTaskLabel(int pickupTaskLabel) {
        this.pickupTaskLabel = pickupTaskLabel;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setOnHoldOrderQuantity(int onHoldOrderQuantity) {
        this.onHoldOrderQuantity = onHoldOrderQuantity;
    }

    /**
     * Never returns null: a missing tag_list becomes an immutable empty list, so the result can be
     * read freely but only added to after setTagList has stored a real list.
     */
    @NonNull
    public List<PickupTagBean> getTagList() {
        return tagList == null ? Collections.emptyList() : tagList;
    }

    public void setTagList(List<PickupTagBean> tagList) {
        this.tagList = tagList;
    }
}
