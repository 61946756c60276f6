/*
 * Carries the trip id, the start-station and check-point sequences and the driver's coordinates
 * sent when reporting a check point, with Gson writing them under snake_case keys.
 * MidJourneyCheckBean.convertToCheckPointParams fills it through the setters.
 */
package com.dalveren.spx.transport.midjourney.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 上报检录点所需参数
 */
public class CheckPointParams implements Serializable {

    @SerializedName("trip_id")
    public long tripId;

    /**
     * Uses the same key as CheckPointBean.startStationSequence, while the check point sequence
     * below goes out as "check_point_sequence" although CheckPointBean reads it from "sequence".
     */
    @SerializedName("start_station_sequence")
    public int startStationSequence;

    @SerializedName("check_point_sequence")
    public int checkPointSequence;

    /**
     * Stored as double, while CheckPointBean keeps check point coordinates as float.
     */
    @SerializedName("driver_latitude")
    public double driverLatitude;

    @SerializedName("driver_longitude")
    public double driverLongitude;


    public int getCheckPointSequence() {
        return checkPointSequence;
    }

    public double getDriverLatitude() {
        return driverLatitude;
    }

    public double getDriverLongitude() {
        return driverLongitude;
    }

    public int getStartStationSequence() {
        return startStationSequence;
    }

    public long getTripId() {
        return tripId;
    }

    public void setCheckPointSequence(int checkPointSequence) {
        this.checkPointSequence = checkPointSequence;
    }

    public void setDriverLatitude(double driverLatitude) {
        this.driverLatitude = driverLatitude;
    }

    public void setDriverLongitude(double driverLongitude) {
        this.driverLongitude = driverLongitude;
    }

    public void setStartStationSequence(int startStationSequence) {
        this.startStationSequence = startStationSequence;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    @Override
    @NonNull
    public String toString() {
        return "CheckPointBean{" +
                "driverLongitude=" + driverLongitude +
                ", driverLatitude=" + driverLatitude +
                ", tripId=" + tripId +
                ", startStationSequence=" + startStationSequence +
                ", checkPointSequence=" + checkPointSequence +
                '}';
    }
}
