/*
 * Serializable holder for a station's contact phone, address, coordinates and name as parsed by
 * Gson. Its getters return the stored values unchanged, so strings can be null.
 */
package com.dalveren.spx.transport.bean.trip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LineHaulTripStationInfo implements Serializable {
    @SerializedName("contact_person_phone")
    public String contactPersonPhone;
    @SerializedName("address")
    public String address;
    /**
     * Primitive doubles stay 0 when the JSON omits them, which callers cannot tell apart from a
     * real 0 coordinate.
     */
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName(value = "station_name")
    public String stationName;

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getStationName() {
        return stationName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
