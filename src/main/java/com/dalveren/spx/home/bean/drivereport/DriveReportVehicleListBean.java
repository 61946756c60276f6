/*
 * Parses the list of vehicle plates under "vehicle_list"; each entry is a
 * DriveReportVehicleBriefBean holding one plate number.
 */
package com.dalveren.spx.home.bean.drivereport;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * @About List of vehicle license plates
 */
public class DriveReportVehicleListBean {

    @SerializedName("vehicle_list")
    public List<DriveReportVehicleBriefBean> vehicleList;

    public List<DriveReportVehicleBriefBean> getVehicleList() {
        // A missing list becomes an immutable empty list, so callers can iterate without a null
        // check but cannot add to the result.
        if (vehicleList == null) return Collections.emptyList();
        return vehicleList;
    }

    public void setVehicleList(List<DriveReportVehicleBriefBean> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public static class DriveReportVehicleBriefBean {
        @SerializedName("plate_number")
        public String plateNumber;

        public DriveReportVehicleBriefBean(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getPlateNumber() {
            return plateNumber;
        }
    }
}
