/*
 * Describes one trip as a list of stops, each carrying its own tasks, for the stop-based pickup
 * map. Gson fills it from JSON, and it moves between Android components as a Parcelable. The
 * nested stops are written in their own parcel format. Null lists read through the getters as
 * immutable empty lists.
 */
package com.dalveren.spx.pickup.map.bean.stop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.map.bean.MapItemBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TripStopPositionBean extends MapItemBase implements Parcelable {

    @SerializedName("trip_id")
    public long tripId;

    @SerializedName("is_sequential_trip")
    public boolean sequential;

    @SerializedName("route_guidance_info")
    public List<String> routeGuidanceInfo;

    @SerializedName("trip_stops_info_list")
    public List<PickupStopPositionBean> stopPositions;

    /**
     * Starts with an empty mutable stop list. Route guidance stays null and reads as empty through
     * its getter.
     */
    public TripStopPositionBean(long tripId, boolean isSequential) {
        this.tripId = tripId;
        this.sequential = isSequential;
        this.stopPositions = new ArrayList<>();
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public List<String> getRouteGuidanceInfo() {
        return routeGuidanceInfo == null
                ? Collections.emptyList()
                : routeGuidanceInfo;
    }

    /**
     * The empty list returned for null is immutable, so store a list with setStopPositions before
     * adding stops.
     */
    public List<PickupStopPositionBean> getStopPositions() {
        return stopPositions == null
                ? Collections.emptyList()
                : stopPositions;
    }

    public void setStopPositions(List<PickupStopPositionBean> stopPositions) {
        this.stopPositions = stopPositions;
    }

    public long getTripId() {
        return tripId;
    }

    /**
     * The trip is hidden when any stop is hidden, meaning a task at that stop has its trip display
     * flag cleared. With no stops it returns false.
     */
    public boolean hideByTrip() {
        for (PickupStopPositionBean item : getStopPositions()) {
            if (item.hideByTrip()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSequential() {
        return this.sequential;
    }

    @Override
    public String toString() {
        return "TripPositionBean{" +
                "tripId=" + tripId +
                ", isSequential=" + sequential +
                ", routeLine=" + routeGuidanceInfo +
                ", stopPositions=" + stopPositions +
                "}";
    }

    public static final Creator<TripStopPositionBean> CREATOR = new Creator<TripStopPositionBean>() {
        @Override
        public TripStopPositionBean createFromParcel(Parcel in) {
            return new TripStopPositionBean(in);
        }

        @Override
        public TripStopPositionBean[] newArray(int size) {
            return new TripStopPositionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(tripId);
        dest.writeByte((byte) (sequential ? 1 : 0));
        dest.writeStringList(routeGuidanceInfo);
        // Each stop is flattened by PickupStopPositionBean.writeToParcel and rebuilt by that
        // class's CREATOR, so the field orders of both classes must stay in step.
        dest.writeTypedList(stopPositions);
    }

    /**
     * Reads the fields in the order writeToParcel writes them. A null list, written as -1, comes
     * back as null.
     */
    public TripStopPositionBean(Parcel in) {
        tripId = in.readLong();
        sequential = in.readByte() != 0;
        routeGuidanceInfo = in.createStringArrayList();
        stopPositions = in.createTypedArrayList(PickupStopPositionBean.CREATOR);
    }
}
