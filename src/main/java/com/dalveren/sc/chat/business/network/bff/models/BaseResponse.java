/*
 * Holds the error code and message that JSON responses carry, and judges success from the code.
 */
package com.dalveren.sc.chat.business.network.bff.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseResponse {

  @SerializedName("error")
  public Integer errorCode = -1;

  @SerializedName("error_msg")
  public String errorMsg;

  /**
   * A null or 0 code counts as success, and any other value counts as failure.
   */
  public boolean isSuccess() {
    return errorCode == null || errorCode == 0;
  }
}
