/*
 * Wraps one flag read from the JSON key "is_econtract", false when absent, with a getter and a
 * setter.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;

public class IsEcontractInfo {
  @SerializedName("is_econtract")
  public boolean isEcontract;

  public boolean isEcontract() {
    return this.isEcontract;
  }

  public void setIsEcontract(boolean isEcontract) {
    this.isEcontract = isEcontract;
  }
}
