/*
 * Pairs a photo URL with a tracking number for JSON, and is Serializable so it can be written
 * whole.
 */
package com.dalveren.spx.base.bean.photo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaceBlurPhotoBean implements Serializable {

    @SerializedName("photo_url")
    public String photoUrl;
    /**
     * The tracking number is written and read under the key business_id, not under a name matching
     * the field.
     */
    @SerializedName("business_id")
    public String trackingNumber;

    public FaceBlurPhotoBean(String trackingNumber, String photoUrl) {
        this.trackingNumber = trackingNumber;
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }
}
