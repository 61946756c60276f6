/*
 * Describes one station stop within a driver's trip. Identity and status values go to the
 * constructor and stay final. Parcel counters, tab quantity strings, the station number and the
 * vehicle type are filled in later through setters and adjusted through the increment and
 * decrement methods. The count still to unload is not stored but derived on each call from the
 * total and unloaded counters. Implementing Serializable lets the whole object, counters included,
 * travel through Java serialization.
 */
package com.dalveren.spx.transport.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class TripStationInfoBean implements Serializable {

    public final long tripId;
    public final String tripNumber;
    public final int stationType;
    public final int stationStatus;
    public final int tripStatus;
    public final int sequenceNumber;
    public final int positionType;
    public final String stationName;
    public final long driver;
    public final String driverName;
    /**
     * Unlike the identity fields these two flags are not final, so they can be reassigned after
     * construction even though only the constructor sets them here.
     */
    public boolean isSipStation;
    public boolean isLastStation;

    public String vehicleTypeName;
    public int vehicleType;

    /**
     * The constructor does not set the parcel counters, so they start at 0 until a setter or
     * increment changes them.
     */
    public int totalUnloadQuantity;//应卸包裹数
    public int mStation;
    public int loadedQuantity;//已装包裹数
    public int unloadedQuantity;//已卸包裹数
    public String loadedTabQuantity;
    public String unloadedTabQuantity;

    public TripStationInfoBean(long tripId, String tripNumber, String stationName, int stationType,
                               int stationStatus, int tripStatus, int sequenceNumber, int positionType,
                               long driver, String driverName, boolean isSipStation, boolean isLastStation) {
        this.tripId = tripId;
        this.tripNumber = tripNumber;
        this.stationName = stationName;
        this.stationType = stationType;
        this.stationStatus = stationStatus;
        this.tripStatus = tripStatus;
        this.sequenceNumber = sequenceNumber;
        this.positionType = positionType;
        this.driver = driver;
        this.driverName = driverName;
        this.isSipStation = isSipStation;
        this.isLastStation = isLastStation;
    }

    /**
     * Subtracts without a lower bound, so the count can go below zero; for example 2 loaded minus
     * 5 leaves -3.
     */
    public void decrementLoadedQuantityBy(int loadedQuantity) {
        this.loadedQuantity -= loadedQuantity;
    }

    public long getDriver() {
        return driver;
    }

    public String getDriverName() {
        return driverName;
    }

    public int getLoadedQuantity() {
        return loadedQuantity;
    }

    public String getLoadedTabQuantity() {
        return loadedTabQuantity;
    }

    /**
     * Computed afresh on each call, e.g. 10 to unload with 3 unloaded gives 7; it turns negative
     * if unloaded exceeds the total, and both are 0 until set.
     */
    public int getPendingUnloadQuantity() {
        return totalUnloadQuantity - unloadedQuantity;
    }

    public int getPositionType() {
        return positionType;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public int getStation() {
        return mStation;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStationStatus() {
        return stationStatus;
    }

    public int getStationType() {
        return stationType;
    }

    public int getTotalUnloadQuantity() {
        return totalUnloadQuantity;
    }

    public long getTripId() {
        return tripId;
    }

    public String getTripNumber() {
        return tripNumber;
    }

    public int getTripStatus() {
        return tripStatus;
    }

    public int getUnloadedQuantity() {
        return unloadedQuantity;
    }

    public String getUnloadedTabQuantity() {
        return unloadedTabQuantity;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    /**
     * Builds a new VehicleTypeBean on every call, widening the int code to the long id; a code of
     * 0 (the default before setVehicleType) or any negative code yields null, so callers must
     * check for null.
     */
    public VehicleTypeBean getVehicleTypeBean() {
        if (vehicleType > 0) {
            return new VehicleTypeBean(vehicleTypeName, vehicleType);
        }
        return null;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void incrementLoadedQuantity() {
        loadedQuantity++;
    }

    /**
     * Adds one per call; nothing stops unloadedQuantity from passing totalUnloadQuantity, which
     * makes getPendingUnloadQuantity negative.
     */
    public void incrementUnloadedQuantity() {
        unloadedQuantity++;
    }

    public boolean isLastStation() {
        return isLastStation;
    }

    public boolean isSipStation() {
        return isSipStation;
    }

    public void setLoadedQuantity(int loadedQuantity) {
        this.loadedQuantity = loadedQuantity;
    }

    public void setLoadedTabQuantity(String loadedTabQuantity) {
        this.loadedTabQuantity = loadedTabQuantity;
    }

    public void setStation(int station) {
        mStation = station;
    }

    public void setTotalUnloadQuantity(int totalUnloadQuantity) {
        this.totalUnloadQuantity = totalUnloadQuantity;
    }

    public void setUnloadedQuantity(int unloadedQuantity) {
        this.unloadedQuantity = unloadedQuantity;
    }

    public void setUnloadedTabQuantity(String unloadedTabQuantity) {
        this.unloadedTabQuantity = unloadedTabQuantity;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists only the trip id, the parcel counters, trip number, sequence, position type and
        // station name; driver, status, flags and vehicle fields are left out.
        return "TripStationInfoBean{" +
                "tripId=" + tripId +
                ", loadedQuantity=" + loadedQuantity +
                ", unloadedQuantity=" + unloadedQuantity +
                ", totalUnloadQuantity=" + totalUnloadQuantity +
                ", tripNumber='" + tripNumber + '\'' +
                ", sequenceNumber=" + sequenceNumber +
                ", positionType=" + positionType +
                ", stationName='" + stationName + '\'' +
                '}';
    }
}
