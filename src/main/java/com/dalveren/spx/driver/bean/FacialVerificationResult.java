/*
 * Holds one face verification outcome: status, next check time, remaining attempts and failure
 * detail. Unlike the registration result, it also has a full constructor, so it can be built in
 * code as well as parsed by Gson.
 */
package com.dalveren.spx.driver.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FacialVerificationResult {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("verification_status")
  public int verificationStatus;
  /**
   * This is a long read from next_check_time, and the class does not fix its unit or time base.
   */
  @SerializedName("next_check_time")
  public long nextCheckTime;
  @SerializedName("remaining_attempts")
  public int remainAttempts;
  @SerializedName("failed_info")
  public String failedAlgoInfo;

  /**
   * Because there is no no-argument constructor, Gson creates instances without running this one.
   * Fields missing from the JSON therefore keep Java defaults rather than values passed here.
   */
  public FacialVerificationResult(int verificationStatus, long nextCheckTime, int remainAttempts,
      String failedAlgoInfo) {
    this.verificationStatus = verificationStatus;
    this.nextCheckTime = nextCheckTime;
    this.remainAttempts = remainAttempts;
    this.failedAlgoInfo = failedAlgoInfo;
  }

  public String getFailedAlgoInfo() {
    return failedAlgoInfo;
  }

  public long getNextCheckTime() {
    return nextCheckTime;
  }

  public int getRemainAttempts() {
    return remainAttempts;
  }

  public int getVerificationStatus() {
    return verificationStatus;
  }

  @NonNull
  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 444,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }

    // For example, status 1, next check 0, 2 attempts and null info print as verificationStatus=1,
    // nextCheckTime=0, remainAttempts=2, failedAlgoInfo='null'.
    return "FacialVerificationResult{" +
        "verificationStatus=" + verificationStatus +
        ", nextCheckTime=" + nextCheckTime +
        ", remainAttempts=" + remainAttempts +
        ", failedAlgoInfo='" + failedAlgoInfo + '\'' +
        '}';
  }
}
