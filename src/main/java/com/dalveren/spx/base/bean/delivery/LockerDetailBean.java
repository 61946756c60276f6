/*
 * Holds one smart locker as parsed by Gson: its group and locker ids, name, address, coordinates,
 * and counts of retrieval, pending, delivered and on-hold orders. The *Str getters turn counts
 * into display text with String.valueOf, isPendingDelivery, isPendingRetrieval and
 * showRetrievalTask turn counts or flags into booleans, and toString spells out every instance
 * field. Each *Str getter and toString first calls PatchProxy.proxy and returns the patched result
 * when it is supported.
 */
package com.dalveren.spx.base.bean.delivery;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class LockerDetailBean implements Serializable {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class; when the call's result is not
   * supported, the method's own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @SerializedName("delivery_order_group_id")
  public String deliveryOrderGroupId;

  @SerializedName("locker_id")
  public String lockerId;

  /**
   * An int flag from the server; only the exact value 1 makes showRetrievalTask true.
   */
  @SerializedName("has_retrieval_task")
  public int hasRetrievalTask;

  @SerializedName("locker_name")
  public String lockerName;

  @SerializedName("locker_address")
  public String lockerAddress;

  /**
   * The JSON keys geo_lng and geo_lat fill lockerLng and lockerLat; when a key is absent the field
   * stays 0.0.
   */
  @SerializedName("geo_lng")
  public double lockerLng;

  @SerializedName("geo_lat")
  public double lockerLat;

  /**
   * retrieval_number feeds getRetrievedStr, while the separate pending_retrieval_number feeds
   * getPendingRetrievalStr and isPendingRetrieval; nothing here keeps the two in step.
   */
  @SerializedName("retrieval_number")
  public int lockerRetrievalCount;

  @SerializedName("pending_total")
  public int lockerPendingCount;

  @SerializedName("delivered_total")
  public int lockerDeliveredCount;

  @SerializedName("on_hold_total")
  public int lockerOnHoldCount;

  @SerializedName("pending_retrieval_number")
  public int pendingRetrievalNumber;

  /**
   * Unlike the other fields it has no SerializedName; setReportGroupName lets callers fill it
   * after parsing.
   */
  public String reportGroupName;

  public String getDeliveredStr() {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10476, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Plain digits with no padding or units, e.g. 12 becomes "12".
    return String.valueOf(lockerDeliveredCount);
  }

  public String getDeliveryOrderGroupId() {
    return this.deliveryOrderGroupId;
  }

  public int getHasRetrievalTask() {
    return this.hasRetrievalTask;
  }

  public String getLockerAddress() {
    return this.lockerAddress;
  }

  public int getLockerDeliveredCount() {
    return this.lockerDeliveredCount;
  }

  public String getLockerId() {
    return this.lockerId;
  }

  public double getLockerLat() {
    return this.lockerLat;
  }

  public double getLockerLng() {
    return this.lockerLng;
  }

  public String getLockerName() {
    return this.lockerName;
  }

  public int getLockerOnHoldCount() {
    return this.lockerOnHoldCount;
  }

  public int getLockerPendingCount() {
    return this.lockerPendingCount;
  }

  public int getLockerRetrievalCount() {
    return this.lockerRetrievalCount;
  }

  public String getOnHoldStr() {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10477, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Same conversion for lockerOnHoldCount; 0 gives "0", not an empty string.
    return String.valueOf(lockerOnHoldCount);
  }

  public String getPendingDeliveryStr() {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10475, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // A pending count of 0 yields "0" here while isPendingDelivery returns false for it.
    return String.valueOf(lockerPendingCount);
  }

  public int getPendingRetrievalNumber() {
    return this.pendingRetrievalNumber;
  }

  public String getPendingRetrievalStr() {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10478, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Formats pendingRetrievalNumber, not lockerRetrievalCount, which getRetrievedStr uses.
    return String.valueOf(pendingRetrievalNumber);
  }

  public String getReportGroupName() {
    return this.reportGroupName;
  }

  public String getRetrievedStr() {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10474, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    return String.valueOf(lockerRetrievalCount);
  }

  public boolean isPendingDelivery() {
    // True only for counts of 1 or more; zero or a negative value counts as nothing pending.
    return this.lockerPendingCount > 0;
  }

  public boolean isPendingRetrieval() {
    // Same test on pendingRetrievalNumber, so 0 means no retrieval is pending.
    return this.pendingRetrievalNumber > 0;
  }

  public void setDeliveryOrderGroupId(String deliveryOrderGroupId) {
    this.deliveryOrderGroupId = deliveryOrderGroupId;
  }

  public void setLockerAddress(String lockerAddress) {
    this.lockerAddress = lockerAddress;
  }

  public void setLockerDeliveredCount(int lockerDeliveredCount) {
    this.lockerDeliveredCount = lockerDeliveredCount;
  }

  public void setLockerId(String lockerId) {
    this.lockerId = lockerId;
  }

  public void setLockerLat(double lockerLat) {
    this.lockerLat = lockerLat;
  }

  public void setLockerLng(double lockerLng) {
    this.lockerLng = lockerLng;
  }

  public void setLockerName(String lockerName) {
    this.lockerName = lockerName;
  }

  public void setLockerOnHoldCount(int lockerOnHoldCount) {
    this.lockerOnHoldCount = lockerOnHoldCount;
  }

  public void setLockerPendingCount(int lockerPendingCount) {
    this.lockerPendingCount = lockerPendingCount;
  }

  public void setLockerRetrievalCount(int lockerRetrievalCount) {
    this.lockerRetrievalCount = lockerRetrievalCount;
  }

  public void setReportGroupName(String reportGroupName) {
    this.reportGroupName = reportGroupName;
  }

  public boolean showRetrievalTask() {
    // Compares the raw flag with 1, so 0, 2 or any other value hides the retrieval task.
    return this.hasRetrievalTask == 1;
  }

  @Override
  @NonNull
  public String toString() {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10479, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Null strings print as the word null inside the quotes, e.g. lockerName='null', and doubles
    // use Java's default formatting such as 103.8.
    return "LockerDetailBean{deliveryOrderGroupId='"
        + this.deliveryOrderGroupId
        + '\''
        + ", lockerId='"
        + this.lockerId
        + '\''
        + ", hasRetrievalTask="
        + this.hasRetrievalTask
        + ", lockerName='"
        + this.lockerName
        + '\''
        + ", lockerAddress='"
        + this.lockerAddress
        + '\''
        + ", lockerLng="
        + this.lockerLng
        + ", lockerLat="
        + this.lockerLat
        + ", lockerRetrievalCount="
        + this.lockerRetrievalCount
        + ", lockerPendingCount="
        + this.lockerPendingCount
        + ", lockerDeliveredCount="
        + this.lockerDeliveredCount
        + ", lockerOnHoldCount="
        + this.lockerOnHoldCount
        + ", pendingRetrievalNumber="
        + this.pendingRetrievalNumber
        + ", reportGroupName='"
        + this.reportGroupName
        + '\''
        + '}';
  }
}
