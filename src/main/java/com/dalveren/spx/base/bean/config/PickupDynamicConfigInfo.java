/*
 * Wraps a single Gson-mapped flag, transfer_station_level_accept_all, which is false when the key
 * is absent.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;

public class PickupDynamicConfigInfo {
  @SerializedName("transfer_station_level_accept_all")
  public boolean transferAcceptAll;

  public boolean isTransferAcceptAll() {
    return transferAcceptAll;
  }
}
