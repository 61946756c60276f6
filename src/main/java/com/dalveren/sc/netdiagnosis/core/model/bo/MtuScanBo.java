/*
 * Holds the MTU found by a scan and how long the scan took, with a two-line report that shows the
 * time first and then the MTU value.
 */
package com.dalveren.sc.netdiagnosis.core.model.bo;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.netdiagnosis.core.Resources2;
import com.dalveren.sc.netdiagnosis.core.base.ResultStringProvider;
import com.dalveren.sc.netdiagnosis.core.util.StringResUtil;

public class MtuScanBo implements ResultStringProvider {
  @SerializedName("mtu")
  public int mMtu;
  @SerializedName("total_time")
  public int mTotalTime;

  public int getMtu() {
    return mMtu;
  }

  @Override public String getResultString() {

    StringBuilder sb = new StringBuilder();
    sb.append(StringResUtil.getString(Resources2.diagnosis_time)).append(" ");
    sb.append(StringResUtil.getString(Resources2.diagnosis_x_ms, mTotalTime)).append("\n");
    sb.append(StringResUtil.getString(Resources2.diagnosis_mtu)).append(" ");
    sb.append(mMtu).append("\n");
    return sb.toString();
  }

  public int getTotalTime() {
    return mTotalTime;
  }

  public void setMtu(int mMtu) {
    this.mMtu = mMtu;
  }

  public void setTotalTime(int mTotalTime) {
    this.mTotalTime = mTotalTime;
  }

  @Override public String toString() {
    return "MtuScanPo{" +
        "mtu=" + mMtu +
        ", totalTime=" + mTotalTime +
        '}';
  }
}
