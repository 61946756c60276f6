/*
 * Gson model for one handover task's detail, with driver, receiver, station and status. It is
 * Serializable, so it can travel in an Intent or a Bundle. Besides plain getters it offers display
 * helpers that turn fields into ready-made strings.
 */
package com.dalveren.spx.transfer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HandoverTaskDetailResp implements Serializable {
    @SerializedName("handover_task_id")
    public String handoverTaskId;

    @SerializedName("total_order_number")
    public int totalOrderNumber;

    @SerializedName("driver_id")
    public String driverId;

    @SerializedName("driver_name")
    public String driverName;

    @SerializedName("receiver_id")
    public String receiverId;

    @SerializedName("receiver_name")
    public String receiverName;

    @SerializedName("station_name")
    public String stationName;

    @SerializedName("status")
    public int status;

    /**
     * Returns the count as text, so 0 becomes "0" rather than an empty value.
     */
    public String getTotalOrderNumber() {
        return String.valueOf(totalOrderNumber);
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    /**
     * Joins id and name with no space: id 7 and name N give "[7]N", and null parts print as the
     * word null.
     */
    public String getDriverDesc() {
        return "[" + driverId + "]" + driverName;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    /**
     * Null and empty names both fall back to "-" through TextUtils.isEmpty.
     */
    public String getReceiverDesc() {
        if (TextUtils.isEmpty(receiverName)) {
            return "-";
        } else {
            return receiverName;
        }
    }

    public String getHandoverTaskId() {
        return handoverTaskId;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Lists every field, quoting the string ones, for logging.
     */
    @NonNull
    @Override
    public String toString() {
        return "HandoverTaskDetailResp{" +
                "handoverTaskId='" + handoverTaskId + '\'' +
                ", totalOrderNumber=" + totalOrderNumber +
                ", driverId='" + driverId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", receiverId='" + receiverId + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", stationName='" + stationName + '\'' +
                ", status=" + status +
                '}';
    }
}
