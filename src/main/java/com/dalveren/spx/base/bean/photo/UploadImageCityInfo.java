package com.dalveren.spx.base.bean.photo;

import com.google.gson.annotations.SerializedName;

/**
 * Administrative area of a photo's coordinates, as returned by the address-detail lookup; drawn on
 * the proof-of-delivery watermark.
 */
public class UploadImageCityInfo {
    @SerializedName("state")
    public String state;
    @SerializedName("city")
    public String city;
    @SerializedName("district")
    public String district;

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
