/*
 * Push payload that Gson fills from notification_task_number, notification_type, notification_id
 * and a function_type list, read back through getters and printed by toString.
 */
package com.dalveren.spx.base.bean.push;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PopupUpdatedEntity implements PushEntity {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName(value = "notification_task_number")
  public String taskNumber;

  @SerializedName(value = "notification_type")
  public int notificationType;

  @SerializedName(value = "notification_id")
  public long notificationId;

  /**
   * A list, not a single value; Gson leaves it null when the payload lacks the key.
   */
  @SerializedName(value = "function_type")
  public List<Integer> functionType;

  public List<Integer> getFunctionType() {
    return functionType;
  }

  public long getNotificationId() {
    return notificationId;
  }

  public int getNotificationType() {
    return notificationType;
  }

  public String getTaskNumber() {
    return taskNumber;
  }

  @Override
  public String toString() {
    // A Robust patch may supply the string; otherwise the four fields are joined below.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10659, new Class[0], String.class);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    return "PopupUpdatedEntity{" +
        "taskNumber='" + taskNumber + '\'' +
        ", notificationType=" + notificationType +
        ", notificationId='" + notificationId + '\'' +
        ", functionType=" + functionType +
        '}';
  }
}
