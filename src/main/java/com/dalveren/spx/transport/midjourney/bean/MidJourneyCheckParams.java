/*
 * Request body for a mid-journey check-in that Gson serializes under snake_case keys. The
 * constructor fills trip, sequences, geofence result and position, and
 * MidJourneyCheckBean.convertToCheckParams uses it that way. Late reason, remark and photo list
 * are added afterwards through setters.
 */
package com.dalveren.spx.transport.midjourney.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MidJourneyCheckParams implements Serializable {

    public static final String TAG = "MidJourneyCheckParams";

    /**
     * 运输单号
     */
    @SerializedName("trip_id")
    public long mTripId;

    /**
     * 起始站点序号
     */
    @SerializedName("start_station_sequence")
    public int mStartStationSequence;

    /**
     * 站点序号
     */
    @SerializedName("check_point_sequence")
    public int mCheckPointSequence;

    /**
     * 迟到签到原因类型_预计抵达时间
     */
    @SerializedName("late_check_in_reason")
    public int mLateCheckInReason;

    /**
     * 备注
     */
    @SerializedName("remark")
    public String mRemark;

    /**
     * 是否位置匹配
     */
    @SerializedName("match_geofence_result")
    public int mCheckGeoResult;

    /**
     * 图片照片 url
     */
    @SerializedName("photo_list")
    public List<String> mPhotoList;

    /**
     * 纬度
     */
    @SerializedName("latitude")
    public double mLatitude;

    /**
     * 经度
     */
    @SerializedName("longitude")
    public double mLongitude;


    /**
     * The coordinates are stored as given; late reason defaults to 0 and remark and photo list to
     * null.
     */
    public MidJourneyCheckParams(long pTripId, int pStartStationSequence, int pCheckPointSequence,
            int pCheckGeoResult, double pLatitude, double pLongitude) {
        this.mTripId = pTripId;
        this.mStartStationSequence = pStartStationSequence;
        this.mCheckPointSequence = pCheckPointSequence;
        this.mCheckGeoResult = pCheckGeoResult;
        this.mLatitude = pLatitude;
        this.mLongitude = pLongitude;
    }

    public int getCheckGeoResult() {
        return mCheckGeoResult;
    }

    public int getCheckPointSequence() {
        return mCheckPointSequence;
    }

    public int getLateCheckInReason() {
        return mLateCheckInReason;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public List<String> getPhotoList() {
        return mPhotoList;
    }

    public String getRemark() {
        return mRemark;
    }

    public int getStartStationSequence() {
        return mStartStationSequence;
    }

    public long getTripId() {
        return mTripId;
    }

    public void setCheckGeoResult(int pCheckGeoResult) {
        this.mCheckGeoResult = pCheckGeoResult;
    }

    public void setCheckPointSequence(int pCheckPointSequence) {
        this.mCheckPointSequence = pCheckPointSequence;
    }

    public void setLateCheckInReason(int pLateCheckInReason) {
        this.mLateCheckInReason = pLateCheckInReason;
    }

    public void setLatitude(double pLatitude) {
        this.mLatitude = pLatitude;
    }

    public void setLongitude(double pLongitude) {
        this.mLongitude = pLongitude;
    }

    public void setPhotoList(List<String> pPhotoList) {
        this.mPhotoList = pPhotoList;
    }

    public void setRemark(String pRemark) {
        this.mRemark = pRemark;
    }

    public void setStartStationSequence(int pStartStationSequence) {
        this.mStartStationSequence = pStartStationSequence;
    }

    public void setTripId(long pTripId) {
        this.mTripId = pTripId;
    }

    @Override
    public String toString() {
        // A null photo list prints as 'null' inside quotes, because the list is joined through
        // string concatenation.
        return "MidJourneyCheckParams{" +
                "mTripId=" + mTripId +
                ", mStartStationSequence=" + mStartStationSequence +
                ", mCheckPointSequence=" + mCheckPointSequence +
                ", mLateCheckInReason=" + mLateCheckInReason +
                ", mRemark='" + mRemark + '\'' +
                ", mCheckGeoResult=" + mCheckGeoResult +
                ", mPhotoList='" + mPhotoList + '\'' +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                '}';
    }
}
