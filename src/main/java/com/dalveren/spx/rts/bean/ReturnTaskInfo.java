/*
 * Holds one return task as Gson reads it from JSON, keyed by the @SerializedName names, and
 * implements Serializable so the whole object can go through Java serialization. The district
 * accessors treat a missing list as empty, and getDistrict joins that list into one
 * comma-separated string.
 */
package com.dalveren.spx.rts.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ReturnTaskInfo implements Serializable {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("driver_id")
  public long driverId;

  @SerializedName("operator")
  public String operator;

  @SerializedName("order_count")
  public int orderQuantity;

  @SerializedName("return_task_order_type")
  public int processorType;

  @SerializedName("return_task_status")
  public int status;

  @SerializedName("return_task_id")
  public String taskId;

  /**
   * Left null when the JSON has no districts key; reading it through getDistrictList avoids
   * handling that case.
   */
  @SerializedName("districts")
  public List<String> districtList;

  /**
   * Joins through getDistrictList, so a null list gives an empty string rather than an exception;
   * ["North", "East"] becomes "North,East" with no spaces.
   */
  public String getDistrict() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18077, new Class[0], String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return TextUtils.join(",", getDistrictList());
  }

  @NonNull
  public List<String> getDistrictList() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18078, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<String>) proxyResult.result;
    }
    return districtList == null ? Collections.emptyList() : districtList;
  }

  public long getDriverId() {
    return driverId;
  }

  public String getOperator() {
    return operator;
  }

  public int getOrderQuantity() {
    return orderQuantity;
  }

  public int getProcessorType() {
    return processorType;
  }

  public int getStatus() {
    return status;
  }

  public String getTaskId() {
    return taskId;
  }

  public void setDistrictList(List<String> districtList) {
    this.districtList = districtList;
  }

  public void setDriverId(long driverId) {
    this.driverId = driverId;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public void setOrderQuantity(int orderQuantity) {
    this.orderQuantity = orderQuantity;
  }

  public void setProcessorType(int processorType) {
    this.processorType = processorType;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }
}
