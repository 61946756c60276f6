/*
 * Holds the geofence match code that Gson reads from "match_geofence_result", with three int
 * constants for unknown (0), inside (1) and outside (2); isInGeo turns the code into a boolean.
 */
package com.dalveren.spx.transport.midjourney.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckLocationResultBean implements Serializable {

    /**
     * 签到_位置匹配_未知
     */
    public static final int CHECK_LOCATION_RESULT_UNKNOWN = 0;

    /**
     * 签到_位置匹配_位置匹配
     */
    public static final int CHECK_LOCATION_RESULT_IN = 1;

    /**
     * 签到_位置匹配_位置不匹配
     */
    public static final int CHECK_LOCATION_RESULT_OUT = 2;

    /**
     * 是否位置匹配
     */
    @SerializedName("match_geofence_result")
    public int matchGeoFenceResult;

    public CheckLocationResultBean(int matchGeoFenceResult) {
        this.matchGeoFenceResult = matchGeoFenceResult;
    }

    public int getMatchGeoFenceResult() {
        return matchGeoFenceResult;
    }

    /**
     * Only the inside value gives true, so unknown (0) and outside (2) both return false, and
     * callers cannot tell an unchecked location from a mismatch through this method.
     */
    public boolean isInGeo() {
        return matchGeoFenceResult == CHECK_LOCATION_RESULT_IN;
    }

    @Override
    public String toString() {
        return "CheckLocationResultBean{" +
                "matchGeoFenceResult=" + matchGeoFenceResult +
                '}';
    }
}
