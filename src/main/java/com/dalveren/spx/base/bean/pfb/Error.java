/*
 * Holds the error block of a JSON reply as Gson reads it. The keys code, details and message map
 * onto three fields with plain getters and setters.
 */
package com.dalveren.spx.base.bean.pfb;

import com.google.gson.annotations.SerializedName;

public class Error {

  /**
   * Boxed Integer, so a reply without a code leaves this null rather than zero.
   */
  @SerializedName("code")
  public Integer mCode;
  @SerializedName("details")
  public String mDetails;
  @SerializedName("message")
  public String mMessage;

  public Integer getCode() {
    return mCode;
  }

  public String getDetails() {
    return mDetails;
  }

  public String getMessage() {
    return mMessage;
  }

  public void setCode(Integer code) {
    mCode = code;
  }

  public void setDetails(String details) {
    mDetails = details;
  }

  public void setMessage(String message) {
    mMessage = message;
  }
}
