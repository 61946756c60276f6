/*
 * Holds general delivery settings that Gson fills from JSON, binding each public field to a JSON
 * key through its SerializedName. Plain getters read the fields back unchanged. Keys missing from
 * the JSON leave Java defaults: false for flags, 0 for numbers and null for the list. toString
 * first offers the call to the Robust PatchProxy and builds its own text only when no patch
 * answers.
 */
package com.dalveren.spx.base.bean.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class DeliveryGeneralConfigBean implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The getter returns this list itself, not a copy, and returns null when the key was absent.
   */
  @SerializedName("app_upload_geo_config_list")
  public List<RecordGeoConfigData> recordGeoConfigList;

  @SerializedName("cross_region_check_flag")
  public boolean crossRegionCheckFlag;

  @SerializedName("geo_upload_interval")
  public int geoUploadInterval;

  @SerializedName("location_threshold_flag")
  public boolean locationThresholdFlag;

  @SerializedName("location_threshold")
  public int locationThreshold;

  /**
   * Bound to "search_bar_gaps" even though the field is named searchBarGapTime; Gson reads the
   * value by the JSON key, not by the field name.
   */
  @SerializedName("search_bar_gaps")
  public int searchBarGapTime;

  @SerializedName("set_connect_network_duration")
  public int setConnectNetDuration;

  @SerializedName("malice_close_net_duration")
  public int maliceCloseNetDuration;

  @SerializedName("driver_chat_function_switch")
  public int driverChatFunctionSwitch;

  /**
   * Created without JSON, so every flag is false, every int is 0 and the list is null; its fields
   * are public, so a write to them is seen by every holder of this shared object.
   */
  public static final DeliveryGeneralConfigBean EMPTY = new DeliveryGeneralConfigBean();

  public boolean isCrossRegionCheckFlag() {
    return crossRegionCheckFlag;
  }

  public int getGeoUploadInterval() {
    return geoUploadInterval;
  }

  public List<RecordGeoConfigData> getRecordGeoConfigList() {
    return recordGeoConfigList;
  }

  public boolean isLocationThresholdFlag() {
    return locationThresholdFlag;
  }

  public int getLocationThreshold() {
    return locationThreshold;
  }

  public int getSearchBarGapTime() {
    return searchBarGapTime;
  }

  public int getSetConnectNetDuration() {
    return setConnectNetDuration;
  }

  public int getMaliceCloseNetDuration() {
    return maliceCloseNetDuration;
  }

  public int getDriverChatFunctionSwitch() {
    return driverChatFunctionSwitch;
  }

  @Override
  @NonNull
  public String toString() {
    // When the proxy reports isSupported, its result is returned in place of the text built below;
    // otherwise the method falls through. Each proxied method in these beans passes its own
    // distinct number.
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[0], this, changeQuickRedirect, false, 10248, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    final String cls = "DeliveryGeneralConfigBean";
    // Fields are printed in an order different from their declaration, starting with
    // crossRegionCheckFlag, and the list appears through its own toString, or as "null" when
    // absent.
    return cls
        + "{"
        + "crossRegionCheckFlag="
        + crossRegionCheckFlag
        + ", geoUploadInterval="
        + geoUploadInterval
        + ", recordGeoConfigList="
        + recordGeoConfigList
        + ", locationThresholdFlag="
        + locationThresholdFlag
        + ", locationThreshold="
        + locationThreshold
        + ", searchBarGapTime="
        + searchBarGapTime
        + ", setConnectNetDuration="
        + setConnectNetDuration
        + ", maliceCloseNetDuration="
        + maliceCloseNetDuration
        + ", driverChatFunctionSwitch="
        + driverChatFunctionSwitch
        + '}';
  }
}
