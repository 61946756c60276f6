/*
 * Keeps the state of one check-in at a check point, built from the check point's name, trip,
 * sequences, geofence result, driver coordinates, expected check-in time and radius. Late reason,
 * remark and the check point coordinates start at their defaults and are set later through
 * setters. convertToCheckParams and convertToCheckPointParams turn this state into the two request
 * objects. convertToCheckPointParams also writes the latest location fix back into this bean, so
 * the order in which the two are called changes what convertToCheckParams sends.
 */
package com.dalveren.spx.transport.midjourney.bean;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.utils.LocationUtils;

import java.io.Serializable;

public class MidJourneyCheckBean implements Serializable {

    /**
     * Has the same value as MidJourneyCheckParams.TAG, so log lines from both classes share one
     * tag.
     */
    public static final String TAG = "MidJourneyCheckParams";

    /**
     * 站点名称
     */
    public final String mCheckPointName;

    /**
     * 运输单号
     */
    public long mTripId;

    /**
     * 起始站点序号
     */
    public final int mStartStationSequence;

    /**
     * 站点序号
     */
    public final int mCheckPointSequence;

    /**
     * 迟到签到原因类型_预计抵达时间
     */
    public int mLateCheckInReason;

    /**
     * 备注
     */
    public String mRemark;

    /**
     * 是否位置匹配
     */
    public int mCheckGeoResult;

    /**
     * 司机纬度
     */
    public double mDriverLatitude;

    /**
     * 司机经度
     */
    public double mDriverLongitude;

    /**
     * 站点纬度
     */
    public double mCheckPointLatitude;

    /**
     * 站点经度
     */
    public double mCheckPointLongitude;

    /**
     * 预计签到时间
     */
    public final long mExceptionCheckinTime;

    /**
     * 签到半径
     */
    public final int mCheckinRadius;

    /**
     * The constructor does not take check point coordinates, late reason or remark, so they stay
     * 0.0, 0 and null until their setters are called.
     */
    public MidJourneyCheckBean(String pCheckPointName, long pTripId, int pStartStationSequence, int pCheckPointSequence
            , int pCheckGeoResult, double pDriverLatitude, double pDriverLongitude, long pExceptionCheckinTime, int checkinRadius) {
        this.mCheckPointName = pCheckPointName;
        this.mTripId = pTripId;
        this.mStartStationSequence = pStartStationSequence;
        this.mCheckPointSequence = pCheckPointSequence;
        this.mCheckGeoResult = pCheckGeoResult;
        this.mDriverLatitude = pDriverLatitude;
        this.mDriverLongitude = pDriverLongitude;
        this.mExceptionCheckinTime = pExceptionCheckinTime;
        this.mCheckinRadius = checkinRadius;
    }

    /**
     * Copies six values positionally into the constructor; late reason and remark are not carried
     * over, so they must be set on the returned params, and its photo list stays null.
     */
    public MidJourneyCheckParams convertToCheckParams() {
        return new MidJourneyCheckParams(getTripId(), getStartStationSequence(),
                getCheckPointSequence(), getCheckGeoResult(), getDriverLatitude(), getDriverLongitude());
    }

    /**
     * The geofence result, late reason and remark are not included; only the trip, the sequences
     * and the driver position are sent.
     */
    public CheckPointParams convertToCheckPointParams() {
        CheckPointParams params = new CheckPointParams();
        params.setTripId(this.getTripId());
        params.setCheckPointSequence(this.getCheckPointSequence());
        params.setStartStationSequence(this.getStartStationSequence());
        // Replaces this bean's driver coordinates with the last fix from LocationUtils, so the
        // constructor's values are overwritten, and a later convertToCheckParams call sends the
        // new position.
        final GeoInfo geoInfo = LocationUtils.checkLastGeoInfo();
        this.setDriverLatitude(geoInfo.getLatitude());
        this.setDriverLongitude(geoInfo.getLongitude());
        // driver longitude driver latitude
        params.setDriverLatitude(getDriverLatitude());
        params.setDriverLongitude(getDriverLongitude());

        return params;
    }

    public int getCheckGeoResult() {
        return mCheckGeoResult;
    }

    public double getCheckPointLatitude() {
        return mCheckPointLatitude;
    }

    public double getCheckPointLongitude() {
        return mCheckPointLongitude;
    }

    public String getCheckPointName() {
        return mCheckPointName;
    }

    public int getCheckPointSequence() {
        return mCheckPointSequence;
    }

    public double getDriverLatitude() {
        return mDriverLatitude;
    }

    public double getDriverLongitude() {
        return mDriverLongitude;
    }

    public long getExceptionCheckinTime() {
        return mExceptionCheckinTime;
    }

    public int getLateCheckInReason() {
        return mLateCheckInReason;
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

    public void setCheckPointLatitude(double pCheckPointLatitude) {
        this.mCheckPointLatitude = pCheckPointLatitude;
    }

    public void setCheckPointLongitude(double pCheckPointLongitude) {
        this.mCheckPointLongitude = pCheckPointLongitude;
    }

    public void setDriverLatitude(double pDriverLatitude) {
        this.mDriverLatitude = pDriverLatitude;
    }

    public void setDriverLongitude(double pDriverLongitude) {
        this.mDriverLongitude = pDriverLongitude;
    }

    public void setLateCheckInReason(int pLateCheckInReason) {
        this.mLateCheckInReason = pLateCheckInReason;
    }

    public void setRemark(String pRemark) {
        this.mRemark = pRemark;
    }

    public void setTripId(long pTripId) {
        this.mTripId = pTripId;
    }

    public int getCheckinRadius() {
        return mCheckinRadius;
    }

    @Override
    @NonNull
    public String toString() {
        return "MidJourneyCheckBean{" +
                "mCheckPointName='" + mCheckPointName + '\'' +
                ", mTripId=" + mTripId +
                ", mStartStationSequence=" + mStartStationSequence +
                ", mCheckPointSequence=" + mCheckPointSequence +
                ", mLateCheckInReason=" + mLateCheckInReason +
                ", mRemark='" + mRemark + '\'' +
                ", mCheckGeoResult=" + mCheckGeoResult +
                ", mDriverLatitude=" + mDriverLatitude +
                ", mDriverLongitude=" + mDriverLongitude +
                ", mCheckPointLatitude=" + mCheckPointLatitude +
                ", mCheckPointLongitude=" + mCheckPointLongitude +
                ", mExceptionCheckinTime=" + mExceptionCheckinTime +
                ", mCheckinRadius=" + mCheckinRadius +
                '}';
    }
}
