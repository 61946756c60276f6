/*
 * Describes a mid-journey check point as Gson-parsed fields and exposes it through
 * TransportDetailEntity, so it can sit in a trip's station list with isCheckPoint returning true.
 * Its expected and actual check-in and check-out timestamps drive the arrival status and the
 * delivered flag, where a timestamp of zero or below counts as not yet happened. The location
 * match result starts as unknown and changes only through setCheckLocationResult. The late-arrival
 * flag is reported only when the ITransportDiff taken from CDiffManager supports check points.
 */
package com.dalveren.spx.transport.midjourney.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.transport.bean.trip.TransportDetailEntity;
import com.dalveren.spx.transport.diff.ITransportDiff;

import java.io.Serializable;

public class CheckPointBean implements Serializable, TransportDetailEntity {

    @SerializedName("check_point_id")
    public long checkPointId;

    @SerializedName("check_point_name")
    public String checkPointName;

    @SerializedName("check_point_address")
    public String checkPointAddress;

    @SerializedName("check_point_type")
    public String checkPointType;

    @SerializedName("start_station_sequence")
    public int startStationSequence;

    @SerializedName("sequence")
    public int checkPointSequence;

    @SerializedName("check_point_latitude")
    public float checkPointLatitude;

    @SerializedName("check_point_longitude")
    public float checkPointLongitude;

    @SerializedName("expect_check_in_time")
    public long exceptCheckinTime;

    @SerializedName("actual_check_in_time")
    public long actualCheckinTime;

    @SerializedName("expect_check_out_time")
    public long exceptCheckoutTime;

    @SerializedName("actual_check_out_time")
    public long actualCheckOutTime;

    //计划签到时间
    @SerializedName("schedule_check_in_time")
    public long scheduleCheckInTime;

    //预计签到时间是否晚于站点时间
    //true:晚于，false:没晚于
    @SerializedName("ecit_later_than_station")
    public boolean isEcitLaterThanStation;

    @SerializedName("check_in_radius")
    public int checkInRadius;

    /**
     * 是否匹配上签到范围
     */
    public int checkLocationResult = CheckLocationResultBean.CHECK_LOCATION_RESULT_UNKNOWN;

    /**
     * Set through setTripStatus and read back through getTripStatus; it has no SerializedName, so
     * Gson uses the field name as its key.
     */
    public int tripStatus;

    /**
     * Once set to true, isDelivered returns true even when no check-out time has been recorded.
     */
    public boolean isDeliveredBySkip = false;


    @Override
    public boolean isCheckPoint() {
        return true;
    }

    @Override
    public String getStationName() {
        return checkPointName;
    }

    @Override
    public String getStationAddress() {
        return checkPointAddress;
    }

    @Override
    public double getStationLongitude() {
        // The float coordinate widens to double here, so the getter adds no precision beyond what
        // the float field holds.
        return checkPointLongitude;
    }

    @Override
    public double getStationLatitude() {
        return checkPointLatitude;
    }

    @Override
    public String getStationContact() {
        // A check point has no contact, so callers of this interface must accept null here.
        return null;
    }

    @Override
    public int getSequenceNumber() {
        // Always 0 for a check point; its real position is kept in startStationSequence and
        // checkPointSequence.
        return 0;
    }

    /**
     * 预计到达时间
     */
    @Override
    public long getScheduleArriveTime() {
        return exceptCheckinTime;
    }

    /**
     * 预计出车时间
     */
    @Override
    public long getScheduleDepartTime() {
        return exceptCheckoutTime;
    }

    /**
     * 实际签到时间
     */
    @Override
    public long getActualArriveTime() {
        return actualCheckinTime;
    }

    /**
     * 实际签退时间
     */
    @Override
    public long getActualDepartTime() {
        return actualCheckOutTime;
    }

    @Override
    public String getCheckPointType() {
        return checkPointType;
    }

    @Override
    public int getStartStationSequence() {
        return startStationSequence;
    }

    @Override
    public int getCheckPointSequence() {
        return checkPointSequence;
    }

    // 77: 未到达，88: 已到达未离开，99: 已离开
    @Override
    public int getTripStationStatus() {
        // Only the two actual timestamps decide the status. For example, check-in 1000 and
        // check-out 0 gives 88, while check-in 0 gives 77 whatever the check-out value is.
        if (actualCheckinTime <= 0) {
            return 77;
        } else if (actualCheckinTime > 0 && actualCheckOutTime <= 0) {
            return 88;
        } else {
            return 99;
        }
    }

    /**
     * isLastBackhaul is not read; the result depends only on the skip flag and the check-out time.
     */
    @Override
    public boolean isDelivered(boolean isLastBackhaul) {
        return isDeliveredBySkip || isCompleteTravel();
    }

    public boolean isCompleteTravel() {
        // A check-out time of zero or below means the check point has not been left yet.
        return actualCheckOutTime > 0 ;
    }

    public void setDeliveredBySkip(boolean deliveredBySkip) {
        isDeliveredBySkip = deliveredBySkip;
    }

    @Override
    public int getTripStatus() {
        return tripStatus;
    }

    @Override
    public int getCheckLocationResult() {
        return checkLocationResult;
    }

    @Override
    public void setCheckLocationResult(int checkLocationResult) {
        this.checkLocationResult = checkLocationResult;
    }

    @Override
    public boolean isEcitLaterThanStation() {
        // When the diff does not support check points, the parsed ecit_later_than_station value is
        // ignored and false is returned.
        if (CDiffManager.getInstance().getDiff(ITransportDiff.class).supportCheckPoint()) {
            return isEcitLaterThanStation;
        }
        return false;
    }

    public void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

    @Override
    @NonNull
    public String toString() {
        return "CheckPointBean{" +
                "checkPointId=" + checkPointId +
                ", checkPointName='" + checkPointName + '\'' +
                ", checkPointAddress='" + checkPointAddress + '\'' +
                ", checkPointType='" + checkPointType + '\'' +
                ", startStationSequence=" + startStationSequence +
                ", checkPointSequence=" + checkPointSequence +
                ", checkPointLatitude=" + checkPointLatitude +
                ", checkPointLongitude=" + checkPointLongitude +
                ", exceptCheckinTime=" + exceptCheckinTime +
                ", actualCheckinTime=" + actualCheckinTime +
                ", exceptCheckoutTime=" + exceptCheckoutTime +
                ", actualCheckOutTime=" + actualCheckOutTime +
                ", scheduleCheckInTime=" + scheduleCheckInTime +
                ", isEcitLaterThanStation=" + isEcitLaterThanStation +
                ", checkInRadius=" + checkInRadius +
                ", checkLocationResult=" + checkLocationResult +
                ", tripStatus=" + tripStatus +
                ", isDeliveredBySkip=" + isDeliveredBySkip +
                '}';
    }

    public long getScheduleCheckInTime() {
        return scheduleCheckInTime;
    }

    public int getCheckInRadius() {
        return checkInRadius;
    }
}
