/*
 * Pairs a tracking number with a photo URL for a Gson request body. The tracking number is written
 * under the JSON key business_id rather than its field name.
 */
package com.dalveren.spx.proof.bean.params;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaceBlurPhotoBean implements Serializable {
    /**
     * Renaming this field keeps the JSON unchanged, but changing the annotation value changes the
     * key the server receives.
     */
    @SerializedName(value = "business_id")
    public String trackingNumber;
    @SerializedName(value = "photo_url")
    public String photoUrl;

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
