/*
 * Request body for creating an assistant, carrying a name, phone, password and effective and
 * expiry times, all set once in the constructor.
 */
package com.dalveren.spx.driver.bean;

import com.google.gson.annotations.SerializedName;

public class CreateAssistantParams {

  @SerializedName("assistant_name")
  public String assistantName;
  @SerializedName("phone")
  public String assistantPhone;
  @SerializedName("password")
  public String assistantPassword;
  /**
   * Both times go out as plain JSON numbers; their unit is set by whoever builds this object.
   */
  @SerializedName("effective_time")
  public long effectiveTime;
  @SerializedName("expiry_time")
  public long expiryTime;

  /**
   * No values are checked here, and null strings pass through; with default settings Gson leaves
   * null fields out of the output.
   */
  public CreateAssistantParams(String assistantName, String assistantPhone, String assistantPassword,
      long effectiveTime, long expiryTime) {
    this.assistantName = assistantName;
    this.assistantPhone = assistantPhone;
    this.assistantPassword = assistantPassword;
    this.effectiveTime = effectiveTime;
    this.expiryTime = expiryTime;
  }
}
