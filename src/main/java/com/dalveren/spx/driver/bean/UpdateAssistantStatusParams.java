/*
 * Request body that changes an assistant's status along with its effective and expiry times. All
 * four values are set in the constructor and serialized by Gson under snake_case keys.
 */
package com.dalveren.spx.driver.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateAssistantStatusParams {

  @SerializedName("assistant_id")
  public long assistantId;
  @SerializedName("status")
  public int status;

  @SerializedName("effective_time")
  public long effectiveTime;
  @SerializedName("expiry_time")
  public long expiryTime;

  public UpdateAssistantStatusParams(long assistantId, int status, long effectiveTime,
      long expiryTime) {
    this.assistantId = assistantId;
    this.status = status;
    this.effectiveTime = effectiveTime;
    this.expiryTime = expiryTime;
  }
}
