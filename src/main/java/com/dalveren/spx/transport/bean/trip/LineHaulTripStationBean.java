/*
 * Gson- and Serializable-backed model of one station on a trip, exposed through the
 * TransportDetailEntity interface. It holds schedule and actual times, load and unload quantities,
 * statuses, seal code and an optional nested LineHaulTripStationInfo. The contact, address and
 * coordinate getters read from that nested object and fall back to "" or 0 when it is absent. Two
 * fields are meant to be set by callers: tripStatus and the selection flag.
 */
package com.dalveren.spx.transport.bean.trip;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.transport.TransportConst;

import java.io.Serializable;

public class LineHaulTripStationBean implements Serializable, TransportDetailEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName(value = "docking_name")
    public String dockingName;
    @SerializedName(value = "load_quantity")
    public int loadQuantity;
    @SerializedName(value = "unload_quantity")
    public int unloadQuantity;
    @SerializedName(value = "expect_unload_quantity")
    public int expectUnloadQuantity;
    @SerializedName(value = "seal_code")
    public String sealCode;
    @SerializedName(value = "station")
    public int station;
    @SerializedName(value = "station_name")
    public String stationName;
    @SerializedName(value = "sequence_number")
    public int sequenceNumber;
    /**
     * sta, ata, std and atd back getScheduleArriveTime, getActualArriveTime, getScheduleDepartTime
     * and getActualDepartTime respectively; an absent key leaves 0.
     */
    @SerializedName("sta")
    public long sta;
    @SerializedName("ata")
    public long ata;
    @SerializedName("std")
    public long std;
    @SerializedName("atd")
    public long atd;
    @SerializedName("unloaded_time")
    public long unloadTime;
    public int tripStatus;
    @SerializedName(value = "is_sip")
    public boolean isSipStation;
    @SerializedName(value = "trip_station_status")
    public int tripStationStatus;
    @SerializedName(value = "trip_driver_status")
    public int tripDriverStatus;
    @SerializedName(value = "station_type")
    public int stationType;
    @SerializedName(value = "abnormal_unload_quantity")
    public int abnormalUnloadQuantity;
    /**
     * May be null, for example when the key is absent; the four station getters below check it
     * before delegating.
     */
    @SerializedName(value = "station_info")
    public @Nullable
    LineHaulTripStationInfo stationInfo;
    /**
     * UI selection state with no JSON key, so Gson can only fill it from a key matching the Java
     * name. Otherwise it is set through setCurrentStationSelect.
     */
    public boolean isCurrentStationSelect;

    @Override
    public long getScheduleArriveTime() {
        return sta;
    }

    @Override
    public long getActualArriveTime() {
        return ata;
    }

    @Override
    public long getScheduleDepartTime() {
        return std;
    }

    @Override
    public long getActualDepartTime() {
        return atd;
    }

    @Override
    public String getStationName() {
        return stationName;
    }

    public long getUnloadTime() {
        return unloadTime;
    }

    @Override
    public int getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(int tripStatus) {
        this.tripStatus = tripStatus;
    }

    @Override
    public int getTripStationStatus() {
        return tripStationStatus;
    }

    @Override
    public int getTripDriverStatus() {
        return tripDriverStatus;
    }

    @Override
    public boolean isCurrentItemSelect() {
        return isCurrentStationSelect;
    }

    public void setCurrentStationSelect(boolean currentStationSelect) {
        isCurrentStationSelect = currentStationSelect;
    }

    @Override
    public boolean isDelivered(boolean dispatchByStatusScene) {
        // The boolean argument is passed to Robust as a Byte of 1 or 0, with boolean.class
        // describing its declared type.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{new Byte(dispatchByStatusScene ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 2573, new Class[]{boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // In status-scene mode, delivery is decided solely by DEPARTED.isDepart on
            // tripDriverStatus, and the departure time is ignored.
            if (dispatchByStatusScene) {
                return TransportConst.TripDriverStatus.DEPARTED.isDepart(tripDriverStatus);
            }

            // Otherwise any positive atd counts as delivered: atd 0 gives false and atd 1700 gives
            // true.
            return atd > 0L;
        }
    }

    @Override
    public String getStationContact() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2570,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // With stationInfo present, its phone is returned as is and may be null; "" is returned
        // only when stationInfo itself is missing.
        if (stationInfo != null) {
            return stationInfo.getContactPersonPhone();
        }
        return "";
    }

    @Override
    public String getStationAddress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2569,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (stationInfo != null) {
            return stationInfo.getAddress();
        }
        return "";
    }

    @Override
    public double getStationLongitude() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2571,
                new Class[0], double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // A missing stationInfo yields 0 for both longitude and latitude, so callers cannot tell
        // it apart from a real 0 coordinate.
        if (stationInfo != null) {
            return stationInfo.getLongitude();
        }
        return 0;
    }

    @Override
    public double getStationLatitude() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2572,
                new Class[0], double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        if (stationInfo != null) {
            return stationInfo.getLatitude();
        }
        return 0;
    }

    @Override
    public int getExpectUnloadQuantity() {
        return expectUnloadQuantity;
    }

    public int getAbnormalUnloadQuantity() {
        return abnormalUnloadQuantity;
    }

    @Override
    public int getUnloadQuantity() {
        return unloadQuantity;
    }

    @Override
    public int getLoadQuantity() {
        return loadQuantity;
    }

    public String getDockingName() {
        return dockingName;
    }

    @Override
    public String getSealCode() {
        return sealCode;
    }

    public int getStation() {
        return station;
    }

    @Override
    public int getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public int getStationType() {
        return stationType;
    }

    public boolean isSipStation() {
        return isSipStation;
    }

    /**
     * Always true for this class, unlike the other TransportDetailEntity methods, which depend on
     * the data.
     */
    @Override
    public boolean supportTrip() {
        return true;
    }
}
