package com.dalveren.spx.home.bean.drivereport;

import com.google.gson.annotations.SerializedName;

/**
 * @About Request parameters for getting driver contract information
 */
public class DriverDetailReq {

    @SerializedName("driver_id")
    public long driverId;

    /**
     * The id is sent under "driver_id".
     */
    public DriverDetailReq(long driverId) {
        this.driverId = driverId;
    }
}
