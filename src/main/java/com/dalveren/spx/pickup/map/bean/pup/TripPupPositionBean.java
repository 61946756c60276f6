/*
 * Describes one trip's pickup tasks and route guidance on the map. Gson reads it from JSON, and it
 * moves between Android components as a Parcelable. The getters turn null lists into immutable
 * empty lists, and hideByTrip scans the task list. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.dalveren.spx.pickup.map.bean.pup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.pickup.map.bean.MapItemBase;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TripPupPositionBean extends MapItemBase implements Parcelable {

    @SerializedName("trip_id")
    public long tripId;

    @SerializedName("is_sequential_trip")
    public boolean sequential;

    @SerializedName("route_guidance_info")
    public List<String> routeGuidanceInfo;

    @SerializedName("task_info_list")
    public List<PickupPointPositionBean> taskPositions;

    /**
     * Starts with an empty mutable task list. Route guidance stays null until it is set, and
     * getRouteGuidanceInfo reports it as empty.
     */
    public TripPupPositionBean(long tripId, boolean isSequential) {
        this.tripId = tripId;
        this.sequential = isSequential;
        this.taskPositions = new ArrayList<>();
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

    public void setTaskPositions(List<PickupPointPositionBean> taskPositions) {
        this.taskPositions = taskPositions;
    }

    /**
     * A null list comes back as an immutable empty list, so adding to the result works only after
     * the constructor or setTaskPositions has stored a real list.
     */
    public List<PickupPointPositionBean> getTaskPositions() {
        return taskPositions == null
                ? Collections.emptyList()
                : taskPositions;
    }

    public long getTripId() {
        return tripId;
    }

    /**
     * Returns true as soon as any task has its trip display flag cleared, and false when there are
     * no tasks. For example, flags true and false give true.
     */
    public boolean hideByTrip() {
        for (PickupPointPositionBean item : getTaskPositions()) {
            if (!item.isTripDisplayFlag()) {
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
                ", taskPositions=" + taskPositions +
                "}";
    }

    public static final Creator<TripPupPositionBean> CREATOR = new Creator<TripPupPositionBean>() {
        @Override
        public TripPupPositionBean createFromParcel(Parcel in) {
            return new TripPupPositionBean(in);
        }

        @Override
        public TripPupPositionBean[] newArray(int size) {
            return new TripPupPositionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(tripId);
        // The boolean goes out as a single byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (sequential ? 1 : 0));
        dest.writeStringList(routeGuidanceInfo);
        dest.writeTypedList(taskPositions);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null list, written as
     * length -1, comes back as null rather than empty.
     */
    public TripPupPositionBean(Parcel in) {
        tripId = in.readLong();
        sequential = in.readByte() != 0;
        routeGuidanceInfo = in.createStringArrayList();
        taskPositions = in.createTypedArrayList(PickupPointPositionBean.CREATOR);
    }
}
