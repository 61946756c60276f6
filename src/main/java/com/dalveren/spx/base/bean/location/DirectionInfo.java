/*
 * Gson model of a route lookup result: a status string and routes. Each route holds legs, each leg
 * holds its start, end and detailed steps, and each step carries a polyline as a string map.
 */
package com.dalveren.spx.base.bean.location;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class DirectionInfo {

    @SerializedName("status")
    public String status;
    @SerializedName("routes")
    public List<RouteInfo> routes;

    /**
     * The legs elements are StepInfo, while the steps inside each leg are DetailStepInfo.
     */
    public class RouteInfo {

        @SerializedName("legs")
        public List<StepInfo> legs;
    }

    public class StepInfo {

        @SerializedName("start_location")
        public LocationInfo.LatInfo start_location;
        @SerializedName("end_location")
        public LocationInfo.LatInfo end_location;
        @SerializedName("steps")
        public List<DetailStepInfo> steps;

    }

    public class DetailStepInfo {

        @SerializedName("start_location")
        public LocationInfo.LatInfo start_location;
        @SerializedName("end_location")
        public LocationInfo.LatInfo end_location;
        @SerializedName("polyline")
        public HashMap<String, String> polyline;

    }
}
