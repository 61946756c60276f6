/*
 * Pairs a function type with a station id and supports both JSON and Java serialization. The
 * constructor sets only the type, so stationId stays 0 until JSON fills it. DriverFunctionTodoBean
 * extends this class to add ordering.
 */
package com.dalveren.spx.base.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverFunctionBean implements Serializable {

    @SerializedName("function_type")
    public int functionType;

    @SerializedName("station_id")
    public long stationId;

    public DriverFunctionBean(int functionType) {
        this.functionType = functionType;
    }

    public int getFunctionType() {
        return functionType;
    }

    public long getStationId() {
        return stationId;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }
}
