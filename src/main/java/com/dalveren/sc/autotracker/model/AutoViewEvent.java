/*
 * Builds an action event of type auto_view. Every other text field of the base bean is empty and
 * the number is zero. The view id is sent by Gson as auto_view_id.
 */
package com.dalveren.sc.autotracker.model;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.tracker.model.ActionEventBean;

public class AutoViewEvent extends ActionEventBean {
  public AutoViewEvent(String viewId, Object routeContextList) {
    // The route context list is passed through to ActionEventBean unchanged.
    super("", "", "", "auto_view", 0, routeContextList);
    this.autoViewId = viewId;
  }

  /** 当前 view 唯一标记 */
  @SerializedName("auto_view_id")
  public String autoViewId;
}
