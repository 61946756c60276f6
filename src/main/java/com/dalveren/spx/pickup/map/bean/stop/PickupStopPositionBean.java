/*
 * Models one stop of a trip on the pickup map: its coordinates, address, sequence and the pickup
 * tasks made there. Gson fills the annotated fields, while the trip id and sequential flag are set
 * through setters or carried in the parcel. Status, order count and earliest time are worked out
 * again from the task list on each call. The static getMarkerStatus folds the statuses of several
 * stops into one value.
 */
package com.dalveren.spx.pickup.map.bean.stop;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.helper.PickupTripHelper;
import com.dalveren.spx.pickup.map.bean.MapItemBase;
import com.dalveren.spx.pickup.map.bean.MapPosition;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;
import com.dalveren.spx.pickup.map.config.MarkerTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickupStopPositionBean extends MapItemBase implements Serializable, Parcelable, MapPosition {

    /**
     * These are aggregated stop statuses. getStatus also returns 0 for a stop with no tasks, which
     * matches none of them.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_ONGOING = 2;
    public static final int STATUS_COMPLETE = 3;

    @SerializedName("stop_lat")
    public double lat;
    @SerializedName("stop_lng")
    public double lng;
    @SerializedName("stop_sequence")
    public long sequence;
    @SerializedName("stop_address")
    public String address;

    @SerializedName("task_info_list")
    public List<PickupPointPositionBean> taskPositions;
    /**
     * These fields have no SerializedName, so Gson would match them by field name. They are
     * written to and read from the parcel.
     */
    public long tripId;
    public boolean isSequential;

    /**
     * The field is transient and not parcelled, so it is lost on serialization and rebuilt lazily
     * by getPosition.
     */
    public transient LatLng position;

    public long getTripId() {
        return tripId;
    }

    public PickupStopPositionBean() {

    }

    /**
     * The id comes from the trip id and sequence, so two stops with the same pair get the same id.
     */
    @Override
    public String getId() {
        return PickupTripHelper.describeTripStop(tripId, sequence);
    }

    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * The ordered marker type needs both a sequential trip and an enabled map; otherwise the
     * unordered type is used.
     */
    public int getType() {
        return isSequential && PickupMapUtils.isMapEnabled()
                ? MarkerTypeEnum.ORDERED_MARKER.getMarkerType()
                : MarkerTypeEnum.UNORDERED_MARKER.getMarkerType();
    }

    @Override
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    @Override
    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    /**
     * Returns 0 when there are no tasks. Otherwise it returns PENDING only when every task is
     * pending, COMPLETE only when every task is complete, and ONGOING for any mix or any ongoing
     * task. For example, one pending task and one complete task give ONGOING.
     */
    public int getStatus() {
        if (taskPositions == null || taskPositions.isEmpty()) {
            return 0;
        }

        boolean existsPending = false;
        boolean existsComplete = false;
        boolean existsOngoing = false;
        for (PickupPointPositionBean position : taskPositions) {
            int status = convertTaskStatus(position.getStatus());
            if (status == STATUS_PENDING) {
                existsPending = true;
            } else if (status == STATUS_ONGOING) {
                existsOngoing = true;
            } else if (status == STATUS_COMPLETE) {
                existsComplete = true;
            }
        }

        if (existsPending && !existsComplete && !existsOngoing) {
            return STATUS_PENDING;
        }

        if (existsComplete && !existsPending && !existsOngoing) {
            return STATUS_COMPLETE;

        }
        return STATUS_ONGOING;
    }

    // Maps a pickup task status onto STATUS_PENDING, STATUS_ONGOING or STATUS_COMPLETE.
    public final int convertTaskStatus(int taskStatus) {
        // Status 9 is kept out of the handoverable branch, so it always maps to ongoing. Any
        // status that is neither handoverable nor 9 counts as complete.
        if (PickupConfig.isHandoverableStatus(taskStatus) && taskStatus != 9) {
            return STATUS_PENDING;
        }
        if (taskStatus == 9) {
            return STATUS_ONGOING;
        }
        return STATUS_COMPLETE;
    }

    /**
     * A null list gives a new ArrayList on every call, so anything added to it is lost.
     */
    public List<PickupPointPositionBean> getTaskPositions() {
        if (!(taskPositions == null)) {
            return taskPositions;
        }
        return new ArrayList<>();
    }

    public void setSequential(boolean sequential) {
        isSequential = sequential;
    }

    public boolean isSequential() {
        return isSequential;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    /**
     * Adds up each task's pending pickup count, and returns 0 when there are no tasks.
     */
    public int getOrderCount() {
        if (taskPositions == null || taskPositions.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (PickupPointPositionBean task : taskPositions) {
            count += task.getPickupPendingCount();
        }
        return count;
    }

    /**
     * Keeps the earliest HH:mm string among tasks with a positive time; two-digit 24-hour strings
     * compare as text in time order. "24:00" sits above any real time, so when no task has a
     * positive time the result is empty. For example, 14:05 and 09:30 give 09:30.
     */
    public String getEstTime() {
        if (taskPositions == null || taskPositions.isEmpty()) {
            return "";
        }
        String result = "24:00";
        for (PickupPointPositionBean position : taskPositions) {
            if (position.getEstTime() <= 0L) {
                continue;
            }
            String time = FormatUtils.formatUnixTime(position.getEstTime(), "HH:mm");
            if (time.compareTo(result) < 0) {
                result = time;
            }
        }
        return result.equals("24:00") ? "" : result;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The value is cached on first use, so later setLat or setLng calls do not change it.
     */
    public LatLng getPosition() {
        if (position == null) {
            position = new LatLng(getLat(), getLng());
        }
        return position;
    }

    /**
     * Callers must pass at least one stop, since the single-stop path reads index 0. With several
     * stops, ONGOING beats PENDING and PENDING beats COMPLETE, and the loop stops at the first
     * ongoing stop. A stop with no tasks reports 0 and is ignored, so a list made only of such
     * stops gives COMPLETE.
     */
    public static int getMarkerStatus(@NonNull List<PickupStopPositionBean> markers) {
        if (markers.size() <= 1) {
            return markers.get(0).getStatus();
        }

        boolean existsPending = false;
        boolean existsOngoing = false;
        for (PickupStopPositionBean position : markers) {
            int status = position.getStatus();
            if (status == STATUS_PENDING) {
                existsPending = true;
            }
            if (status == STATUS_ONGOING) {
                existsOngoing = true;
                break;
            }
        }
        if (existsOngoing) {
            return STATUS_ONGOING;
        }
        if (existsPending) {
            return STATUS_PENDING;
        }
        return STATUS_COMPLETE;
    }

    /**
     * Returns true when any task at this stop has its trip display flag cleared, and false for an
     * empty task list.
     */
    public boolean hideByTrip() {
        for (PickupPointPositionBean item : getTaskPositions()) {
            if (!item.isTripDisplayFlag()) {
                return true;
            }
        }
        return false;
    }

    public static final Creator<PickupStopPositionBean> CREATOR = new Creator<PickupStopPositionBean>() {
        @Override
        public PickupStopPositionBean createFromParcel(Parcel in) {
            return new PickupStopPositionBean(in);
        }

        @Override
        public PickupStopPositionBean[] newArray(int size) {
            return new PickupStopPositionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. A null task list is
        // written as length -1 and read back as null.
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeLong(sequence);
        dest.writeString(address);
        dest.writeTypedList(taskPositions);
        dest.writeLong(tripId);
        dest.writeByte((byte) (isSequential ? 1 : 0));
    }

    public PickupStopPositionBean(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        sequence = in.readLong();
        address = in.readString();
        taskPositions = in.createTypedArrayList(PickupPointPositionBean.CREATOR);
        tripId = in.readLong();
        isSequential = in.readByte() != 0;
    }
}
