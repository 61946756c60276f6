/*
 * Mutable, serializable record of one photo upload: its local path, an integer status, an integer
 * progress and a speed string. Fields are public and also have getters. Only status, progress and
 * speed have setters.
 */
package com.dalveren.spx.home.bean.upload;

import java.io.Serializable;

public class UploadPhotoItem implements Serializable {

  public String photoPath;

  public int status;

  public int progress;

  public String speed;

  public UploadPhotoItem(String photoPath, int status, int progress, String speed) {
    this.photoPath = photoPath;
    this.status = status;
    this.progress = progress;
    this.speed = speed;
  }

  /**
   * Copies all four fields from item, so later setter calls on the copy leave the source
   * unchanged; a null item throws NullPointerException.
   */
  public UploadPhotoItem(UploadPhotoItem item) {
    this.photoPath = item.photoPath;
    this.status = item.status;
    this.progress = item.progress;
    this.speed = item.speed;
  }

  public String getPhotoPath() {
    return photoPath;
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

  public void setProgress(int progress) {
    this.progress = progress;
  }

  public void setSpeed(String speed) {
    this.speed = speed;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  @Override
  public String toString() {
    return "UploadPhotoItem{"
        + "photoPath='"
        + photoPath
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
