/*
 * Carries one photo's latitude, longitude, shooting time and upload source for Gson. The first
 * three are boxed, so a caller can pass null, and Gson's default settings then leave that key out
 * of the JSON.
 */
package com.dalveren.spx.proof.bean.params;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtraPhotoInfoParams implements Serializable {

    @SerializedName("lat")
    public Double lat;

    @SerializedName("lng")
    public Double lng;

    @SerializedName("shooting_time")
    public Long shooting_time;

    @SerializedName("upload_from")
    public int mUploadFrom;

    public ExtraPhotoInfoParams(Double lat, Double lng, Long shooting_time, int from) {
        this.lat = lat;
        this.lng = lng;
        this.shooting_time = shooting_time;
        this.mUploadFrom = from;
    }

    /**
     * The int field widens to the double return type, so an upload source of 2 is returned as 2.0.
     */
    public double getUploadFrom() {
        return mUploadFrom;
    }

    public void setUploadFrom(int mUploadFrom) {
        this.mUploadFrom = mUploadFrom;
    }
}
