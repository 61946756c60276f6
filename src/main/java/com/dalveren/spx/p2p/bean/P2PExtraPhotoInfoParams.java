/*
 * Extra metadata sent with a photo. Coordinates and shooting time are boxed so they can be null,
 * and Gson skips null fields by default. The primitive upload_from value is always written.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P2PExtraPhotoInfoParams implements Serializable {
    @SerializedName("lat")
    public Double lat;
    @SerializedName("lng")
    public Double lng;
    @SerializedName("shooting_time")
    public Long shooting_time;
    @SerializedName("upload_from")
    public int mUploadFrom;

    public P2PExtraPhotoInfoParams(Double lat, Double lng, Long shooting_time, int uploadFrom) {
        this.lat = lat;
        this.lng = lng;
        this.shooting_time = shooting_time;
        this.mUploadFrom = uploadFrom;
    }
}
