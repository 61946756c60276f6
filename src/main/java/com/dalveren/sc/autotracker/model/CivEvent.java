/*
 * Wraps an ActionEventBean in a V3RequestBean and adds the current and the previous screen
 * instance ids. Gson serializes them as civ_id and last_civ_id. Both stay null until a caller
 * assigns them.
 */
package com.dalveren.sc.autotracker.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.tracker.model.ActionEventBean;
import com.dalveren.sc.tracker.model.V3RequestBean;

public class CivEvent extends V3RequestBean {
  public CivEvent(@NonNull ActionEventBean eventBean) {
    super(eventBean);
  }

  /** 当前画面 instance id */
  @SerializedName("civ_id")
  public String civId;

  /** 上个画面 instance id */
  @SerializedName("last_civ_id")
  public String lastCivId;
}
