/*
 * Holds the result of an HTTP download test (URL, time, speed and size), keyed for Gson by
 * @SerializedName. getResultString turns it into a four-line localized report.
 */
package com.dalveren.sc.netdiagnosis.core.model.bo;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.netdiagnosis.core.Resources2;
import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;
import com.dalveren.sc.netdiagnosis.core.util.StringResUtil;

public class HttpBo implements ResultStringProvider {
  /**
   * Divisor used by setDownloadSize, so mDownloadSize holds the value given there divided by 1000.
   */
  public static final int K_NUMBER = 1000;
  @SerializedName("download_url")
  public String mDownloadUrl;
  @SerializedName("download_time")
  public int mDownloadTime;
  @SerializedName("speed")
  public float mSpeed;
  @SerializedName("download_speed")
  public String mDownloadSpeed;
  @SerializedName("download_size")
  public float mDownloadSize;

  public float getDownloadSize() {
    return mDownloadSize;
  }

  public String getDownloadSpeed() {
    return mDownloadSpeed;
  }

  public int getDownloadTime() {
    return mDownloadTime;
  }

  public String getDownloadUrl() {
    return mDownloadUrl;
  }

  @Override public String getResultString() {

    StringBuilder sb = new StringBuilder();
    sb.append(StringResUtil.getString(Resources2.diagnosis_website)).append(" ");
    sb.append(mDownloadUrl).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_time)).append(" ");
    sb.append(StringResUtil.getString(Resources2.diagnosis_x_ms, mDownloadTime)).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_speed)).append(" ");
    // The speed is cast to int, which truncates: 123.9 is shown as 123.
    sb.append(StringResUtil.getString(Resources2.diagnosis_x_kbs, (int) mSpeed)).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_download_size)).append(" ");
    // The float size is passed unrounded, so how many decimals appear depends on the
    // diagnosis_x_kb format string.
    sb.append(StringResUtil.getString(Resources2.diagnosis_x_kb, mDownloadSize)).append("\n");
    return sb.toString();
  }

  public float getSpeed() {
    return mSpeed;
  }

  // Stores the given size divided by K_NUMBER (bytes to kilobytes).
  public void setDownloadSize(float mDownloadSize) {
    // Example: 2500000 becomes 2500.0. Each call divides the value passed in, not the stored one,
    // so setting it twice does not divide twice.
    this.mDownloadSize = mDownloadSize / K_NUMBER;
  }

  public void setDownloadSpeed(String mDownloadSpeed) {
    this.mDownloadSpeed = mDownloadSpeed;
  }

  public void setDownloadTime(int mDownloadTime) {
    this.mDownloadTime = mDownloadTime;
  }

  public void setDownloadUrl(String mDownloadUrl) {
    this.mDownloadUrl = mDownloadUrl;
  }

  public void setSpeed(float mSpeed) {
    this.mSpeed = mSpeed;
  }

  @Override public String toString() {
    return "HttpBo{" +
        "mDownloadUrl='" + mDownloadUrl + '\'' +
        ", mDownloadTime=" + mDownloadTime +
        ", mSpeed=" + mSpeed +
        ", mDownloadSpeed='" + mDownloadSpeed + '\'' +
        ", mDownloadSize=" + mDownloadSize +
        '}';
  }
}
