/*
 * Gson model of a face registration response: status, remaining attempts and failure detail, read
 * through getters and shown by a patchable toString.
 */
package com.dalveren.spx.driver.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FacialRegistrationResult {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The status is a raw int whose codes are interpreted by callers, not here.
   */
  @SerializedName("register_status")
  public int registrationStatus;
  /**
   * This is 0 both when the key is absent and when no attempts remain, so the two cases cannot be
   * told apart from this field alone.
   */
  @SerializedName("remaining_attempts")
  public int remainAttempts;
  /**
   * The value is null when the response carries no failed_info.
   */
  @SerializedName("failed_info")
  public String failedAlgoInfo;

  public String getFailedAlgoInfo() {
    return failedAlgoInfo;
  }

  public int getRegistrationStatus() {
    return registrationStatus;
  }

  public int getRemainAttempts() {
    return remainAttempts;
  }

  @NonNull
  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 443,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }

    return "FacialRegistrationResult{" +
        "registrationStatus=" + registrationStatus +
        ", remainAttempts=" + remainAttempts +
        ", failedAlgoInfo='" + failedAlgoInfo + '\'' +
        '}';
  }
}
