/*
 * Request body for fetching a driver's trip list for one drive date, keyed by driver id and that
 * date.
 */
package com.dalveren.spx.home.bean.drivereport;

import com.google.gson.annotations.SerializedName;

/**
 * @About Request parameters for driving report trip list
 */
public class DriveReportTripListReq {

    @SerializedName("driver_id")
    public long driverId;

    @SerializedName("date_of_drive")
    public long dateOfDrive;

    /** Vehicle license plate number */
    @SerializedName("plate_number")
    public String plateNumber;

    public DriveReportTripListReq(long driverId, long dateOfDrive) {
        this.driverId = driverId;
        this.dateOfDrive = dateOfDrive;
    }

    /**
     * The plate number is optional: it stays null unless set, and Gson leaves null fields out of
     * the JSON by default.
     */
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
