/*
 * Gson- and Serializable-backed model of one trip, holding driver, vehicle, status, seal and time
 * fields along with its ordered station list and check-point list. Several accessors build on the
 * station list: lookup by sequence number, last station, and last sequence number. The list
 * getters shield callers from null by handing back an empty list. Every non-trivial accessor first
 * gives a Robust patch the chance to supply the result.
 */
package com.dalveren.spx.transport.bean.trip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;
import com.dalveren.spx.transport.midjourney.bean.CheckPointBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineHaulTripBean implements TransportDisplayEntity, Serializable {
    public static final String COLUMN_TRIP_NUMBER = "id";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_OFFLINE = "offline";
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName(value = "id")
    public long tripId;
    @SerializedName("driver_name")
    public String driverName;
    @SerializedName("driver")
    public long driver;
    @SerializedName("vehicle_type")
    public int vehicleType;
    @SerializedName("vehicle_type_name")
    public String vehicleTypeName;
    @SerializedName("mtime")
    public long mtime;
    @SerializedName("trip_station")
    public List<LineHaulTripStationBean> tripStation;
    @SerializedName("driver_rfid_finished")
    public boolean driverFinishedOnRfid;
    @SerializedName("check_driver_status_flag")
    public boolean supportTripDriverStatus;
    @SerializedName("trip_number")
    public String tripNumber;
    @SerializedName("trip_status")
    public int tripStatus;
    @SerializedName("completed_time")
    public long completeTime;
    @SerializedName("current_sequence_number")
    public int currentSequenceNumber;
    @SerializedName("trip_name")
    public String tripName;
    @SerializedName("trip_date")
    public long tripDate;
    @SerializedName("current_seal_number")
    public String currentSealNumber;
    /**
     * 检查点列表
     */
    @SerializedName("check_point_list")
    public List<CheckPointBean> mCheckPointBeanList;

    /**
     * Returns the same fixed item type for every trip, as required by TransportDisplayEntity.
     */
    @Override
    public int getItemType() {
        return 5;
    }

    public long getDriver() {
        return driver;
    }

    public void setDriver(long driver) {
        this.driver = driver;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public long getMtime() {
        return mtime;
    }

    @NonNull
    public List<LineHaulTripStationBean> getTripStation() {
        // A patched result, if present, takes priority. Otherwise a missing station list becomes
        // Collections.emptyList(), which is immutable, so adding to the result throws
        // UnsupportedOperationException when the field is null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2563,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<LineHaulTripStationBean>) result.result;
        }
        if (tripStation == null) {
            return Collections.emptyList();
        }
        return tripStation;
    }

    @Nullable
    public LineHaulTripStationBean getTripStationBySequence(int sequenceNo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(sequenceNo)}, this, changeQuickRedirect,
                false, 2564, new Class[]{int.class}, LineHaulTripStationBean.class);
        if (result.isSupported) {
            return (LineHaulTripStationBean) result.result;
        } else {
            // Treats sequence numbers as 1-based list positions: sequence 3 reads index 2.
            // Sequence 0 gives -1 and returns null, as does any sequence past the list size. The
            // lookup relies on stations being stored in sequence order with no gaps.
            final int realIndex = sequenceNo - 1;
            if (realIndex < 0 || realIndex >= getTripStation().size()) {
                return null;
            }
            return getTripStation().get(sequenceNo - 1);
        }
    }

    @Nullable
    public LineHaulTripStationBean getLastTripStation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2565,
                new Class[0], LineHaulTripStationBean.class);
        if (result.isSupported) {
            return (LineHaulTripStationBean) result.result;
        } else {
            LineHaulTripStationBean lastTripStation = null;
            // Reads the raw field rather than getTripStation(), so a null or empty list yields
            // null here.
            if (tripStation != null && !tripStation.isEmpty()) {
                lastTripStation = tripStation.get(tripStation.size() - 1);
            }

            return lastTripStation;
        }
    }

    public int getLastTripStationSequence() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2566,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            LineHaulTripStationBean lastTripStation = getLastTripStation();
            // With no stations this returns -1; otherwise it returns the sequence number stored on
            // the last list entry, not the list size.
            return lastTripStation != null ? lastTripStation.getSequenceNumber() : -1;
        }
    }

    public long getTripId() {
        return tripId;
    }

    public boolean isDriverFinishedOnRfid() {
        return driverFinishedOnRfid;
    }

    public boolean isSupportTripDriverStatus() {
        return supportTripDriverStatus;
    }

    public String getTripNumber() {
        return tripNumber;
    }

    public int getTripStatus() {
        return tripStatus;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public int getCurrentSequenceNumber() {
        return currentSequenceNumber;
    }

    public String getTripName() {
        return tripName;
    }

    public long getTripDate() {
        return tripDate;
    }

    public String getCurrentSealNumber() {
        return currentSealNumber;
    }


    /**
     * 没有就new一个
     */
    @NonNull
    public List<CheckPointBean> getCheckPointBeanList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2567,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<CheckPointBean>) result.result;
        }
        // A fresh ArrayList is returned on each call while the field is null and is never stored
        // back, so items added to it are lost.
        if (mCheckPointBeanList == null) {
            return new ArrayList<>();
        }
        return mCheckPointBeanList;
    }
}
