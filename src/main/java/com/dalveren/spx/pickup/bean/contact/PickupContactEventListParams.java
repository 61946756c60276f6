/*
 * Wraps contact event records into one body, with valid events under the list key and ignored ones
 * under the ignore_list key.
 */
package com.dalveren.spx.pickup.bean.contact;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class PickupContactEventListParams {

  @SerializedName("list")
  public List<PickupContactEventParams> validList;

  @SerializedName("ignore_list")
  public List<PickupContactEventParams> ignoreList;

  public PickupContactEventListParams(@NonNull List<PickupContactEventParams> list) {
    // The one-list form leaves the ignore list null, and getIgnoreList turns that into an empty
    // list.
    this(list, null);
  }

  public PickupContactEventListParams(
      @NonNull List<PickupContactEventParams> validList,
      List<PickupContactEventParams> ignoreList) {
    this.validList = validList;
    this.ignoreList = ignoreList;
  }

  /**
   * Both getters return an empty immutable list instead of null, so callers can iterate without
   * checks but must not add to the result.
   */
  @NonNull
  public List<PickupContactEventParams> getIgnoreList() {
    return ignoreList == null ? Collections.emptyList() : ignoreList;
  }

  @NonNull
  public List<PickupContactEventParams> getValidList() {
    return validList == null ? Collections.emptyList() : validList;
  }
}
