/*
 * Holds one host record as a Gson-mapped bean: each field is read from and written to the JSON key
 * named in its annotation, and plain getters and setters expose the fields.
 */
package com.dalveren.sc.netdiagnosis.model;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;

public class BusinessBo implements ResultStringProvider {
  @SerializedName("host")
  public String mHost;

  @SerializedName("isManual")
  public boolean mIsManual;

  /**
   * The modify time is kept both as a number and as a ready-made string; the two are set
   * independently, and nothing here keeps them in step.
   */
  @SerializedName("modifyTime")
  public long mModifyTime;

  @SerializedName("modifyTimeString")
  public String mModifyTimeString;

  @SerializedName("wareHouse")
  public String mWareHouse;

  /**
   * Starts as "-", so a JSON record without a timeoutUrl key keeps that placeholder when Gson
   * builds the object through the no-argument constructor.
   */
  @SerializedName("timeoutUrl")
  public String mTimeoutUrl = "-";

  public String getHost() {
    return mHost;
  }

  public boolean getIsManual() {
    return mIsManual;
  }

  public long getModifyTime() {
    return mModifyTime;
  }

  public String getModifyTimeString() {
    return mModifyTimeString;
  }

  public String getTimeoutUrl() {
    return mTimeoutUrl;
  }

  public String getWareHouse() {
    return mWareHouse;
  }

  public void setHost(String mHost) {
    this.mHost = mHost;
  }

  public void setIsManual(boolean mIsManual) {
    this.mIsManual = mIsManual;
  }

  public void setModifyTime(long mModifyTime) {
    this.mModifyTime = mModifyTime;
  }

  public void setModifyTimeString(String mModifyTimeString) {
    this.mModifyTimeString = mModifyTimeString;
  }

  public void setTimeoutUrl(String mTimeoutUrl) {
    this.mTimeoutUrl = mTimeoutUrl;
  }

  public void setWareHouse(String mWareHouse) {
    this.mWareHouse = mWareHouse;
  }

  @Override
  public String getResultString() {
    return null;
  }
}
