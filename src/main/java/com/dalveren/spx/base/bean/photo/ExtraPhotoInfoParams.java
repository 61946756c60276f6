/*
 * Holds per-photo latitude, longitude and shooting time in boxed types, so each can be null. These
 * objects are the values of UploadImageParams.image_dict.
 */
package com.dalveren.spx.base.bean.photo;

import java.io.Serializable;

public class ExtraPhotoInfoParams implements Serializable {

    public Double lat;
    public Double lng;
    public Long shooting_time;

    public ExtraPhotoInfoParams(Double lat, Double lng, Long shooting_time) {
        this.lat = lat;
        this.lng = lng;
        this.shooting_time = shooting_time;
    }
}
