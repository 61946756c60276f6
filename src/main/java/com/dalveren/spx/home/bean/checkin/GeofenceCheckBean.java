/*
 * Holds a geofence check record that Gson fills from JSON: the operation type, the station's id
 * and name, the operator and a timestamp, each with a plain getter.
 */
package com.dalveren.spx.home.bean.checkin;

import com.google.gson.annotations.SerializedName;

public class GeofenceCheckBean {
    @SerializedName("operation_type")
    public int operationType;
    @SerializedName("station_id")
    public int stationId;
    @SerializedName("operator")
    public String operator;
    /**
     * The JSON key is updated_time, but the field and its getter are named time, so search by the
     * key when tracing this value.
     */
    @SerializedName("updated_time")
    public long time;
    @SerializedName("station_name")
    public String stationName;

    public int getOperationType() {
        return operationType;
    }

    public String getOperator() {
        return operator;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public long getTime() {
        return time;
    }
}
