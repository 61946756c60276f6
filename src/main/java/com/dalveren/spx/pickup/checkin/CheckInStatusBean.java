/*
 * Check-in status parsed by Gson: isCheckedIn is true only when status equals 1, and haveTrip
 * comes from have_trip.
 */
package com.dalveren.spx.pickup.checkin;

import com.google.gson.annotations.SerializedName;

public class CheckInStatusBean {

    @SerializedName("status")
    public int status;

    @SerializedName("have_trip")
    public boolean haveTrip;

    public boolean isHaveTrip() {
        return haveTrip;
    }

    public boolean isCheckedIn() {
        return status == 1;
    }
}
