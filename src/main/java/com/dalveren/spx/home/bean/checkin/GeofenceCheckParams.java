/*
 * Builds the request body for a geofence check. The constructor fills the driver, coordinates and
 * station, fixes source and attaches an OperationInfoParams. Setters let callers change the first
 * four before the object is serialized.
 */
package com.dalveren.spx.home.bean.checkin;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.bean.report.OperationInfoParams;

public class GeofenceCheckParams {
    @SerializedName("operation_info")
    public OperationInfoParams operationInfo;
    @SerializedName("driver_id")
    public long driverId;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("station_id")
    public int stationId;
    /**
     * Final and set to 1 in the constructor, so every request carries the same source and no
     * setter can change it.
     */
    @SerializedName("source")
    public final int source;

    public GeofenceCheckParams(long driverId, double longitude, double latitude, int stationId) {
        this.driverId = driverId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.stationId = stationId;
        this.source = 1;
        // Always created here with GET_BY_UNKNOWN, and there is no setter, so a caller that needs
        // another value must assign the public field.
        operationInfo = new OperationInfoParams(CodeGetWayEnum.GET_BY_UNKNOWN);
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }
}
