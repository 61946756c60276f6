package com.dalveren.spx.base.bean.photo;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the address-detail lookup for a photo's coordinates. Longitude comes first, as at every
 * call site.
 */
public class UploadImageCityParams {
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("latitude")
    public double latitude;

    public UploadImageCityParams(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
