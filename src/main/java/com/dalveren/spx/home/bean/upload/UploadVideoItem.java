/*
 * Mutable, serializable record of one video upload, linking a tracking number to the video's local
 * path and a first-frame image path, plus an integer status, integer progress and speed string.
 * Fields are public and have getters. Every field except videoPath has a setter, so the video path
 * is set only through the constructors or by writing the field directly.
 */
package com.dalveren.spx.home.bean.upload;

import java.io.Serializable;

public class UploadVideoItem implements Serializable {

  public String trackingNumber;

  public String videoPath;

  public String firstFramePath;

  public int status;

  public int progress;

  public String speed;

  public UploadVideoItem(String trackingNumber, String videoPath, String firstFramePath, int status, int progress, String speed) {
    this.trackingNumber = trackingNumber;
    this.videoPath = videoPath;
    this.firstFramePath = firstFramePath;
    this.status = status;
    this.progress = progress;
    this.speed = speed;
  }

  /**
   * Field-by-field copy of item: the two objects share the same String references, but a later
   * setter call on either one does not affect the other; a null item throws NullPointerException.
   */
  public UploadVideoItem(UploadVideoItem item) {
    this.trackingNumber = item.trackingNumber;
    this.videoPath = item.videoPath;
    this.firstFramePath = item.firstFramePath;
    this.status = item.status;
    this.progress = item.progress;
    this.speed = item.speed;
  }

  public String getFirstFramePath() {
    return firstFramePath;
  }

  public int getProgress() {
    return progress;
  }

  public String getSpeed() {
    return speed;
  }

  public int getStatus() {
    return status;
  }

  public String getTrackingNumber() {
    return trackingNumber;
  }

  public String getVideoPath() {
    return videoPath;
  }

  public void setFirstFramePath(String firstFramePath) {
    this.firstFramePath = firstFramePath;
  }

  public void setProgress(int progress) {
    this.progress = progress;
  }

  public void setSpeed(String speed) {
    this.speed = speed;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTrackingNumber(String trackingNumber) {
    this.trackingNumber = trackingNumber;
  }

  @Override
  public String toString() {
    return "UploadPhotoItem{"
        + "photoPath='"
        + videoPath
        + '\''
        + ", status="
        + status
        + ", progress="
        + progress
        + ", speed='"
        + speed
        + '\''
        + '}';
  }
}
