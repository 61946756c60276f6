/*
 * Request body that pairs a list of driver ids with a list of function types; the constructor
 * stores both list references as given.
 */
package com.dalveren.spx.home.bean.drivereport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStationListParams {
    @SerializedName("driver_id_list")
    public List<Long> driverIds;

    @SerializedName("function_type_list")
    public List<Integer> functionTypes;

    public GetStationListParams(List<Long> driverIds, List<Integer> functionTypes) {
        this.driverIds = driverIds;
        this.functionTypes = functionTypes;
    }
}
