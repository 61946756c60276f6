/*
 * Request body that pairs an id with a new password for Gson serialization.
 */
package com.dalveren.spx.driver.bean;

import com.google.gson.annotations.SerializedName;

public class ChangePswParams {

  /**
   * The field is named assistantId but is written under the JSON key driver_id.
   */
  @SerializedName("driver_id")
  public long assistantId;
  @SerializedName("new_password")
  public String newPassword;

  public ChangePswParams(long assistantId, String newPassword) {
    this.assistantId = assistantId;
    this.newPassword = newPassword;
  }
}
