/*
 * Request body carrying an assistant id and a new name, both fixed in the constructor.
 */
package com.dalveren.spx.driver.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateAssistantNameParams {

  @SerializedName("assistant_id")
  public long assistantId;
  @SerializedName("assistant_name")
  public String name;

  public UpdateAssistantNameParams(long assistantId, String name) {
    this.assistantId = assistantId;
    this.name = name;
  }
}
