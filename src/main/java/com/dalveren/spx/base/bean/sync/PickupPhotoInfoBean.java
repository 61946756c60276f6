/*
 * Describes one pickup photo as a Serializable bean that Gson maps by the annotated keys: its
 * image URL, capture coordinates, shooting time and upload source. The one-argument constructor
 * sets only the URL, leaving both coordinates at 0.0, the shooting time at 0 and the upload source
 * at 0.
 */
package com.dalveren.spx.base.bean.sync;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PickupPhotoInfoBean implements Serializable {
  @SerializedName("image_url")
  public String imageUrl;
  @SerializedName("lat")
  public double lat;
  @SerializedName("lng")
  public double lng;
  @SerializedName("shooting_time")
  public long shootingTime;
  @SerializedName("upload_from")
  public int uploadFrom;
  /**
   * This field has no SerializedName, so Gson uses the field name itself as its JSON key.
   */
  public String remark;

  public PickupPhotoInfoBean(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public PickupPhotoInfoBean(String imageUrl, double lat, double lng, long shootingTime, int uploadFrom) {
    this.imageUrl = imageUrl;
    this.lat = lat;
    this.lng = lng;
    this.shootingTime = shootingTime;
    this.uploadFrom = uploadFrom;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public double getLat() {
    return lat;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public double getLng() {
    return lng;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public long getShootingTime() {
    return shootingTime;
  }

  public void setShootingTime(long shootingTime) {
    this.shootingTime = shootingTime;
  }

  public int getUploadFrom() {
    return uploadFrom;
  }

  public void setUploadFrom(int uploadFrom) {
    this.uploadFrom = uploadFrom;
  }
}
