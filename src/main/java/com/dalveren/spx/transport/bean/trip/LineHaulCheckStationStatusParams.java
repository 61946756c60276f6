/*
 * Immutable request body naming a driver, trip, station sequence number and status scene, which
 * Gson writes under the snake_case keys given on each field. All four fields are set once in the
 * constructor, and the class has no setters.
 */
package com.dalveren.spx.transport.bean.trip;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LineHaulCheckStationStatusParams {
    /**
     * The two scene codes meant for statusScene; the constructor stores any int it receives
     * without checking it against these.
     */
    public static final int STATUS_SCENE_ARRIVE = 1;
    public static final int STATUS_SCENE_DEPART = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("driver_id")
    public final long driverId;
    @SerializedName("trip_id")
    public final long tripId;
    @SerializedName("sequence_number")
    public final long sequenceNumber;
    @SerializedName("check_driver_status_scene")
    public final int statusScene;

    public LineHaulCheckStationStatusParams(long driverId, long tripId, long sequenceNumber, int statusScene) {
        this.driverId = driverId;
        this.tripId = tripId;
        this.sequenceNumber = sequenceNumber;
        this.statusScene = statusScene;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public long getTripId() {
        return tripId;
    }

    @NonNull
    @Override
    public String toString() {
        // When a Robust patch is registered in changeQuickRedirect for this method, the patch's
        // string is returned; otherwise the four fields are joined in declaration order, e.g.
        // LineHaulCheckStationStatusParams{driverId=7, tripId=9, sequenceNumber=2, statusScene=1}.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2561,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "LineHaulCheckStationStatusParams{" +
                "driverId=" + driverId +
                ", tripId=" + tripId +
                ", sequenceNumber=" + sequenceNumber +
                ", statusScene=" + statusScene +
                '}';
    }
}
