/*
 * Represents one address point row of the merged task list, combining optional pickup, transfer
 * and return task briefs with location, sort time, opening hours and time-slot data read by Gson.
 * Trip id, trip group, stop sequence and display window are all taken from the pickup brief and
 * fall back to 0 or an empty string when that brief is null. Drop-off points are recognised from
 * the id text, and isNonTripTask combines that test with the trip id check. getItemType places
 * every instance in the task-info layer of the multi-item list.
 */
package com.dalveren.spx.merge.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.pickup.PickupOperationTime;
import com.dalveren.spx.base.bean.pickup.SmartPickupStyle;
import com.dalveren.spx.base.utils.FormatUtils;

import java.io.Serializable;
import java.util.List;

public class MergeAddressPointInfo implements Serializable, MergeTaskItemEntity {

    /** 网点ID **/
    @SerializedName(value = "address_point_id")
    public String addressPointId;

    /** 网点名称 **/
    @SerializedName(value = "address_point_name")
    public String addressPointName;

    /** 网点地址 **/
    @SerializedName(value = "address_point_address")
    public String addressPointAddress;

    /** 网点纬度 **/
    @SerializedName(value = "address_point_lat")
    public double lag;

    /** 网点经度 **/
    @SerializedName(value = "address_point_lng")
    public double lng;


    /** Pickup-Task Info **/
    @SerializedName(value = "pickup")
    public MergePickupTaskBriefInfo pickupTaskBriefInfo;

    /** Transfer-Task Info **/
    @SerializedName(value = "transfer")
    public MergeTransferTaskBriefInfo transferBriefInfo;

    /** Return-Task Info **/
    @SerializedName(value = "return")
    public MergeReturnTaskBriefInfo returnTaskBriefInfo;

    /** 用于排序的任务时间 **/
    @SerializedName(value = "task_sort_time")
    public long taskSortTime;


    /**
     * Null when the JSON omits operation_time; getOperatingTimeText, showOperatingTime and
     * highLightOperationTime each turn that null into empty text or false instead of failing.
     */
    @SerializedName(value = "operation_time")
    public PickupOperationTime operatingTime;

    /**
     * Carries both a Room column name and a Gson key, spelled alike, so stored rows and JSON use
     * the same name.
     */
    @ColumnInfo(name = "display_preferred_pickup_time_slot")
    @SerializedName(value = "display_preferred_pickup_time_slot")
    public String preferredPickupTimeSlot;

    /** 网点今日营业时间段 **/
    @ColumnInfo(name = "sp_open_hours_today")
    @SerializedName(value = "sp_open_hours_today")
    public List<String> todaySpOpenHours;

    /**
     *  1 -- 表示任务预约时段结束时间等于关门时间
     * **/
    @ColumnInfo(name = "closing_time_flag")
    @SerializedName(value = "closing_time_flag")
    public int closingTimeFlag;

    public SmartPickupStyle mSmartPickupTaskStyle;


    /**
     * Leaves every field at its default (null, 0 or false) until Gson or the setters fill it.
     */
    public MergeAddressPointInfo() {
    }

    public String getAddressPointId() {
        return addressPointId;
    }

    public String getAddressPointName() {
        return addressPointName;
    }

    public String getAddressPointAddress() {
        return addressPointAddress;
    }

    public double getLag() {
        return lag;
    }

    public double getLng() {
        return lng;
    }

    public void setLag(double lag) {
        this.lag = lag;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }


    public MergePickupTaskBriefInfo getPickupTaskBriefInfo() {
        return pickupTaskBriefInfo;
    }

    public MergeTransferTaskBriefInfo getTransferBriefInfo() {
        return transferBriefInfo;
    }

    public MergeReturnTaskBriefInfo getReturnTaskBriefInfo() {
        return returnTaskBriefInfo;
    }

    public long getTaskSortTime() {
        return taskSortTime;
    }

    /**
     * Renders taskSortTime as a yyyy/MM/dd date; how the long is interpreted and what the false
     * argument selects are decided by FormatUtils.formatUnixTimeZone.
     */
    public String getDateString() {
        return FormatUtils.formatUnixTimeZone(this.taskSortTime, "yyyy/MM/dd", false);
    }


    public void setPickupTaskBriefInfo(
            MergePickupTaskBriefInfo pickupTaskBriefInfo) {
        this.pickupTaskBriefInfo = pickupTaskBriefInfo;
    }

    public void setTransferBriefInfo(
            MergeTransferTaskBriefInfo transferBriefInfo) {
        this.transferBriefInfo = transferBriefInfo;
    }

    public void setReturnTaskBriefInfo(
            MergeReturnTaskBriefInfo returnTaskBriefInfo) {
        this.returnTaskBriefInfo = returnTaskBriefInfo;
    }

    /**
     * A trip id of 0 covers both a missing pickup brief and a brief whose trip_id was absent or
     * zero, since getTripId maps null to 0.
     */
    private boolean withoutTripInfo() {
        return getTripId() == 0;
    }

    /**
     * As with the trip check, a stop sequence of 0 means either no pickup brief or a brief without
     * a stop_sequence value.
     */
    public boolean withoutStopInfo() {
        return getStopSequence() == 0;
    }

    /**
     * 是否是非停车取件任务
     */
    public boolean isNonTripTask() {
        // Drop-off points count as non-trip even when they carry a trip id; otherwise the result
        // depends only on whether a trip id is present. Example: id a_dropoff_1 with trip id 42
        // gives true, a plain id with trip id 42 gives false, and a plain id with trip id 0 gives
        // true.
        if (isDropOffTask()) {
            return true;
        } else {
            return withoutTripInfo();
        }
    }

    public SmartPickupStyle getSmartPickupTaskStyle() {
        return mSmartPickupTaskStyle;
    }

    public void setSmartPickupTaskStyle(SmartPickupStyle smartPickupTaskStyle) {
        mSmartPickupTaskStyle = smartPickupTaskStyle;
    }


    public String getPreferredPickupTimeSlot() {
        return preferredPickupTimeSlot;
    }

    /**
     * Trip, group and stop values come only from the pickup brief; transfer and return briefs
     * never contribute, and a missing pickup brief yields 0.
     */
    public long getTripId() {
        return pickupTaskBriefInfo == null ? 0 : pickupTaskBriefInfo.getTripId();
    }

    public long getTripGroupNumber() {
        return pickupTaskBriefInfo == null ? 0 : pickupTaskBriefInfo.getTripGroupNumber();
    }

    public long getStopSequence() {
        return pickupTaskBriefInfo == null ? 0 : pickupTaskBriefInfo.getStopSequence();
    }

    /**
     * Gives an empty string when there is no pickup brief, but passes through null when the brief
     * exists without a display_pickup_window value.
     */
    public String getDisplayPickupWindow() {
        return pickupTaskBriefInfo == null ? "" : pickupTaskBriefInfo.getDisplayPickupWindow();
    }

    public int getClosingTimeFlag() {
        return closingTimeFlag;
    }

    /**
     * Only the exact value 1 counts; 0, the default when the JSON omits the flag, and any other
     * value give false.
     */
    public boolean isClosingTimeEqualSlotTime() {
        return this.closingTimeFlag == 1;
    }

    /**
     * Always reports ITEM_TASK_INFO, whichever task briefs the point holds.
     */
    @Override
    public int getItemType() {
        return ITEM_TASK_INFO;
    }

    @NonNull
    public String getOperatingTimeText() {
        return operatingTime == null ? "" : operatingTime.getTimeText();
    }

    /**
     * A null operation time hides the row; otherwise PickupOperationTime decides.
     */
    public boolean showOperatingTime() {
        if (operatingTime == null) {
            return false;
        }
        return operatingTime.showOperatingTime();
    }

    public boolean highLightOperationTime() {
        return operatingTime != null && operatingTime.highLightOperationTime();
    }

    /**
     * Case-sensitive substring match on the id: a_dropoff matches, a_DropOff does not, and a null
     * id is never a drop-off.
     */
    public boolean isDropOffTask() {
        return addressPointId != null && addressPointId.contains("dropoff");
    }

    public void setAddressPointAddress(String addressPointAddress) {
        this.addressPointAddress = addressPointAddress;
    }

    public void setAddressPointId(String addressPointId) {
        this.addressPointId = addressPointId;
    }

    public void setAddressPointName(String addressPointName) {
        this.addressPointName = addressPointName;
    }

    public void setPreferredPickupTimeSlot(String preferredPickupTimeSlot) {
        this.preferredPickupTimeSlot = preferredPickupTimeSlot;
    }

    /**
     * May be null when the JSON omits sp_open_hours_today; no empty-list substitute is made here.
     */
    @Nullable
    public List<String> getTodaySpOpenHours() {
        return todaySpOpenHours;
    }

    public void setTodaySpOpenHours(List<String> todaySpOpenHours) {
        this.todaySpOpenHours = todaySpOpenHours;
    }


    public void setClosingTimeFlag(int closingTimeFlag) {
        this.closingTimeFlag = closingTimeFlag;
    }
}
