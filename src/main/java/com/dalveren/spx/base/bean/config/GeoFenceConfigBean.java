/*
 * Reads one flag from the JSON key "cid_switch_on"; it is false when the key is absent.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;

public class GeoFenceConfigBean {

  @SerializedName("cid_switch_on")
  public boolean switchOn;

  public boolean isSwitchOn() {
    return switchOn;
  }
}
