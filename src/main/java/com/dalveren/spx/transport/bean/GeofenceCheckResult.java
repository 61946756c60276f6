/*
 * Holds a geofence check answer. Gson fills the annotated fields: membership state, station name,
 * station coordinates and range, and two policy flags. The unannotated trip, sequence, station,
 * operation, dialog, zone and position fields are set through setters. canDirectOperation turns
 * the integer membership state into a yes or no, and invalidGeo checks the separately set lat/lng
 * pair.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.LocationUtils;

import java.io.Serializable;

public class GeofenceCheckResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("is_in_geofence")
    public int isInGeofence;

    @SerializedName("station_name")
    public String stationName;

    @SerializedName("block_arrive_when_check_geo_failed")
    public boolean blockArriveWhenCheckGeoFailed;

    @SerializedName("support_polygon_checkin")
    public boolean supportPolygon;

    @SerializedName("station_latitude")
    public double stationLat;

    @SerializedName("station_longitude")
    public double stationLng;

    @SerializedName("station_range")
    public double stationRange;

    public long sequenceNumber;

    public int stationId;


    public long tripId;
    public boolean showArriveSuccessDialog;

    public boolean withoutZoneInfo;

    public int operationType;
    /**
     * Both stay 0.0 until setLat or setLng runs; invalidGeo reads these, not stationLat or
     * stationLng.
     */
    public double lat = 0.0;
    public double lng = 0.0;

    // Only the states 0 and 2 block a direct operation; any other value allows it.
    public boolean canDirectOperation() {
        if (isInGeofence == 1) {
            return true;
        } else if (isInGeofence == 0) {
            return false;
        } else if (isInGeofence == 2) {
            return false;
        } else {
            // Example: 3 or -1 falls through to here and allows the operation.
            return true;
        }
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public long getTripId() {
        return tripId;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public boolean invalidGeo() {
        // If a Robust patch is installed for this method, its result replaces the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2532, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True when LocationUtils rejects the current lat/lng; if neither was ever set, it checks
        // the pair 0.0, 0.0.
        return !LocationUtils.isValidCoordinate(this.lat, this.lng);
    }

    public boolean isShowArriveSuccessDialog() {
        return showArriveSuccessDialog;
    }

    public void setShowArriveSuccessDialog(boolean showArriveSuccessDialog) {
        this.showArriveSuccessDialog = showArriveSuccessDialog;
    }

    public boolean isSupportPolygon() {
        return supportPolygon;
    }

    public boolean isWithoutZoneInfo() {
        return withoutZoneInfo;
    }

    public void setWithoutZoneInfo(boolean withoutZoneInfo) {
        this.withoutZoneInfo = withoutZoneInfo;
    }

    public int getIsInGeofence() {
        return isInGeofence;
    }

    public String getStationName() {
        return stationName;
    }

    public double getStationLat() {
        return stationLat;
    }

    public double getStationLng() {
        return stationLng;
    }

    public double getStationRange() {
        return stationRange;
    }

    public boolean isBlockArriveWhenCheckGeoFailed() {
        return blockArriveWhenCheckGeoFailed;
    }
}
