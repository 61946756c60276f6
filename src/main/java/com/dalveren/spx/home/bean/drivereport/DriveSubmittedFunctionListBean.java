/*
 * Parses the function types a driver has already submitted for a date, held as integers under
 * "submitted_trip_function".
 */
package com.dalveren.spx.home.bean.drivereport;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * @About Driver submit the list of function types for the corresponding date
 */
public class DriveSubmittedFunctionListBean {

    @SerializedName("submitted_trip_function")
    public List<Integer> submittedTripFunction;

    /**
     * Returns the submitted function integers; null becomes an immutable empty list.
     */
    public List<Integer> getTripNumberList() {
        if (submittedTripFunction == null) return Collections.emptyList();
        return submittedTripFunction;
    }

    public void setTripNumberList(List<Integer> submittedTripFunction) {
        this.submittedTripFunction = submittedTripFunction;
    }
}
